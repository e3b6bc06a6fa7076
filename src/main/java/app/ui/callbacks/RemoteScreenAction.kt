/*
 * No-argument function returning Any, where the mode decides both the target's type and the kind
 * of result. Mode 0 returns the BrandsActivity's activity property. Mode 1 logs, opens
 * BrandsActivity from IrRemoteActivity and finishes the current screen. Mode 2 reports whether
 * CastingMainFragment's nativeLayout has child views. Other modes disconnect through
 * RokuConnection and show the disconnected state.
 */
package app.ui.callbacks

import android.content.Intent
import app.analytics.EventUtils
import app.remote.ui.RokuConnection
import app.ui.onboarding.CastingMainFragment
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_remote_activity.IrRemoteActivity

class RemoteScreenAction(
    private val target: Any,
    private val mode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {

            0 -> {
                (target as BrandsActivity).activity
            }

            1 -> {
                val activity = target as IrRemoteActivity
                EventUtils.logEvent(activity.activity, "Dialog_GoTOSmartRemote_Click")
                // The key_ir_remotes extra is false and the flags are passed as a raw integer. How
                // BrandsActivity behaves therefore depends on how it reads them.
                activity.startActivity(
                    Intent(activity.activity, BrandsActivity::class.java)
                        .putExtra("key_ir_remotes", false)
                        .addFlags(335544320)
                )
                activity.finish()
                Unit
            }

            2 -> {

                val devicesContainer = (target as CastingMainFragment).binding.nativeLayout
                // This branch yields a Boolean, for example an empty container gives false, and
                // callers must cast the Any result to use it.
                devicesContainer.childCount > 0
            }

            else -> {
                val activity = target as DefaultRemoteActivity
                EventUtils.logEvent(activity.activity, "main_screen_tv_remote_disconnect_click")
                RokuConnection.disconnectDevice()
                activity.showDisconnectedState()
                Unit
            }
        }
    }
}
