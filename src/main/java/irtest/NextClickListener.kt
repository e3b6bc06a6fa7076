package irtest

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.activities.ir_tv_test_activity.IrTvTestActivity

/**
 * The IR test's "next" key: moves to the brand's next code set, stopping at the last one.
 */
class NextClickListener(private val activity: IrTvTestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.currentIndex < activity.codeSets.size) {
            activity.currentIndex++
            activity.binding.caption.text = "${activity.currentIndex}/${activity.codeSets.size}"
        }
    }
}
