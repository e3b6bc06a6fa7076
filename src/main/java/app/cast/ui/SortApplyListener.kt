/*
 * Commits the sort order held in the shared Ref: it sends the order to the view model, saves its
 * enum name under the "sortingType" preference and closes the sheet. The Ref holds whatever the
 * SortBy listeners wrote last, or its starting value if none was tapped.
 */
package app.cast.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.MediaEvent
import kotlin.jvm.internal.Ref

class SortApplyListener(
    val activity: CastMediaActivity,
    val sortOrderRef: Ref.ObjectRef<SortingType>,
    val sortDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.onEvent(MediaEvent.UpdateSortingType(sortOrderRef.element))
        activity.sharedPref.prefs.edit().putString("sortingType", sortOrderRef.element.name).apply()
        sortDialog.dismiss()
    }
}
