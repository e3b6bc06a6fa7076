package irtest

import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

/**
 * The IR test's back interstitial is done: leaves the test.
 */
class InterDismissListener(private val activity: IrTvTestActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.finish()
    }
}
