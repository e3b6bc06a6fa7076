/*
 * Runs one of two one-argument actions chosen by kind. Kind 0 takes an Exception and hides the
 * settings screen's ad frame. Any other kind passes target and a ClassSerialDescriptorBuilder to
 * SealedClassSerializer.a and returns its result.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Shared one-argument callback; [kind] selects the action run on [target]. */
class ExceptionSerializerFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {

                // The exception is only cast, not read; any failure hides the frame the same way.
                p1 as Exception
                SettingsActivity.DEFAULT_FLAG
                val self = target as SettingsActivity
                val adFrame = self.binding.adFrame
                AdViewHelper.hide(adFrame)
                Unit

            }

            else -> SealedClassSerializer.a(
                target as SealedClassSerializer,
                p1 as ClassSerialDescriptorBuilder
            )
        }
    }
}
