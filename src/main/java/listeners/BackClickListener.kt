package listeners

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/** A screen's back arrow: does what the system back does on that screen. */
class BackClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.handleBackPress()
    }
}
