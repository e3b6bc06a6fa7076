package app.media.browser

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.RokuThemeAction
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent
import media.MediaItem

class PhotoCastItemClickHandler(private val activity: PhotoCastActivity) :
    (MediaItem, Int) -> Unit {

    override fun invoke(it: MediaItem, index: Int) {
        with(activity) {
            // RokuThemeAction supplies the activity the ad shows over; when the ad is done, and
            // on failure through PhotoCastFailureHandler, the clicked index is played.
            myFullScreenAd.showInterstitialAd(
                lifecycle = lifecycle,
                lifecycleScope = lifecycleScope,
                adShowActivity = { RokuThemeAction(this, 1).invoke() as Activity },
                adTag = PhotoCastActivity::class.java.simpleName,
                placement = "PhotoCastItemInterEnable",
                onDone = { viewModel.dispatchEvent(PlayerEvent.StartPlayback(index)) },
                onFailed = PhotoCastFailureHandler(this, index)
            )
        }
    }

}
