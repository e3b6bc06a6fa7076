/*
 * Dispatches on operationType. Code 0 hides the permission screen's ad frame, code 1 runs a
 * no-argument function passed in as context, and any other code writes the manager's ad type into
 * the given Bundle.
 */
package app.ui.callbacks

import admob.load.RotationAdGroupLoadManager
import android.os.Bundle
import app.ads3.AdViewHelper
import com.renbeto.universal.tv.remote.all.ui.activities.PermissionActivity

class ErrorHandler(private val context: Any, private val operationType: Int) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (operationType) {
            0 -> {
                val exception = param1 as Exception
                AdViewHelper.hide((context as PermissionActivity).binding.adFrame)
            }
            1 -> {
                val exception = param1 as Exception
                (context as () -> Unit).invoke()
            }
            else -> {
                val bundle = param1 as Bundle
                val manager = context as RotationAdGroupLoadManager
                bundle.putString("ad_type", manager.adSource.adType)
            }
        }
    }
}
