/*
 * Builds a value by kind: kind 0 reports whether the language screen's native layout has any child
 * views, kind 1 inflates a layout through WelcomeActivity's inflater and binds it by hand into a
 * WelcomeBinding, and other kinds hand the source to PluginGeneratedSerialDescriptor.c. The
 * binding path checks each required child in a fixed order and tracks the id it last looked up, so
 * a failure can name the missing view. A type mismatch in any cast throws ClassCastException
 * rather than the missing-view error.
 */
package app.ui.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShimmerFrameContainerBinding
import app.databinding.WelcomeBinding
import com.renbeto.universal.tv.remote.all.ui.activities.LanguageActivityNew
import com.renbeto.universal.tv.remote.all.ui.activities.WelcomeActivity
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import views.ChildViews

class ViewBindingSupplier(
    private val source: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val binding = (source as LanguageActivityNew).binding
                // Yields true once at least one child is attached: a childCount of 1 gives true
                // and 0 gives false.
                binding.nativeLayout.childCount > 0
            }

            1 -> {
                // The layout is inflated with no parent and attachToRoot false, so the view comes
                // back detached and the caller must attach it.
                val view: View = (source as WelcomeActivity).layoutInflater
                    .inflate(
                        2131624006,
                        null,
                        false
                    )

                // Bind the inflated layout; the last id looked up names the missing view
                var id = 2131427414
                val nativeLayout = ChildViews.find(2131427414, view) as RelativeLayout?
                if (nativeLayout != null) {
                    id = 2131427519
                    val title = ChildViews.find(2131427519, view) as AppCompatTextView?
                    if (title != null) {
                        id = 2131428051
                        // The two image views here and the three text views after the shimmer are
                        // only required to exist; the binding keeps just the root, nativeLayout,
                        // title, nativeAdContainer and shimmer.
                        if ((ChildViews.find(2131428051, view) as AppCompatImageView?) != null) {
                            id = 2131428151
                            if ((ChildViews.find(2131428151, view) as AppCompatImageView?) != null) {
                                // The inflated root must itself be a ConstraintLayout, or this
                                // cast throws ClassCastException.
                                val root = view as ConstraintLayout
                                id = 2131428385
                                val nativeAdContainer = ChildViews.find(2131428385, view) as RelativeLayout?
                                if (nativeAdContainer != null) {
                                    id = 2131428386
                                    val shimmerView = ChildViews.find(2131428386, view)
                                    if (shimmerView != null) {
                                        // The shimmer child is bound through its own generated
                                        // binding, which is then nested inside WelcomeBinding.
                                        val shimmer = ShimmerFrameContainerBinding.bind(shimmerView)
                                        id = 2131428880
                                        if ((ChildViews.find(2131428880, view) as AppCompatTextView?) != null) {
                                            id = 2131428946
                                            if ((ChildViews.find(2131428946, view) as AppCompatTextView?) != null) {
                                                id = 2131428947
                                                if ((ChildViews.find(2131428947, view) as AppCompatTextView?) != null) {
                                                    return WelcomeBinding(
                                                        root,
                                                        nativeLayout,
                                                        title,
                                                        nativeAdContainer,
                                                        shimmer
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
                // Reached when any lookup returned null. For example, if the title lookup fails,
                // id is still 2131427519, and that id's resource name goes into the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> PluginGeneratedSerialDescriptor.c(
                source as PluginGeneratedSerialDescriptor
            )
        }
    }
}
