/*
 * Handles a click by logging "recent_click", reapplying the activity's theme colors, passing
 * tvCount and imageView3 to updateTabStyle, and switching the pager to page 2.
 */
package app.ui.listeners

import android.view.View
import app.analytics.EventUtils
import app.databinding.PagerScreenBinding
import com.renbeto.universal.tv.remote.all.ui.MainActivity

class RecentClickListener(
    private val activity: MainActivity,
    private val binding: PagerScreenBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEventGlobal("recent_click")
        activity.applyThemeColors()
        activity.updateTabStyle(binding.tvCount, binding.imageView3)
        binding.pager.currentItem = 2
    }
}
