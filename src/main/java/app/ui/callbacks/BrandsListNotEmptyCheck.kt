/*
 * Returns true only while the brands screen's bottom bar holds at least one child view.
 */
package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

class BrandsListNotEmptyCheck(private val activity: BrandsActivity) : () -> Boolean {
    override fun invoke(): Boolean {
         return activity.binding.bottomBar.childCount > 0
    }
}
