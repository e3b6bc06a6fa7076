/*
 * Runs one of two one-argument actions chosen by kind. Kind 0 takes a Boolean that it never reads
 * and calls a wrapped no-argument function. Any other kind takes a String key and returns the
 * remote-config Long stored under it.
 */
package app.ui.callbacks

import app.ads5.RemoteAdConfigProvider
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity

/** Shared one-argument callback; [kind] selects the action run on [target]. */
class SwitchableFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {

                // Whether the argument is true or false, the wrapped function runs; only a
                // non-Boolean argument fails, with ClassCastException.
                p1 as Boolean
                RokuRemoteActivity.DEFAULT_INDEX
                val self = target as () -> Any?
                self.invoke()
                Unit

            }

            else -> {

                p1 as String
                val self = target as RemoteAdConfigProvider
                self.remoteConfig.getLong(p1)

            }
        }
    }
}
