package app.media.browser

import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.RokuThemeAction
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import media.MediaItem

class PhotoCastItemClickHandler(private val activity: PhotoCastActivity) :
    (MediaItem, Int) -> Unit {

    override fun invoke(it: MediaItem, index: Int) {
        with(activity) {
            // Success runs RokuThemeAction, load failure RoomType, and dismissal
            // PhotoCastFailureHandler; the last two get the clicked index.
            fullScreenAd.showInterstitialAd(
                lifecycle = lifecycle,
                coroutineScope = lifecycleScope,
                onSuccess = RokuThemeAction(this, 1),
                screenName = PhotoCastActivity::class.java.simpleName,
                adEnableKey = "PhotoCastItemInterEnable",
                onAdFailToLoad = RoomType(this, index),
                onAdDismiss = PhotoCastFailureHandler(this, index)
            )
        }
    }

}
