/*
 * Runs one of two one-argument callbacks chosen by kind. Kind 0 hides the casting fragment's ad
 * frame and ignores its argument. Any other kind treats the argument as a MediaItem and opens a
 * bottom-sheet menu for it over a CastMediaActivity. The menu view is inflated and each required
 * child is checked in turn, as in CastingMainFragment.onCreateView, with an exception naming the
 * first one missing. It is then given a dark or light background, filled with the item's artwork
 * and text, given four click handlers, and shown.
 */
package app.ui.onboarding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import app.databinding.ShapeableProfileBinding
import app.media.browser.MediaType
import app.cast.ui.MediaDetailsClickListener
import app.cast.ui.MediaItemClickListener
import app.cast.ui.MediaShareClickListener
import app.cast.ui.CastSortDialogOpener
import media.MediaItem
import app.ads3.AdViewHelper
import timber.log.Timber

/**
 * The type of p1 depends on kind: kind 0 ignores it, and any other kind needs a MediaItem, or the
 * cast throws ClassCastException.
 */
class MediaDialogLambda(private val target: Any, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The fragment's binding must already be set, so this can only run after its
                // onCreateView has returned.
                val fragment = target as CastingMainFragment
                val adFrame = fragment.binding.adFrame
                AdViewHelper.hide(adFrame)
            }

            else -> {
                // Both casts happen before anything is built, so a wrong argument or target fails
                // before a dialog is created.
                val it = p1 as MediaItem
                val fragment = target as CastMediaActivity
                // The dialog is created before the lookups so the success path can set its
                // content; if a view is missing, it is never shown.
                val dialog =
                    BottomSheetDialog(
                        fragment.activity,
                        2132083419
                    )
                // The view is inflated with no parent, so it gets no layout params from a
                // container and becomes the dialog's content as is.
                val view = fragment.getLayoutInflater().inflate(2131624042, null, false)
                // Id of the first required view that is missing, reported in the error below
                var missingId = 2131427604
                // Every failed lookup does return@run and falls through to the throw below;
                // success returns from invoke inside the block.
                run {
                    val clSort = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427604) as ConstraintLayout? ?: return@run
                    missingId = 2131427605
                    val clDetails = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427605) as ConstraintLayout? ?: return@run
                    missingId = 2131427623
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427623) as ConstraintLayout? ?: return@run
                    missingId = 2131427672
                    val clShare = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427672) as ConstraintLayout? ?: return@run
                    missingId = 2131427691
                    val clRename = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427691) as ConstraintLayout? ?: return@run
                    missingId = 2131427751
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427751) as CardView? ?: return@run
                    missingId = 2131428065
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428065) as ImageView? ?: return@run
                    missingId = 2131428066
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428066) as ImageView? ?: return@run
                    missingId = 2131428112
                    val imageView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428112) as ShapeableImageView? ?: return@run
                    missingId = 2131428114
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428114) as ImageView? ?: return@run
                    missingId = 2131428166
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428166) as ImageView? ?: return@run
                    missingId = 2131428188
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428188) as ImageView? ?: return@run
                    // The root is cast unchecked, so a layout whose root is not a ConstraintLayout
                    // throws ClassCastException here.
                    val root = view as ConstraintLayout
                    missingId = 2131428790
                    androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428790) as TextView? ?: return@run
                    missingId = 2131428832
                    val tvTitle = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428832) as TextView? ?: return@run
                    missingId = 2131428833
                    val tvArtist = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428833) as TextView? ?: return@run
                    missingId = 2131428843
                    val tvPath = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428843) as TextView? ?: return@run
                    missingId = 2131428991
                    val divider = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428991) ?: return@run
                    ShapeableProfileBinding(
                        root,
                        clSort,
                        clDetails,
                        clShare,
                        clRename,
                        imageView,
                        root,
                        tvTitle,
                        tvArtist,
                        tvPath,
                        divider
                    )
                    // The content is set before the window is styled. ColorDrawable(0) is a fully
                    // transparent colour, so only root's own background resource shows.
                    dialog.setContentView(root)
                    val window = dialog.getWindow()
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }
                    // The background drawable follows the activity's sharedPref dark-mode flag,
                    // checked each time the menu opens.
                    if (fragment.sharedPref.isDarkMode()) {
                        root.setBackgroundResource(2131231045)
                    } else {
                        root.setBackgroundResource(2131231044)
                    }
                    Timber.i("Album art uri =" + it.albumArtUri)
                    // For audio, the album art URI is loaded, center-cropped and without
                    // animation. For any other media type, the item's content URI itself is loaded
                    // as the preview.
                    if (fragment.mediaType == MediaType.Audio) {
                        Glide.with(fragment.activity).load(it.albumArtUri).centerCrop().dontAnimate()
                            .into(
                                imageView
                            )
                    } else {
                        Glide.with(fragment.activity).load(it.contentUri)
                            .into(
                                imageView
                            )
                    }
                    tvTitle.setText(it.title)
                    tvArtist.setText(it.duration)
                    tvPath.setText(it.path)
                    // Each handler gets the dialog, the activity and the item.
                    clDetails.setOnClickListener(
                        MediaDetailsClickListener(
                            dialog,
                            fragment,
                            it
                        )
                    )
                    clRename.setOnClickListener(
                        MediaItemClickListener(
                            dialog,
                            fragment,
                            it
                        )
                    )
                    clShare.setOnClickListener(
                        MediaShareClickListener(
                            dialog,
                            fragment,
                            it
                        )
                    )
                    clSort.setOnClickListener(
                        CastSortDialogOpener(
                            dialog,
                            fragment,
                            it
                        )
                    )
                    // The dialog is shown only after its content, styling and all four handlers
                    // are set.
                    dialog.show()
                    // Returning here leaves invoke, so the throw below runs only when a lookup
                    // inside the block failed.
                    return
                }
                // The numeric id is turned into its resource name for the message, as in
                // CastingMainFragment.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
