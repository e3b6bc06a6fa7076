/*
 * Handles three click actions chosen by actionId. Id 0 blanks the web view and opens a fixed site.
 * Id 1 dismisses the helper's alert dialog and then runs an optional follow-up. Any other id
 * passes a media row to the adapter's click callback. Casting target or extra to the wrong type
 * for an id throws ClassCastException.
 */
package app.ui.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import app.databinding.WebViewBinding
import app.media.browser.MediaAdapter
import app.analytics.DeviceDialogHelper
import app.analytics.dismissDialogSafely

class LinkOrItemClickListener(
    private val actionId: Int,
    private val target: Any,
    private val extra: Any?  // BrowserActivity, Function0 or MediaAdapter, depending on actionId
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> (target as WebViewBinding).let { binding ->
                binding.rtWeb.loadUrl("javascript:document.open();document.close();")
                (extra as BrowserActivity).loadUrlDirectly("https://www.soundcloud.com")
            }

            1 -> (target as DeviceDialogHelper).let { helper ->
                helper.alertDialog?.dismissDialogSafely()
                (extra as Function0<*>?)?.invoke()
            }

            else -> (target as MediaAdapter.MediaViewHolder).let { holder ->
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not tied to a row, so the click is ignored
                // instead of indexing currentList with -1.
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = extra as MediaAdapter
                    adapter.onItemClick?.let { callback ->
                        val item = adapter.currentList[position]
                        callback(item)
                    }
                }
            }
        }
    }
}
