package app.ui.listeners

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity

/**
 * The tutorial's Skip button: goes on to the TV list.
 */
class SkipClickListener(
    private val activity: ShowNewTutorialActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openBrandsScreen()
    }
}
