package gallery

import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview.SwipeAblePhotosActivity

/** Tap on the photo viewer's top layer: closes the viewer and returns to the media list. */
class SwipePhotoClickListener(private val activity: SwipeAblePhotosActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
