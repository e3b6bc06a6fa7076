/*
 * Handles three click actions chosen by actionId, with target and extra cast in each branch. Id 0
 * blanks the web view and opens a fixed site. Id 1 logs the choice, closes an exit dialog and
 * finishes the activity. Any other id passes a media row to the adapter's long-click callback.
 */
package app.ui.listeners2

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import app.databinding.WebViewBinding
import app.media.browser.MediaAdapter
import app.analytics.EventUtils

class LinkOrExitClickListener(
    private val actionId: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // The javascript URL opens and closes an empty document, blanking the current page
            // before the new load starts.
            0 -> (target as WebViewBinding).let { binding ->
                binding.rtWeb.loadUrl("javascript:document.open();document.close();")
                (extra as BrowserActivity).loadUrlDirectly("https://www.yahoo.com")
            }

            1 -> {
                (extra as Dialog).let { dialog ->
                    val activity = target as Activity
                    EventUtils.logEvent(activity, "Exit_Dialog_Yes")
                    try {
                        // The dismiss is skipped once the dialog is hidden or the activity is
                        // finishing or destroyed, and any exception is dropped so that finish
                        // below still runs.
                        if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) dialog.dismiss()
                    } catch (e: Exception) {
                    }
                    try {
                        // A failure here is only printed; the click returns normally.
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                (target as MediaAdapter.MediaViewHolder).let { holder ->
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                        (extra as MediaAdapter).onItemLongClick?.let { click ->
                            click(extra.currentList[holder.bindingAdapterPosition])
                        }
                }
            }
        }
    }
}
