/*
 * On click, submits the browser's address-bar text for loading as a URL or search and tints an
 * icon in the passed WebViewBinding with the heading color.
 */
package app.ui.listeners2

import android.view.View
import androidx.core.content.ContextCompat
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.casting.ui.browser.BrowserActivity
import app.databinding.WebViewBinding

class ClearSearchClickListener(
    private val binding: WebViewBinding,
    private val activity: BrowserActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Null or empty text does nothing: no load and no tint change.
        activity.binding.webUrl.text?.let { text ->
            if (text.isNotEmpty()) {
                // The text comes from activity.binding, but the tint below is applied to the
                // binding passed to the constructor.
                activity.loadUrlOrSearch(activity.binding.webUrl.text.toString())
                binding.tr.setColorFilter(
                    ContextCompat.getColor(
                        activity.activity,
                        R.color.color_heading
                    )
                )
            }
        }
    }
}
