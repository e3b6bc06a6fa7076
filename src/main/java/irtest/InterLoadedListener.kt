package irtest

import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

/**
 * The IR test's back interstitial could not be shown: leaves the test all the same.
 */
class InterLoadedListener(private val activity: IrTvTestActivity) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.finish()
    }
}
