package app.analytics

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View

/**
 * Cancel in the disconnect sheet: closes the sheet.
 */
class DisconnectCancelListener(private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
