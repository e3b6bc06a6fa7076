/*
 * Ad-loaded callback that hands the received AdHolder to NativeAdRenderer.populate, together with
 * WelcomeActivity's shimmer root, its welcomeNative container and the SMALL_CTA_SMALL layout type.
 */
package app.ui.callbacks

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity

class WelcomeAdsAction(
    private val activity: WelcomeActivity
) : Function1<AdHolder, Unit> {

    override fun invoke(holder: AdHolder) {
        NativeAdRenderer.populate(
            activity,
            activity.binding.shimmerLayout.root,
            holder,
            activity.binding.welcomeNative,
            AdLayoutType.SMALL_CTA_SMALL
        )
    }
}
