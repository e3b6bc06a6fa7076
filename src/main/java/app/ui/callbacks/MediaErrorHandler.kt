/*
 * Ignores its argument: kind 0 hides the brands screen's ad frame through AdViewHelper, and any
 * other kind finishes the CastMediaActivity.
 */
package app.ui.callbacks

import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity

class MediaErrorHandler(val activity: BaseActivity, val kind: Int) : Function1<Any, Any> {
    override fun invoke(v: Any): Any = when (kind) {
        0 -> {
            // The activity must be a BrandsActivity here or the cast throws.
            val adFrame = (activity as BrandsActivity).binding.adFrame
            AdViewHelper.hide(adFrame)
            Unit
        }
        else -> {
            (activity as CastMediaActivity).finish()
            Unit
        }
    }
}
