package irtest

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

/**
 * The IR test's "previous" key: moves to the brand's previous code set, stopping at the first one.
 */
class PrevClickListener(private val activity: IrTvTestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.currentIndex > IrTvTestActivity.FIRST_INDEX + 1) {
            activity.currentIndex--
            activity.binding.caption.text = "${activity.currentIndex}/${activity.codeSets.size}"
        }
    }
}
