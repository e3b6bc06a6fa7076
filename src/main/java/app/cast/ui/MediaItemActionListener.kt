package app.cast.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaEvent
import media.MediaItem

/**
 * Delete button of the item sheet: closes the sheet and asks the view model to delete the item.
 * The system confirmation comes back through the activity's intentSenderLauncher.
 */
class MediaItemActionListener(
    val dialog: BottomSheetDialog,
    val activity: CastMediaActivity,
    val mediaItem: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.viewModel.onEvent(MediaEvent.OnDelete(activity.mediaType, mediaItem, activity.intentSenderLauncher))
    }
}
