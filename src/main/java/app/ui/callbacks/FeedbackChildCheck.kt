package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity

/** Whether the feedback native ad container has any children. */
class FeedbackChildCheck(private val activity: FeedbackActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        // True once nativeLayout holds any child view. An empty container gives false.
        return activity.binding.nativeLayout.childCount > 0
    }
}
