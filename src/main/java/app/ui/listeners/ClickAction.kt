/*
 * Handles a click with the action kind selects, casting target and payload to the types that
 * action needs. Kind 0 advances the tutorial pager, or calls openBrandsScreen once the last page
 * shows; any other kind passes the clicked entry of StringAdapter.items to onItemClick.
 */
package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.StringAdapter
import app.databinding.TutorialActivityBinding
import com.renbeto.universal.tv.remote.all.ui.ShowNewTutorialActivity

class ClickAction(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (payload as ShowNewTutorialActivity).run {
                    val binding = target as TutorialActivityBinding
                    // E.g. with 4 pages, page 3 opens the brands screen and pages 0 to 2 advance.
                    if (binding.pager.currentItem == tutorialsAdapter.itemCount - 1) {
                        openBrandsScreen()
                    } else {
                        binding.pager.currentItem += 1
                    }
                }
            }

            else -> {
                val position = (target as StringAdapter.StringViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = payload as StringAdapter
                    adapter.onItemClick?.invoke(adapter.items[position])
                }
            }
        }
    }
}
