/*
 * Handles a click by logging "casting_click", reapplying the activity's theme colors, passing
 * textView1 and imageViewAi to updateTabStyle, and switching the pager to page 1.
 */
package app.ui.listeners

import android.view.View
import app.analytics.EventUtils
import app.databinding.PagerScreenBinding
import com.renbeto.universal.tv.remote.all.ui.MainActivity

class CastClickListener(
    private val activity: MainActivity,
    private val binding: PagerScreenBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventUtils.sendEventGlobal("casting_click")
        activity.applyThemeColors()
        activity.updateTabStyle(binding.textView1, binding.imageViewAi)
        binding.pager.currentItem = 1
    }
}
