package app.ui.callbacks

import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.ads3.AdViewHelper
import app.bindings.ViewFinder
import app.databinding.LinearNativeAdBinding
import app.databinding.ProgressPanelBinding
import app.ui.onboarding.BoardingScanningFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity

/**
 * kind 0 builds the pager adapter, kind 1 inflates and binds the progress panel, and any other
 * value hides the shimmer and returns Unit.
 */
class ViewBindingFactory(val host: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                val i = BoardingActivity.INITIAL_POSITION
                RemotePagerAdapter(host as BoardingActivity)
            }

            1 -> {
                // Inflated with no parent and not attached. Whoever receives the binding must add
                // its root to a container.
                val view = (host as BoardingScanningFragment).layoutInflater.inflate(2131624117, null, false)
                // Each required view is looked up in turn; the id of the first missing one is reported
                var i = 2131427414
                val firstRelativeLayout = ViewFinder.findChildViewById<View>(2131427414, view) as RelativeLayout?
                if (firstRelativeLayout != null) {
                    i = 2131427503
                    val firstLabel = ViewFinder.findChildViewById<View>(2131427503, view) as AppCompatTextView?
                    if (firstLabel != null) {
                        i = 2131427517
                        val textView = ViewFinder.findChildViewById<View>(2131427517, view) as TextView?
                        if (textView != null) {
                            i = 2131427601
                            // This view, the ScrollView and the last text view must exist, but
                            // they are not passed to the binding.
                            if ((ViewFinder.findChildViewById<View>(2131427601, view) as ConstraintLayout?) != null) {
                                i = 2131427956
                                val firstGroup = ViewFinder.findChildViewById<View>(2131427956, view) as Group?
                                if (firstGroup != null) {
                                    i = 2131427958
                                    val secondGroup = ViewFinder.findChildViewById<View>(2131427958, view) as Group?
                                    if (secondGroup != null) {
                                        i = 2131428100
                                        val imageView = ViewFinder.findChildViewById<View>(2131428100, view) as AppCompatImageView?
                                        if (imageView != null) {
                                            i = 2131428385
                                            val secondRelativeLayout = ViewFinder.findChildViewById<View>(2131428385, view) as RelativeLayout?
                                            if (secondRelativeLayout != null) {
                                                i = 2131428386
                                                val nativeAdRoot = ViewFinder.findChildViewById<View>(2131428386, view)
                                                if (nativeAdRoot != null) {
                                                    // The native-ad child is wrapped in its own binding
                                                    // before the remaining lookups continue.
                                                    val nativeAd = LinearNativeAdBinding.bind(nativeAdRoot)
                                                    i = 2131428478
                                                    val progressIndicator = ViewFinder.findChildViewById<View>(2131428478, view) as LinearProgressIndicator?
                                                    if (progressIndicator != null) {
                                                        i = 2131428575
                                                        if ((ViewFinder.findChildViewById<View>(2131428575, view) as ScrollView?) != null) {
                                                            i = 2131428766
                                                            val secondLabel = ViewFinder.findChildViewById<View>(2131428766, view) as AppCompatTextView?
                                                            if (secondLabel != null) {
                                                                i = 2131428875
                                                                val thirdLabel = ViewFinder.findChildViewById<View>(2131428875, view) as AppCompatTextView?
                                                                if (thirdLabel != null) {
                                                                    i = 2131428917
                                                                    if ((ViewFinder.findChildViewById<View>(2131428917, view) as AppCompatTextView?) != null) {
                                                                        // The inflated root must be a ConstraintLayout,
                                                                        // otherwise the cast throws.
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
                // Turns the failing id into its resource name so the message names the missing
                // view. Example: a missing progress indicator reports the name for 2131428478.
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Returns Unit, so callers of this kind get no usable value.
                AdViewHelper.hide((host as DefaultRemoteActivity).binding.shimmer.root)
                Unit
            }
        }
    }
}
