package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager

/**
 * The confirm action of a screen's disconnect dialog; kind 3 (the casting media screen) ends the
 * cast session with the TV.
 */
class PermissionAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        StreamingManager.disconnectAndReset()
    }
}
