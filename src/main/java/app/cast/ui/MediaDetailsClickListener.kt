/*
 * Shows a bottom sheet with a media item's title, path, size and date, after closing the sheet
 * that received the click. onClick dismisses the given dialog and builds a new BottomSheetDialog
 * with the bottom sheet theme. It inflates and binds the constraint_texts layout, picks a dark or
 * light rounded background from the activity's sharedPref, and fills the four text fields before
 * showing the sheet.
 */
package app.cast.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.renbeto.universal.tv.remote.all.R
import app.databinding.ConstraintTextsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import media.MediaItem

/**
 * Dismisses the given dialog and displays details about the given media item
 * in a bottom sheet dialog.
 */
internal class MediaDetailsClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: CastMediaActivity,
    private val mediaItem: MediaItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        with(BottomSheetDialog(
            activity.activity,
            R.style.BottomSheetDialogTheme,
        )
        ) {
            val view = activity.layoutInflater.inflate(
                R.layout.constraint_texts,
                null,
                false,
            )
            val binding = ConstraintTextsBinding.bind(view)
            this.setContentView(view)
            // A transparent window background, ColorDrawable(0), lets the rounded corners of the
            // view's own background show instead of being covered.
            this.window?.setBackgroundDrawable(ColorDrawable(0))
            val isDarkModeEnabled = activity.sharedPref.isDarkMode()
            if (isDarkModeEnabled) {
                view.setBackgroundResource(R.drawable.bg_dark_rounded_top)
            } else {
                view.setBackgroundResource(R.drawable.drawable_white_rounded_top)
            }
            binding.fileTitle.text = mediaItem.title
            binding.filePath.text = mediaItem.path
            binding.fileSize.text = mediaItem.size
            binding.fileDate.text = mediaItem.date
            this.show()
        }
    }
}
