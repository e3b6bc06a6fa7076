/*
 * Handles a click by logging "main_screen_tv_remote_click", reapplying the activity's theme
 * colors, passing textView2 and imageView2 to updateTabStyle, and switching the pager to the first
 * page, 0.
 */
package app.ui.listeners

import android.view.View
import app.analytics.EventUtils
import app.databinding.PagerScreenBinding
import com.renbeto.universal.tv.remote.all.ui.MainActivity

class RemoteClickListener(
    private val activity: MainActivity,
    private val binding: PagerScreenBinding
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEventGlobal("main_screen_tv_remote_click")
        activity.applyThemeColors()
        activity.updateTabStyle(binding.textView2, binding.imageView2)
        binding.pager.currentItem = 0
    }
}
