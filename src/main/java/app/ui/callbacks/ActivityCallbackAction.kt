/*
 * Adapts two unrelated activity callbacks to one single-argument function, and the constructor's
 * mode picks the branch. Mode 0 ignores the invoke argument: it casts the stored value to a
 * BrandModel and passes it to BrandsActivity.onBrandPicked. Any other mode reads the argument as a
 * CastMediaPayload and the stored value as the BottomSheetDialog to close. It then selects that
 * folder in the view model and shows its title and item count before closing the sheet.
 */
package app.ui.callbacks

import app.model.BrandModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaEvent
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import media.CastMediaPayload

class ActivityCallbackAction(
    private val activity: BaseActivity,
    private val value: Any,
    private val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(flag: Any) {
        when (mode) {

            0 -> {
                val activity = activity as BrandsActivity
                val item = value as BrandModel

                activity.onBrandPicked(item)
            }

            else -> {
                val activity = activity as CastMediaActivity
                val payload = flag as CastMediaPayload

                val files = payload.mediaItem

                activity.viewModel.onEvent(MediaEvent.FolderSelected(payload.key))

                activity.binding.tvFolderName.text = payload.title
                // The count is the size of the payload's mediaItem list, so a payload with 3
                // entries shows "3 items".
                activity.binding.tvCount.text = "${files.size} items"

                val host = activity.activity
                val sheet = value as BottomSheetDialog
                // The sheet is dismissed only while it is showing and the host is neither
                // finishing nor destroyed. Any exception is swallowed, so a sheet whose window is
                // already gone cannot crash the callback.
                try {
                    if (sheet.isShowing &&
                        !host.isFinishing &&
                        !host.isDestroyed
                    ) {
                        sheet.dismiss()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
