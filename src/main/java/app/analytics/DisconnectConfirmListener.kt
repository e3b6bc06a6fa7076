package app.analytics

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View

/**
 * Disconnect in the disconnect sheet: closes it, then disconnects.
 */
class DisconnectConfirmListener(
    private val sheet: BottomSheetDialog,
    private val disconnect: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        disconnect()
    }
}
