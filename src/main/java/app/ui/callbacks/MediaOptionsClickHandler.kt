/*
 * Handles two clicks chosen by type. Type 0 logs an event and opens the language picker from
 * settings. Any other value builds and shows the sort-options bottom sheet for the cast media
 * list. That sheet's views are bound by hand into SortOptionsBinding, styled for the dark or light
 * theme, and marked with the view model's current sorting type. Its four sort rows and the apply
 * button share one mutable SortingType holder, so row taps change a pending choice that apply
 * later acts on together with the dialog.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventUtils
import app.cast.ui.SortApplyListener
import app.cast.ui.SortByDateDescListener
import app.cast.ui.SortByDateListener
import app.cast.ui.SortByNameDescListener
import app.cast.ui.SortByNameListener
import app.cast.ui.SortingType
import app.databinding.SortOptionsBinding
import com.renbeto.universal.tv.remote.all.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import android.graphics.drawable.ColorDrawable
import kotlin.jvm.internal.Ref

class MediaOptionsClickHandler(
    private val activity: BaseActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity as SettingsActivity
                EventUtils.sendEvent(activity.activity, "setting_language_click")
                val intent = Intent(activity.activity, LanguageActivityNew::class.java)
                // Launching through resultLauncher rather than startActivity lets the settings
                // activity receive the language screen's result.
                activity.resultLauncher.launch(intent)
            }
            else -> {
                activity as CastMediaActivity
                val dialog = BottomSheetDialog(activity.activity, R.style.CustomBottomSheet)
                // Inflated with a null parent and without attaching; the dialog takes the view
                // later through setContentView.
                val rootView = activity.layoutInflater.inflate(2131624046, null, false)
                // Bind the sort sheet views; remembers the id of the first missing one
                var missingId = 2131427507
                val sortView = run bind@{
                    val apply = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131427592
                    val sortByName = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bind null
                    missingId = 2131427623
                    // Some ids are only checked for presence; their views are neither kept nor
                    // passed to the binding.
                    androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bind null
                    missingId = 2131427638
                    val sortByDateReverse = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bind null
                    missingId = 2131427646
                    val sortByDate = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bind null
                    missingId = 2131427698
                    val sortByNameReverse = androidx.viewbinding.ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@bind null
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val root = rootView as ConstraintLayout
                    missingId = 2131428743
                    val firstOptionText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131428790
                    androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131428843
                    androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131428853
                    val secondOptionText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131428861
                    val thirdOptionText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131428961
                    val fourthOptionText = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
                    missingId = 2131428991
                    val separatorView = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@bind null
                    // Reached only when every id was found; the constructor slots are positional,
                    // so the argument order must match SortOptionsBinding.
                    SortOptionsBinding(
                        root, apply, sortByName, sortByDateReverse, sortByDate, sortByNameReverse,
                        root, firstOptionText, secondOptionText, thirdOptionText, fourthOptionText, separatorView
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                )
                dialog.setContentView(sortView.root)
                // The window's own background is made transparent, so only the root's drawable,
                // set next, shows behind the sheet.
                dialog.window?.let { window ->
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // isDarkMode picks between the dark and light background drawables for the sheet's
                // root.
                if (activity.sharedPref.isDarkMode())
                    sortView.root.setBackgroundResource(R.drawable.transparent_background_dark)
                else
                    sortView.root.setBackgroundResource(R.drawable.transparent_background)

                // Update UI based on current selection
                val sortType = Ref.ObjectRef<SortingType>()
                // Ref.ObjectRef is a shared mutable box. Every listener below holds the same
                // instance, so a value written by a row tap is what the apply listener later
                // reads.
                sortType.element = activity.viewModel.sortingType.value
                // Marks the current choice before any tap, so the sheet opens showing the sorting
                // type already in the view model.
                activity.highlightMediaTab(sortView, sortType.element)

                sortView.sortByDate.setOnClickListener(SortByDateListener(sortType, activity, sortView))
                sortView.sortByDateReverse.setOnClickListener(SortByDateDescListener(sortType, activity, sortView))
                sortView.sortByNameReverse.setOnClickListener(SortByNameDescListener(sortType, activity, sortView))
                sortView.sortByName.setOnClickListener(SortByNameListener(sortType, activity, sortView))
                // Apply receives the dialog as well as the shared holder, so it can act on both
                // the pending choice and the sheet.
                sortView.apply.setOnClickListener(SortApplyListener(activity, sortType, dialog))
                dialog.show()
            }
        }
    }
}
