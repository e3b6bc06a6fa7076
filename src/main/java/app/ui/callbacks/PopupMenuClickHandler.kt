/*
 * Runs one of three actions chosen by type. Type 0 shows a themed popup of the tv_type menu
 * anchored on the feedback form. Type 1 toggles the player between pause and resume. Any other
 * value starts a Wi-Fi permission request on the peer-to-peer screen. The popup branch forces item
 * icons to show, recolors every item title for the current theme, and hands item taps to
 * FeedbackMenuItemListener together with the form binding.
 */
package app.ui.callbacks

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import app.analytics.EventUtils
import app.analytics.ViewUtils
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BaseSubscribeNewActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity

@SuppressLint("RestrictedApi")
class PopupMenuClickHandler(
    private val activity: BaseSubscribeNewActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity as FeedbackRemoteActivity
                val binding = activity.binding
                // Anchored to the form view with centered gravity and no style attribute; the last
                // argument picks the popup style by theme.
                val popupMenu = PopupMenu(activity.activity, activity.binding.form, Gravity.CENTER, 0, if (activity.sharedPref.isDarkMode()) R.style.PopupMenu else R.style.PopupMenuLight)

                // Detect SDK and version
                val sdkInt = Build.VERSION.SDK_INT

                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // Force menu icons directly on SDK 29+
                    popupMenu.setForceShowIcon(true)
                } else {
                    // Use reflection for older versions (< API 29)
                    try {
                        // Below API 29 there is no public call, so reflection finds the declared
                        // mPopup field, reads the helper object it holds and invokes its
                        // setForceShowIcon(true). Any exception is swallowed, and the menu then
                        // shows without forced icons.
                        val fields = PopupMenu::class.java.declaredFields
                        for (field in fields) {
                            if ("mPopup" == field.name) {
                                field.isAccessible = true
                                val menuPopupHelper = field.get(popupMenu) as Any
                                val popupClass = Class.forName(menuPopupHelper::class.java.name)
                                val method = popupClass.getMethod("setForceShowIcon", Boolean::class.java)
                                method.invoke(menuPopupHelper, true)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // Fallback: do nothing
                    }
                }

                val menu = popupMenu.menu
                popupMenu.menuInflater.inflate(R.menu.tv_type, menu)
                // Titles are replaced after inflation. whiteText or blackText receives
                // title.toString(), so any spans already on a title are not carried over.
                for (x in 0 until menu.size()) {
                    val s = menu.getItem(x).title
                    if (activity.sharedPref.isDarkMode())
                        menu.getItem(x).title = ViewUtils.whiteText(s.toString())
                    else
                        menu.getItem(x).title = ViewUtils.blackText(s.toString())
                }
                popupMenu.setOnMenuItemClickListener(FeedbackMenuItemListener(binding, activity))
                popupMenu.show()
            }
            1 -> {
                activity as ExoPlayerActivity
                // Pauses only while the player is playing; otherwise it falls through to
                // resumePlayback.
                if (activity.player.isPlaying)
                    activity.pausePlayback()
                else
                    activity.resumePlayback()
            }

            else -> {
                EventUtils.sendEventGlobal("hotspot_location_grant")
                // API 33 and above needs NEARBY_WIFI_DEVICES for Wi-Fi Direct; lower levels
                // request ACCESS_FINE_LOCATION instead.
                val requiredPermission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.NEARBY_WIFI_DEVICES
                    else Manifest.permission.ACCESS_FINE_LOCATION

                val isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                activity as WifiP2pActivity
                // The same API check picks the launcher: locationSettingsLauncher on 33 and above,
                // wifiPermissionLauncher below it. Both receive the permission string chosen
                // above.
                if (isTiramisu) {
                    activity.locationSettingsLauncher.launch(requiredPermission)
                } else {
                    activity.wifiPermissionLauncher.launch(requiredPermission)
                }
            }
        }
    }
}
