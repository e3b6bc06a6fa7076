package app.ui.onboarding

import app.ads3.AdViewHelper
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class BottomAdHider(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 ignores p1 and hides the header frame; other kinds delegate to
        // ContextualSerializer.
        0 -> (target as MainFragment).binding.header.let { l -> AdViewHelper.hideFrame(l) }
        else -> ContextualSerializer.a(target as ContextualSerializer, p1 as ClassSerialDescriptorBuilder)
    }
}
