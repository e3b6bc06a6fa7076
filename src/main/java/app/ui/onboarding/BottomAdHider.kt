package app.ui.onboarding

import app.ads3.AdViewHelper
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class BottomAdHider(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 ignores p1 and hides the header frame; other kinds build ContextualSerializer's
        // descriptor, which carries the annotations of its fallback serializer.
        0 -> (target as MainFragment).binding.header.let { l -> AdViewHelper.hide(l) }
        else -> {
            (p1 as ClassSerialDescriptorBuilder).annotations =
                (target as ContextualSerializer<*>).descriptor.annotations
            Unit
        }
    }
}
