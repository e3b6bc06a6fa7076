package browser

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity

/**
 * Closes the photo cast screen once the back interstitial is dismissed.
 */
class PhotoCastAdDismissHandler(private val activity: PhotoCastActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
