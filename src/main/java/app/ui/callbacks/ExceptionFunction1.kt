/*
 * Runs one of three one-argument actions chosen by kind. Kinds 0 and 1 take an Exception, which is
 * cast but never read: kind 0 calls a wrapped no-argument function, and kind 1 hides the Fire
 * remote screen's ad frame. Any other kind takes a String and returns the remote-config Long
 * stored under that key.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import app.ads5.RemoteAdConfigProvider
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity

/** Shared one-argument callback; [kind] selects the action run on [target]. */
class ExceptionFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {

                // The cast only checks the argument type; passing anything but an Exception throws
                // ClassCastException.
                p1 as Exception
                RokuRemoteActivity.DEFAULT_INDEX
                // Here target is a function, not an activity, so any failure reported to this
                // callback runs that function.
                val self = target as () -> Any?
                self.invoke()
                Unit

            }

            1 -> {

                p1 as Exception
                FireRemoteActivity.NO_CODE
                val self = target as FireRemoteActivity
                val adFrame = self.binding.adFrame
                AdViewHelper.hide(adFrame)
                Unit

            }

            else -> {

                p1 as String
                val self = target as RemoteAdConfigProvider
                // The argument is the key, so one instance can read any config number the caller
                // names.
                self.remoteConfig.getLong(p1)

            }
        }
    }
}
