/*
 * Closes the open sort sheet and shows a second bottom sheet for one media item. On that sheet the
 * delete button gets a MediaItemActionListener built from the new sheet, the activity and the
 * item, and the cancel button gets a DialogClickListener. The first sheet is dismissed before the
 * second is built, so the two never show together.
 */
package app.cast.ui

import android.view.View
import com.renbeto.universal.tv.remote.all.R
import app.databinding.SortItemFileBinding
import app.ui.callbacks.DialogClickListener
import android.graphics.drawable.ColorDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import media.MediaItem

class CastSortDialogOpener(
    val sortDialog: BottomSheetDialog,
    val activity: CastMediaActivity,
    val mediaItem: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        sortDialog.dismiss()
        val dialogBuilder = BottomSheetDialog(activity.activity, R.style.DialogTheme)
        val binding = SortItemFileBinding.inflate(activity.layoutInflater)
        dialogBuilder.setContentView(binding.root)
        // A colour value of zero is fully transparent, so the window draws no fill of its own and
        // the root background set below shows through.
        dialogBuilder.window?.setBackgroundDrawable(ColorDrawable(0))
        // The dark-mode flag is read on every click, so a theme change takes effect the next time
        // the sheet opens.
        if (activity.sharedPref.isDarkMode()) {
            binding.root.setBackgroundResource(R.drawable.green_gradient_white_primary)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_top_side_white)
        }
        binding.deleteBtn.setOnClickListener(MediaItemActionListener(dialogBuilder, activity, mediaItem))
        binding.cancelBtn.setOnClickListener(DialogClickListener(dialogBuilder, 2))

        dialogBuilder.show()
    }

}
