/*
 * Handles taps on the Fire remote's cast icon and logs each tap. When nothing is connected and the
 * connection-lost view is hidden, it clears the analytics current value and opens the device
 * picker. Otherwise it builds and shows a disconnect confirmation dialog, styled for dark or light
 * mode, and stores it on the activity's dialog helper. The disconnect action is created up front
 * but runs only when the user confirms. If the dialog layout lacks a required view, the tap throws
 * instead of showing a partial dialog.
 */
package app.ui.remote

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.analytics.DialogConfirmClickListener
import app.databinding.ActivityLayoutHolder
import app.remoteconfig.AnalyticsLogger
import app.analytics.AnalyticsSetup
import app.ui.callbacks.RemoteLifecycleInitializer
import app.ui.onboarding.BoardingOrDialogClickListener
import com.airbnb.lottie.LottieAnimationView
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity

internal class CastIconClickListener(
    private val binding: ActivityLayoutHolder,
    private val activity: FireRemoteActivity,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        AnalyticsLogger.logEvent(activity.activity, "CastIcon_Click")
        // The disconnect dialog also appears when the control is not connected but the
        // connection-lost view is visible.
        if (!activity.fireRemoteControl.isConnected() && binding.clConnectionLost.visibility != View.VISIBLE) {
            AnalyticsSetup.setCurrent(null)
            activity.showDevicesDialog()
        } else {
            AnalyticsLogger.logEvent(activity.activity, "Dialogue_DisconnectTV_Click")
            val dialogUtils = activity.dialogUtils
            val context = activity.activity
            // Created before the dialog but invoked only from the disconnect button's confirm
            // handler.
            val disconnected = RemoteLifecycleInitializer(activity, 1)
            val dialog = Dialog(context)
            val dialogView = context.layoutInflater.inflate(2131624083, null, false)
            val rootLayout = dialogView as ConstraintLayout
            // Binds the disconnect dialog's views; a missing one aborts with its resource name
            var missingId = 2131427994
            // Each lookup first sets missingId to the view it checks, so a failed check leaves
            // missingId naming exactly that view for the error below.
            if (androidx.viewbinding.ViewBindings.findChildViewById<View>(dialogView, 2131427994) as LottieAnimationView? != null) {
                missingId = 2131428754
                val tvCancel = androidx.viewbinding.ViewBindings.findChildViewById<View>(dialogView, 2131428754) as TextView?
                if (tvCancel != null) {
                    missingId = 2131428788
                    val tvDisconnect = androidx.viewbinding.ViewBindings.findChildViewById<View>(dialogView, 2131428788) as TextView?
                    if (tvDisconnect != null) {
                        missingId = 2131428851
                        val tvTitle = androidx.viewbinding.ViewBindings.findChildViewById<View>(dialogView, 2131428851) as TextView?
                        if (tvTitle != null) {
                            missingId = 2131428917
                            val tvMessage = androidx.viewbinding.ViewBindings.findChildViewById<View>(dialogView, 2131428917) as TextView?
                            if (tvMessage != null) {
                                // The dialog is stored before it is shown, so the helper holds it
                                // while it is on screen.
                                dialogUtils.confirmDialog = dialog
                                dialog.requestWindowFeature(1)
                                dialog.setContentView(rootLayout)
                                // Takes 84% of the screen width, truncated; a 1080 px wide screen
                                // gives 907 px.
                                val width = (context.resources.displayMetrics.widthPixels * 0.84).toInt()
                                dialog.window?.setLayout(width, -2)
                                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                dialog.show()
                                // The layout's background must be a GradientDrawable or this cast
                                // fails. Tinting it with SRC_ATOP recolours the shape while
                                // keeping its outline.
                                if (dialogUtils.sharedPref.isDarkMode()) {
                                    (rootLayout.background as GradientDrawable).setColorFilter(
                                        PorterDuffColorFilter(
                                            ContextCompat.getColor(context, 2131100312),
                                            PorterDuff.Mode.SRC_ATOP
                                        )
                                    )
                                    tvTitle.setTextColor(ContextCompat.getColor(context, 2131100662))
                                    tvMessage.setTextColor(ContextCompat.getColor(context, 2131100662))
                                    tvCancel.setTextColor(ContextCompat.getColor(context, 2131100556))
                                } else {
                                    (rootLayout.background as GradientDrawable).setColorFilter(
                                        PorterDuffColorFilter(
                                            ContextCompat.getColor(context, 2131099871),
                                            PorterDuff.Mode.SRC_ATOP
                                        )
                                    )
                                    tvTitle.setTextColor(ContextCompat.getColor(context, 2131099704))
                                    tvMessage.setTextColor(ContextCompat.getColor(context, 2131099704))
                                    tvCancel.setTextColor(ContextCompat.getColor(context, 2131099869))
                                }
                                // Appends a fixed English suffix to the localised string resource.
                                tvTitle.text = context.getString(2132017383) + " Your TV?"
                                tvCancel.setOnClickListener(BoardingOrDialogClickListener(dialog, 1))
                                // Wrapping the invoke in a lambda defers the disconnect action
                                // until the confirm tap.
                                tvDisconnect.setOnClickListener(DialogConfirmClickListener(dialog) { disconnected.invoke() })
                                return
                            }
                        }
                    }
                }
            }
            // Reached only when some required view was missing. The thrown message holds that
            // view's resource name.
            val resourceName = dialogView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
