/*
 * Takes typed text, wraps it in a SamsungKeypadAction and hands that to runAfterAdVisit on the
 * Samsung remote screen.
 */
package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class SamsungTextHandler(private val activity: SamsungRemoteActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.runAfterAdVisit(SamsungKeypadAction(0, activity, message))
    }
}
