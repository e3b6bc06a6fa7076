/*
 * Waits two seconds, then builds and shows a bottom-sheet confirmation dialog on the Samsung
 * remote screen, unless the given scope was cancelled meanwhile. The inflated layout is checked
 * for each required child view in a fixed order, and the first one that is absent is named in a
 * NullPointerException. When all of them are present, the confirm button gets a
 * ConfirmClickListener, the dialog is shown, and it is stored on the activity's dialog helper.
 */
package app.ui.callbacks

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.ConfirmClickListener
import logging.AppLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Shows the Samsung confirmation dialog after a short delay while the scope is still active. */
class SamsungConnectCoroutine(private val activity: SamsungRemoteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(input: CoroutineScope) {
        delay(2000)
        // A scope cancelled during the wait skips the dialog entirely.
        if (!input.isActive) return
        val dialogHelper = activity.dialogUtils
        val hostActivity = activity.activity
        AppLogger.log("showSamsungConfirmationDialog")
        val dialog = BottomSheetDialog(hostActivity)
        val view = hostActivity.layoutInflater.inflate(2131624100, null, false)
        val layout = view as ConstraintLayout
        // Every required child view must be present in the inflated layout
        var missingId = 2131428041
        // missingId is advanced before each lookup, so when a lookup fails it still holds the ID
        // of the view that was not found.
        if (androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, 2131428041) != null) {
            missingId = 2131428754
            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131428754) != null) {
                missingId = 2131428778
                if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131428778) != null) {
                    missingId = 2131428858
                    val confirmButton: TextView? = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131428858)
                    if (confirmButton != null) {
                        missingId = 2131428917
                        if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131428917) != null) {
                            dialog.requestWindowFeature(1)
                            dialog.setContentView(layout)
                            dialog.setCancelable(true)
                            // The width is 87% of the screen, cast down to an int; for example,
                            // 1080 px wide gives 939 px.
                            val width = (hostActivity.resources.displayMetrics.widthPixels * 0.87).toInt()
                            dialog.window?.setLayout(width, -2)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                            confirmButton.setOnClickListener(ConfirmClickListener(dialogHelper, hostActivity))
                            dialog.show()
                            // Stored only after show, and only on the success path, so the helper
                            // never holds a dialog that failed its view checks.
                            dialogHelper.samsungConfirmationDialog = dialog
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the exception message
        // readable instead of a raw ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
