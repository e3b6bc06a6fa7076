package listeners

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.media.browser.getFolderName
import casting.ui.click.AppSettingsClickListener
import com.google.android.material.snackbar.Snackbar
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen.InitialCastingActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity

/**
 * Permission result of InitialCastingActivity: once granted, opens the media screen of the chosen
 * type; otherwise says how to grant it, with a Settings action to the app's details page.
 */
class PermissionResultCallback(private val activity: InitialCastingActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            val intent = Intent(activity, CastMediaActivity::class.java)
            // The media type is passed by enum name, the form CastMediaActivity parses back.
            intent.putExtra("mediaType", activity.mediaType.name)
            activity.startActivity(intent)
        } else {
            Snackbar.make(
                activity.binding.root,
                activity.getString(R.string.permission_denied_message, activity.mediaType.getFolderName()),
                Snackbar.LENGTH_LONG
            ).setAction(activity.getString(R.string.settings), AppSettingsClickListener(activity, 0)).show()
        }
    }
}
