package app.ui.listeners

import android.view.View
import com.renbeto.universal.tv.remote.all.ui.MainActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

/**
 * On the home screen, a tab click that shows the pager's page [page] (MainActivity.DEFAULT_INDEX
 * for the first tab), resetting the tab colours first. Elsewhere (the TV list's top bar) it leaves
 * the screen, as the same icon does on the casting device list.
 */
class MainNavClickListener(
    private val activity: BaseActivity,
    private val page: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity is MainActivity) {
            activity.applyThemeColors()
            activity.binding.pager.currentItem = page
        } else {
            activity.finish()
        }
    }
}
