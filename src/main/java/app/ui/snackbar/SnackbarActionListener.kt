package app.ui.snackbar

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.ui.onboarding.CastingMainFragment

/**
 * The action of the "permission denied" snackbar of the casting screen. Kind 1 opens the app's
 * details page in the system settings, where the media permission can be granted.
 */
class SnackbarActionListener(private val fragment: CastingMainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.mContext.packageName, null))
            )
        }
    }
}
