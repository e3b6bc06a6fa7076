/*
 * Base for screens that may ask the user to lift battery optimization for the app, and whose back
 * press simply finishes them. showBatteryOptimizationDialog builds a custom dialog only when the
 * power manager reports the app as not exempt and this instance has not shown the dialog yet. The
 * OK button dismisses the dialog and then runs the ActivityInitAction.
 */
package com.renbeto.universal.tv.remote.all.ui.base

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import app.ui.remote.ActivityInitAction

abstract class BaseNativeBatteryHotspotPermissionActivity : BaseActivity() {

    /**
     * Kept per instance only, so a recreated activity may show the dialog again.
     */
    var dialogShown = false
    /**
     * Registered as a field initializer, which meets the rule that registration happen before the
     * activity starts; results are ignored.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun handleBackPress() {
        finish()
    }

    fun showBatteryOptimizationDialog() {
        // Showing a dialog on a finishing or destroyed activity would fail, so it returns early.
        if (mActivity.isFinishing || mActivity.isDestroyed) return
        val packageName: String = this.packageName
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        if (!pm.isIgnoringBatteryOptimizations(packageName) && !dialogShown) {
            val activity = mActivity
            val okClicked = ActivityInitAction(this, 1)
            val dialog = Dialog(activity)
            // Inflated without a parent, so the width is set on the dialog window further down
            // instead.
            val view = activity.layoutInflater.inflate(2131624077, null, false)
            val layout = view as RelativeLayout

            // Every view of the layout is required, as in its generated binding
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )

            // These two are looked up only so that a missing view fails fast.
            requireChild<TextView>(2131427801)
            requireChild<TextView>(2131427802)
            val closeButton = requireChild<ImageView>(2131427993)
            val cancelButton = requireChild<TextView>(2131428754)
            val okButton = requireChild<TextView>(2131428979)

            // Must come before setContentView, as Android requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout)
            // 84% of the screen width; for example, 1080 px gives 907.
            val width = (activity.resources.displayMetrics.widthPixels * 0.84).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
            // The dialog closes before the request runs, so the request sees it dismissed.
            okButton.setOnClickListener {
                dialog.dismiss()
                okClicked()
            }
            closeButton.setOnClickListener { dialog.dismiss() }
            cancelButton.setOnClickListener { dialog.dismiss() }
            // Set right after showing, so cancel and close also count as shown and later calls
            // return without a dialog.
            dialogShown = true
        }
    }
}
