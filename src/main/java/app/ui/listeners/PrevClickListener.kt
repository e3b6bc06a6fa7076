package app.ui.listeners

import android.view.View
import app.databinding.TutorialActivityBinding

/**
 * The tutorial's Previous button: shows the page before, if any.
 */
class PrevClickListener(
    private val binding: TutorialActivityBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.pager.currentItem > 0) {
            binding.pager.currentItem -= 1
        }
    }
}
