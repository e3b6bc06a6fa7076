package app.ui.callbacks

import app.ui.onboarding.BoardingScanningFragment
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity

/**
 * Returns by type: 0 gives the BoardingActivity itself, 1 gives the fragment's activity (the one
 * that shows its ad), and any other type gives whether the cast ad frame holds at least one child
 * view. A value of the wrong type throws ClassCastException.
 */
class ActivityValueSupplier(private val value: Any?, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                BoardingActivity.Companion.INITIAL_POSITION
                val typed = value as BoardingActivity
                typed
            }

            1 -> {
                val typed = value as BoardingScanningFragment
                typed.mActivity
            }

            else -> {
                val typed = value as CastMediaActivity
                val binding = typed.binding
                binding.adFrame.childCount > 0
            }
        }
    }
}
