/*
 * Reacts to an ad outcome by kind: kind 0 takes an Exception and hides the language screen's ad
 * layout, and any other kind takes a Boolean and opens onboarding on the welcome screen.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class AdErrorCallback(
    private val activity: BaseActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                // A null or non-Exception argument fails this cast and throws before anything is
                // hidden.
                p1 as Exception
                val binding = (activity as LanguageActivityNew).binding
                AdViewHelper.hide(binding.adLayout)
            }

            else -> {
                p1 as Boolean
                val activity = activity as WelcomeActivity
                activity.openBoarding()
            }
        }
    }
}
