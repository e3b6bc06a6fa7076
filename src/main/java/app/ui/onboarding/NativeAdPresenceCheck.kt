/*
 * Answers a no-argument query by kind: kind 0 reports whether MainFragment's footer already has
 * child views, and any other kind treats target as CastMediaActivity and returns the result of its
 * handleBackPress.
 */
package app.ui.onboarding

import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity

class NativeAdPresenceCheck(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (target as MainFragment).binding.footer.let { l -> l.childCount > 0 }
            else -> (target as CastMediaActivity).let { a ->
                CastMediaActivity.defaultIndex
                a.handleBackPress()
            }
        }
}
