/*
 * Extension functions that close a dialog or bottom sheet only while it is showing, swallowing any
 * exception from dismiss; the sheet version also skips finishing or destroyed activities.
 */
package app.analytics

import android.app.Activity
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialog

fun BottomSheetDialog.dismissBottomSheetSafely(activity: Activity) {
    try {
        if (isShowing && !activity.isFinishing && !activity.isDestroyed) {
            dismiss()
        }
    } catch (ignored: Exception) {
    }
}

fun Dialog.dismissDialogSafely() {
    try {
        if (isShowing) {
            dismiss()
        }
    } catch (ignored: Exception) {
    }
}
