/*
 * Supplies an object picked by kind from the activity it holds: kind 0 builds and returns a new
 * BrandsAdapter backed by a BrandDiffCallback, and any other kind returns the activity itself,
 * cast to DefaultRemoteActivity.
 */
package app.ui.callbacks

import app.adapters.BrandDiffCallback
import app.adapters.BrandsAdapter
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import java.util.ArrayList

class ActivityProvider(
    private val activity: BaseActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Throws ClassCastException if kind 0 is paired with any other activity type.
            val act = activity as BrandsActivity
            act.activity
            act.sharedPref
            val adapter = BrandsAdapter(
                BrandDiffCallback()
            )
            ArrayList<Any?>()
            adapter
        }

        else -> activity as DefaultRemoteActivity
    }
}
