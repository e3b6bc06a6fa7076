/*
 * Kinds 0 and 1 run the target as a plain action and return Unit. Any other kind treats the
 * argument as a String key and returns that key's value from the target's remote config.
 */
package app.ui.remote

import app.ads5.RemoteAdConfigProvider

internal class ErrorActionHandler(private val target: Any, private val kind: Int) :
    (Any) -> Any? {
    override fun invoke(it: Any): Any? = when (kind) {
        0 -> (target as () -> Unit).invoke()
        1 -> (target as () -> Unit).invoke()
        else -> (target as RemoteAdConfigProvider).remoteConfig.getValue(it as String)
    }
}
