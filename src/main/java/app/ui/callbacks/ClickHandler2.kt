/*
 * A single click listener whose kind picks one of three actions on target: kind 0 logs a feedback
 * event and opens FeedbackRemoteActivity, kind 1 calls showNext on the calculator's flipper, and
 * any other kind dismisses the fragment's storagePermission. The clicked View is never read.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.analytics.EventUtils
import app.databinding.CalculatorBinding
import app.ui.onboarding.CastingMainFragment
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity

class ClickHandler2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as SamsungRemoteActivity
                EventUtils.logEvent(activity.mActivity, "Remote_Inner_Feedback_click")
                activity.startActivity(Intent(activity.mActivity, FeedbackRemoteActivity::class.java))
            }
            1 -> (target as CalculatorBinding).flipper.showNext()
            else -> (target as CastingMainFragment).storagePermission.dismiss()
        }
    }
}
