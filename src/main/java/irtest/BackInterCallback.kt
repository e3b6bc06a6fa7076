package irtest

import android.app.Activity
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

/**
 * Gives the activity that shows the IR test's back interstitial.
 */
class BackInterCallback(
    private val activity: IrTvTestActivity,
    private val kind: Int
) : () -> Activity? {
    override fun invoke(): Activity = activity.activity
}
