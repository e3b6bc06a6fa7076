package app.ui.callbacks

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity

/** Native ad callbacks, selected by [kind]. */
class AdLayoutCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    /**
     * The type of p1 depends on kind: AdHolder for kind 0 and other kinds, Exception for kind 1. A
     * wrong type throws at the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {/* Feedback native ad loaded */
                p1 as AdHolder
                val a = target as FeedbackActivity
                NativeAdRenderer.populate(
                    a.activity,
                    a.binding.toolbar.root,
                    p1,
                    a.binding.nativeLayout,
                    AdLayoutType.SPLIT_CTA_SMALL_TOP
                )
            }
            1 -> {/* On failure, run the fallback */
                p1 as Exception
                // For kind 1, target must be a no-argument function. The exception itself is not
                // passed on to it.
                val dd = target as () -> Unit
                dd()
            }
            else -> /* Cast media native ad loaded */ {
                p1 as AdHolder
                val a = target as CastMediaActivity
                // Same call as the feedback screen but with the SMALL_CTA_LARGE layout; the ad
                // goes into the screen's ad frame and replaces the loading indicator.
                NativeAdRenderer.populate(
                    a.activity,
                    a.binding.pbLoading,
                    p1,
                    a.binding.adFrame,
                    AdLayoutType.SMALL_CTA_LARGE
                )
            }
        }
    }
}
