/*
 * Each click moves the tutorial pager forward one page. On the last index, itemCount minus one, it
 * finishes the tutorial instead, for example at index 2 of 3.
 */
package app.ui.callbacks

import android.view.View
import app.databinding.TutorialBinding
import com.renbeto.universal.tv.remote.all.ui.activities.TutorialActivity

class TutorialNextClickListener(private val binding: TutorialBinding, private val activity: TutorialActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.pager.currentItem == (activity.tutorialsAdapter.itemCount - 1)) {
            activity.finishTutorial()
        } else {
            binding.pager.currentItem = binding.pager.currentItem + 1
        }
    }

}
