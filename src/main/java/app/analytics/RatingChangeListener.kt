package app.analytics

import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Stars chosen on the browser's exit dialog: any rating by the user is stored as KEY_USER_RATED
 * and logged; above 3 the app's store page opens, as RatingClickListener does.
 */
class RatingChangeListener(
    private val helper: DeviceDialogHelper,
    private val activity: AppCompatActivity
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (!fromUser || rating == 0f) return
        helper.sharedPref.preferences.edit().putBoolean("KEY_USER_RATED", true).apply()
        EventUtils.sendEvent(activity, "rate_us_stars_" + rating.toInt())
        if (rating > 3) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            )
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }
}
