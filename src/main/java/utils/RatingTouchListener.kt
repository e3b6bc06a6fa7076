package utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.analytics.EventUtils
import app.databinding.RatingRowBinding

/**
 * Touches on the rate dialog's stars: the bar handles the touch itself (false is returned); when
 * the finger is lifted the chosen number of stars is logged.
 */
class RatingTouchListener(
    private val binding: RatingRowBinding,
    private val context: Context,
    private val dialog: Dialog
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            EventUtils.sendEvent(context, "rate_us_stars_" + binding.ratingBar.rating.toInt())
        }
        return false
    }
}
