/*
 * Works as one callback whose behaviour is chosen by operationType. Code 0 fills the permission
 * screen's native ad slot from a loaded AdHolder, and any other code writes the rotation manager's
 * ad type into a Bundle it is given.
 */
package app.ui.callbacks

import admob.load.RotationAdGroupLoadManager
import android.os.Bundle
import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity

/**
 * The expected types of both context and param1 follow from operationType, so a mismatch fails at
 * the casts with ClassCastException.
 */
class AdEventCallback(private val context: Any, private val operationType: Int) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (operationType) {
            0 -> {
                val adHolder = param1 as AdHolder
                val permissionActivity = context as PermissionActivity
                NativeAdRenderer.populate(permissionActivity, permissionActivity.binding.shimmer.root, adHolder, permissionActivity.binding.nativeLayout, AdLayoutType.SPLIT_CTA_LARGE)
            }
            else -> {
                val bundle = param1 as Bundle
                val manager = context as RotationAdGroupLoadManager
                bundle.putString("ad_type", manager.adSource.adType)
            }
        }
    }
}
