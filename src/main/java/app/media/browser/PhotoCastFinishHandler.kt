/*
 * Closes the given activity whenever it is invoked, ignoring the exception.
 */
package app.media.browser

import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PhotoCastActivity

class PhotoCastFinishHandler(private val activity: PhotoCastActivity) :
    (Exception) -> Unit {

    override fun invoke(it: Exception) {
        activity.finish()
    }
}
