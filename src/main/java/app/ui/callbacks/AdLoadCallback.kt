/*
 * A callback whose kind picks its job: kinds 0 and 1 take a loaded AdHolder and hand it to
 * NativeAdRenderer together with the owner's shimmer and native layout views, and any other kind
 * formats one element of a collection. typeName holds the owner, so it must match the kind or the
 * cast throws ClassCastException.
 */
package app.ui.callbacks

import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import app.ui.onboarding.CastingMainFragment
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

class AdLoadCallback(val typeName: Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            val ad = it as AdHolder
            val activity = typeName as BrandsActivity
            val shimmer = activity.binding.lay1mainrow.root
            val nativeLayout = activity.binding.innerLayout
            NativeAdRenderer.populate(activity, shimmer, ad, nativeLayout, AdLayoutType.SMALL_CTA_SMALL)
            Unit
        }
        1 -> {
            val ad = it as AdHolder
            val fragment = typeName as CastingMainFragment
            // requireContext throws if the fragment is detached by the time the ad arrives.
            val context = fragment.requireContext()
            val shimmer = fragment.binding.shimmerLayout.root
            val nativeLayout = fragment.binding.nativeLayout
            NativeAdRenderer.populate(context, shimmer, ad, nativeLayout, AdLayoutType.SPLIT_CTA_LARGE)
            Unit
        }
        // Element formatter used when a collection prints itself
        else -> if (it === typeName as AbstractCollection<*>) "(this Collection)" else it.toString()
    }
}
