/*
 * Dispatches one of three callbacks by the type code, casting owner to the screen that code
 * expects. Type 0 leaves onboarding scanning for the brand screen. Type 1 forwards the touchpad's
 * touch state to the remote's scroll view. Any other value shows an interstitial before casting a
 * media item. A mismatched owner or argument type throws ClassCastException.
 */
package app.ui.onboarding

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.brandsab.BrandsActivityAB
import app.cast.ui.MediaLoadErrorHandler
import logging.AppLogger
import app.ui.callbacks.ActivityProvider2
import media.MediaItem

internal class OnboardingActionLambda(val owner: Any, val type: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (type) {
        0 -> {
            (this.owner as BoardingScanningFragment).run {
                isLeaving = true
                Intent(mActivity, BrandsActivityAB::class.java).also {
                    it.putExtra("isFromBoarding", true)
                    startActivity(it)
                }
                // Finishing the host activity removes onboarding from the back stack, so Back on
                // the brand screen does not return here.
                mActivity.finish()
            }
        }

        1 -> {
            p1 as Boolean
            // When p1 is true, the nested scroll view stops intercepting touches, so the touchpad
            // receives the whole gesture.
            AppLogger.log("onTouchPadTouchListener: $p1")
            (this.owner as DefaultRemoteActivity).binding.nestedScrollView.requestDisallowInterceptTouchEvent(p1)
        }

        else -> {
            // Throws if the argument is not a MediaItem.
            p1 as MediaItem
            (this.owner as CastMediaActivity).run {
                // The same media item goes to both the ad-done and the ad-failed callbacks.
                myFullScreenAd.showInterstitialAd(
                    lifecycle = lifecycle,
                    lifecycleScope = lifecycleScope,
                    adShowActivity = { ActivityProvider2(this, 3).invoke() as Activity? },
                    adTag = "CastMediaActivity",
                    placement = "CastMediaItemInterEnable",
                    onDone = { selectDevice(item = p1) },
                    onFailed = MediaLoadErrorHandler(this, p1)
                )
            }
            // Unit is returned explicitly because invoke must yield Any.
            Unit
        }
    }
}
