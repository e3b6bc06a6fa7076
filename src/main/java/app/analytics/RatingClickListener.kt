/*
 * Handles the rating dialog's submit button by saving that the user rated, then either opening the
 * store page or showing a follow-up state.
 */
package app.analytics

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.RatingRowBinding

class RatingClickListener(
    private val binding : RatingRowBinding,
    private val activity: AppCompatActivity,
    private val helper: DeviceDialogHelper,
    private val dialog:Dialog,
): View.OnClickListener {

    override fun onClick(v: View?) {
        // A zero rating means nothing was selected, so the click is rejected before anything is
        // saved.
        if (binding.ratingBar.rating == 0f) {
            EventUtils.showSafeToast(activity, "Please select rating first")
            return
        }
        // The flag is stored for every non-zero rating, low ratings included.
        helper.sharedPref.preferences.edit().putBoolean("KEY_USER_RATED", true).apply()
        // Only 4 or 5 stars reach the store, and the dialog is dismissed one second later. A
        // rating of 3 or less takes the else branch.
        if (binding.ratingBar.rating > 3) {
            Handler(Looper.getMainLooper()).postDelayed(
                DismissDialogTask(dialog),
                1000
            )
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            )
            try {
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        } else {
            // Low ratings swap the title for the count text and divider, then close after one
            // second through DismissRatingTask.
            binding.countText.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.titleText.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed(
                DismissRatingTask(dialog, 0),
                1000
            )
        }
    }
}
