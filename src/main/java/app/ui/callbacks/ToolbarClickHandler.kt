/*
 * Handles four click actions chosen by type. Type 0 checks the feedback form and sends it through
 * an email chooser. Type 1 forwards to the settings screen's back handling. Type 2 skips a track
 * and calls playVideo in the player. Any other value opens the system location settings. Each
 * branch casts the activity to the class it expects.
 */
package app.ui.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.analytics.EventUtils
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.videoview.ExoPlayerActivity
import com.renbeto.universal.tv.remote.all.modules.wifip2p.WifiP2pActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class ToolbarClickHandler(
    private val activity: BaseActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity as FeedbackRemoteActivity
                EventUtils.logEvent(activity.activity, "RemoteFeedback_Submit_Clicked")
                // A blank brand field stops submission with a toast. A blank feedback field is
                // sent as the word Empty, after trimming.
                if (!activity.binding.username.text.isNullOrBlank()) {
                    val body = if (activity.binding.password.text.toString().trim().isEmpty()) "Empty"
                    else activity.binding.password.text.toString().trim()
                    // Example: brand "X", issue "no sound" and an empty feedback field give the
                    // lines "Tv Brand is X", "Issue is no sound" and "Feedback is Empty".
                    val message = "Feedback for remote \n Tv Brand is ${activity.binding.username.text.toString().trim()} " +
                            "\n Issue is ${activity.binding.message.text.toString().trim()} \n Feedback is $body"
                    try {
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            // ACTION_SENDTO with a mailto URI targets email apps. Subject and body
                            // are URI-encoded, so quotes, spaces and newlines survive as query
                            // parameters.
                            data = Uri.parse(
                                "mailto:feedback@remote.example?subject=" + Uri.encode(
                                    "\"Smart Remote Feedback- ${activity.getString(R.string.app_name)} - App Version 55 \n            OS Version- ${Build.VERSION.SDK_INT}" +
                                            "\n            Device Model-${Build.MANUFACTURER} ${Build.MODEL}"
                                ) +
                                        "&body=" +
                                        Uri.encode(message)
                            )
                        }
                        activity.startActivity(Intent.createChooser(emailIntent, "Send email"))
                        // The screen finishes right after the chooser starts. In the
                        // ActivityNotFoundException handler, the method returns early after its
                        // toast, so the success toast is skipped.
                        activity.finish()
                    } catch (e: ActivityNotFoundException) {
                        EventUtils.showSafeToast(
                            activity.activity,
                            activity.getString(R.string.no_email_client_found)
                        )
                        return
                    }

                    Toast.makeText(activity.activity, activity.getString(R.string.feedback_success), Toast.LENGTH_SHORT).show()


                } else Toast.makeText(
                    activity.activity,
                    activity.getString(R.string.please_enter_tv_brand),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                activity as SettingsActivity
                activity.handleBackPress()
            }
            2 -> { activity as ExoPlayerActivity
                // Matches the player branch of ActionClickHandler, except that the first skipTrack
                // argument is true.
                activity.skipTrack(true, true)
                activity.playVideo(0, false)
            }
            else -> {
                activity as WifiP2pActivity
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivity(intent)
            }
        }
    }
}
