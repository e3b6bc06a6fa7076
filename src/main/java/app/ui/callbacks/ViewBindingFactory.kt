/*
 * Produces one of three results chosen by kind: a RemotePagerAdapter for the boarding screen, a
 * ProgressPanelBinding for the scanning fragment, or Unit after hiding the default remote's
 * shimmer view. The binding case builds the panel binding by hand. It inflates the layout without
 * a parent, looks up fourteen child ids in a fixed order, and wraps the root together with eleven
 * of them in ProgressPanelBinding. Every lookup must succeed before anything is returned, so the
 * panel layout and this id chain have to change together.
 */
package app.ui.callbacks

import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.ads3.AdViewHelper
import app.databinding.LinearNativeAdBinding
import app.databinding.ProgressPanelBinding
import app.ui.onboarding.BoardingScanningFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity

class ViewBindingFactory(val host: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                val i = BoardingActivity.INITIAL_POSITION
                // The adapter receives the BoardingActivity itself and is returned for the caller
                // to attach.
                RemotePagerAdapter(host as BoardingActivity)
            }

            1 -> {
                // The layout is inflated with a null root and attachToRoot false, so the returned
                // binding's root is not in any hierarchy until the caller adds it.
                val view = (host as BoardingScanningFragment).layoutInflater.inflate(2131624117, null, false)
                // Each required view is looked up in turn; the id of the first missing one is reported
                var i = 2131427414
                // The nesting means each lookup runs only after every earlier one has succeeded,
                // so at most one view is ever reported missing.
                val firstRelativeLayout = ViewBindings.findChildViewById<View>(view, 2131427414) as RelativeLayout?
                if (firstRelativeLayout != null) {
                    i = 2131427503
                    val firstLabel = ViewBindings.findChildViewById<View>(view, 2131427503) as AppCompatTextView?
                    if (firstLabel != null) {
                        i = 2131427517
                        val textView = ViewBindings.findChildViewById<View>(view, 2131427517) as TextView?
                        if (textView != null) {
                            i = 2131427601
                            // This ConstraintLayout is only checked for presence and is not passed
                            // to the binding, and the same holds for the ScrollView and the last
                            // text view further down.
                            if ((ViewBindings.findChildViewById<View>(view, 2131427601) as ConstraintLayout?) != null) {
                                i = 2131427956
                                val firstGroup = ViewBindings.findChildViewById<View>(view, 2131427956) as Group?
                                if (firstGroup != null) {
                                    i = 2131427958
                                    val secondGroup = ViewBindings.findChildViewById<View>(view, 2131427958) as Group?
                                    if (secondGroup != null) {
                                        i = 2131428100
                                        val imageView = ViewBindings.findChildViewById<View>(view, 2131428100) as AppCompatImageView?
                                        if (imageView != null) {
                                            i = 2131428385
                                            val secondRelativeLayout = ViewBindings.findChildViewById<View>(view, 2131428385) as RelativeLayout?
                                            if (secondRelativeLayout != null) {
                                                i = 2131428386
                                                val nativeAdRoot = ViewBindings.findChildViewById<View>(view, 2131428386)
                                                if (nativeAdRoot != null) {
                                                    // The native ad child is wrapped by
                                                    // LinearNativeAdBinding.bind and passed on as that
                                                    // binding rather than as a plain view.
                                                    val nativeAd = LinearNativeAdBinding.bind(nativeAdRoot)
                                                    i = 2131428478
                                                    val progressIndicator = ViewBindings.findChildViewById<View>(view, 2131428478) as LinearProgressIndicator?
                                                    if (progressIndicator != null) {
                                                        i = 2131428575
                                                        if ((ViewBindings.findChildViewById<View>(view, 2131428575) as ScrollView?) != null) {
                                                            i = 2131428766
                                                            val secondLabel = ViewBindings.findChildViewById<View>(view, 2131428766) as AppCompatTextView?
                                                            if (secondLabel != null) {
                                                                i = 2131428875
                                                                val thirdLabel = ViewBindings.findChildViewById<View>(view, 2131428875) as AppCompatTextView?
                                                                if (thirdLabel != null) {
                                                                    i = 2131428917
                                                                    if ((ViewBindings.findChildViewById<View>(view, 2131428917) as AppCompatTextView?) != null) {
                                                                        // The root is cast to ConstraintLayout, so a layout
                                                                        // with a different root type fails here with a
                                                                        // ClassCastException instead of the missing-view
                                                                        // error. The arguments are the root followed by the
                                                                        // eleven kept children, in lookup order.
                                                                        return ProgressPanelBinding(
                                                                            view as ConstraintLayout,
                                                                            firstRelativeLayout, firstLabel, textView, firstGroup, secondGroup,
                                                                            imageView, secondRelativeLayout, nativeAd, progressIndicator, secondLabel,
                                                                            thirdLabel
                                                                        )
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
                            }
                        }
                    }
                }
                // This point is reached only when some lookup returned null, because the complete
                // chain has already returned. i then holds the id that failed, and getResourceName
                // turns it into a readable name.
                val resourceName = view.resources.getResourceName(i)
                // The exception carries the resource name rather than the raw number, so the
                // missing view can be identified from the message alone.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so such a kind must be paired with a
                // DefaultRemoteActivity host. The helper is given the shimmer binding's root view.
                AdViewHelper.hide((host as DefaultRemoteActivity).binding.shimmer.root)
                Unit
            }
        }
    }
}
