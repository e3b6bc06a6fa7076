/*
 * Serves two click actions chosen by op. Op 0 treats the target as the settings activity and
 * builds a rate-us dialog; any other value casts the target to a bottom sheet dialog and dismisses
 * it. The rating dialog is inflated from a layout, and its required children are looked up one at
 * a time. They are wrapped in RatingRowBinding and wired to a touch listener on the stars, a rate
 * button listener and a dismiss listener on the not-now button. Each helper gets the same binding,
 * context and dialog instance.
 */
package app.ui.callbacks

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import display.setWindowColor
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import app.databinding.RatingRowBinding
import utils.DismissClickListener
import app.analytics.EventUtils
import app.analytics.RatingClickListener
import utils.RatingTouchListener

/**
 * The target's runtime type must match op; a wrong pairing fails with ClassCastException at the
 * cast.
 */
class DialogClickListener(
    private val target: Any,
    private val op: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (op) {
            0 -> {
                val a = target as SettingsActivity
                EventUtils.logEvent(a.activity, "Setting_RateUs")
                val dialogUtils = a.dialogUtils
                val context = a.activity
                // The rate-us mark is saved before the dialog is built, so it stays set even if
                // the lookups below end in an exception.
                a.sharedPref.markRateUs()
                val ratingdialog = Dialog(context)
                val dialogView = context.layoutInflater.inflate(2131624096, null, false)
                // missingId is updated to each child's id before that child is looked up, so when
                // a lookup returns null the exception below names that child.
                var missingId = 2131427515
                val rateButton = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131427515)
                if (rateButton != null) {
                    missingId = 2131427822
                    val divider = androidx.viewbinding.ViewBindings.findChildViewById<View>(dialogView, 2131427822)
                    if (divider != null) {
                        missingId = 2131428079
                        val ratingImage = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatImageView>(dialogView, 2131428079)
                        if (ratingImage != null) {
                            // The inflated root is cast to ConstraintLayout; it becomes both the
                            // binding root and the dialog content.
                            val layout = dialogView as ConstraintLayout
                            missingId = 2131428490
                            val ratingBar = androidx.viewbinding.ViewBindings.findChildViewById<RatingBar>(dialogView, 2131428490)
                            if (ratingBar != null) {
                                missingId = 2131428789
                                val notNowButton = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatTextView>(dialogView, 2131428789)
                                if (notNowButton != null) {
                                    missingId = 2131428792
                                    val titleText = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatTextView>(dialogView, 2131428792)
                                    if (titleText != null) {
                                        missingId = 2131428964
                                        val messageText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131428964)
                                        if (messageText != null) {
                                            missingId = 2131428968
                                            // These three children are only checked for presence
                                            // and are not passed into the binding.
                                            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131428968) != null) {
                                                missingId = 2131428969
                                                if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131428969) != null) {
                                                    missingId = 2131428970
                                                    if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(dialogView, 2131428970) != null) {
                                                        val dlgBinding = RatingRowBinding(
                                                            layout, rateButton, divider, ratingImage, ratingBar,
                                                            notNowButton, titleText, messageText
                                                        )
                                                        ratingdialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                        ratingdialog.setContentView(layout)
                                                        // The dialog is 84% of the screen width, so a
                                                        // 1080-pixel screen gives 907 (907.2 truncated); the
                                                        // height wraps the content.
                                                        val width = (context.resources.displayMetrics.widthPixels * 0.84).toInt()
                                                        ratingdialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                        ratingdialog.window?.let { setWindowColor(0, it) }
                                                        ratingdialog.show()
                                                        // Listeners are attached after show(), and each one
                                                        // holds the same dialog instance.
                                                        ratingBar.setOnTouchListener(RatingTouchListener(dlgBinding, context, ratingdialog))
                                                        rateButton.setOnClickListener(
                                                            RatingClickListener(dlgBinding, context, dialogUtils, ratingdialog)
                                                        )
                                                        notNowButton.setOnClickListener(DismissClickListener(ratingdialog))
                                                        // Returning here skips the exception below, which is
                                                        // reached only when some lookup came back null.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message.
                val resourceName = dialogView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                (target as BottomSheetDialog).dismiss()
            }
        }
    }
}
