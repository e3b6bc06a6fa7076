package callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity

/**
 * Kind 0 (FeedbackActivity, the only kind): tells the native ad loader whether the feedback
 * screen already shows an ad, i.e. its native layout holds a view.
 */
class NativeAdViewCallback(private val target: Any, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = (target as FeedbackActivity).binding.nativeLayout.childCount > 0
}
