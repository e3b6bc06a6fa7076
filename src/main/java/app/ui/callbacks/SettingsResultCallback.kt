/*
 * Handles a result returned to the settings screen: on RESULT_OK with data attached, the app
 * restarts at MainActivity in a fresh task.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity

class SettingsResultCallback(
    private val settings: SettingsActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val a = settings
            val intent = Intent(a.activity, MainActivity::class.java).apply {
                // CLEAR_TASK combined with NEW_TASK ends every activity in the current task,
                // settings included, so back does not return to the old screens.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            a.startActivity(intent)
        }
    }
}
