/*
 * Single-argument action picked by mode. Mode 0 hides WelcomeActivity's adFrame through
 * AdViewHelper and ignores the argument. Any other mode casts the stored description to
 * ObjectSerializer and the argument to ClassSerialDescriptorBuilder, then passes both to
 * ObjectSerializer.a.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

class WelcomeAdHideAction(
    val description: Any,
    private val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(flag: Any) {
        when (mode){

            0 -> {
                val activity = description as WelcomeActivity
                val adHolderView = activity.binding.adFrame

                AdViewHelper.hide(adHolderView)
            }

            else -> {
                ObjectSerializer.a(
                    description as ObjectSerializer<*>,
                    flag as ClassSerialDescriptorBuilder
                )
            }
        }
    }
}
