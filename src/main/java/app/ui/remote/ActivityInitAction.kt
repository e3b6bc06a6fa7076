/*
 * Runs one of three UI actions, chosen by kind, against a remote-control activity. Kind 0 resets a
 * Fire remote to its disconnected state and reopens the device picker. Kind 1 asks the system to
 * exempt the app from battery optimisation. Any other kind switches a default remote to its
 * touchpad layout and recolours the tab labels for the current mode and theme.
 */
package app.ui.remote

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import app.analytics.setTextColorRes
import app.extensions.gone
import app.extensions.visible
import app.model.isDefaultTheme
import app.analytics.AnalyticsSetup
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseNativeBatteryHotspotPermissionActivity

internal class ActivityInitAction(
    private val activity: BaseNativeBatteryHotspotPermissionActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // kind decides both the action and the activity type it casts to, so a kind paired with
        // the wrong activity fails with ClassCastException.
        when (kind) {
            0 -> {
                val fireActivity = activity as FireRemoteActivity
                // Clears the connected flag, the control's device and the analytics current value
                // before the picker is shown, so the next selection starts from nothing.
                fireActivity.connected = false
                fireActivity.binding.tvStatus.setText(fireActivity.getString(2132017716))
                fireActivity.binding.ivConnectionState.setImageResource(2131231250)
                fireActivity.fireRemoteControl.device = null
                AnalyticsSetup.setCurrent(null)
                fireActivity.showDevicesDialog()
            }

            1 -> {
                val packageName = activity.packageName
                val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                // The settings request goes out only while the app is not yet exempt, and a
                // failure to launch it is ignored.
                if (!powerManager.isIgnoringBatteryOptimizations(packageName))
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        activity.settingsLauncher.launch(intent)
                    } catch (e: Exception) {
                    }
            }

            else -> (activity as DefaultRemoteActivity).run {
                binding.clTouchPadLayout.visible()
                binding.clNumpadLayout.gone()
                binding.clRemoteLayout.gone()
                setTextColorRes(
                    2131100565,
                    binding.tvNumpad
                )
                // Only dark mode with the default theme picks 2131100597. Dark mode with another
                // theme, or light mode, gets 2131100598.
                val darkLightTextColor = when (sharedPref.isDarkMode()) {
                    true -> when (currentTheme.isDefaultTheme()) {
                        true -> 2131100597
                        false -> 2131100598
                    }

                    false -> 2131100598
                }
                setTextColorRes(
                    2131100565,
                    binding.tvTouchpad,
                )
                // This runs after the earlier call, so tvNumpad ends with the mode-dependent
                // colour from here, while tvTouchpad keeps 2131100565.
                setTextColorRes(
                    darkLightTextColor,
                    binding.tvNumpad,
                    binding.tvRemote
                )
            }
        }
    }
}
