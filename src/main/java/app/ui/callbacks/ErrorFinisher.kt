/*
 * Ignores the error it receives: kinds 0 and 1 both run the stored Function0, and any other kind
 * finishes the stored BrandsActivity.
 */
package app.ui.callbacks

import com.renbeto.universal.tv.remote.all.ui.activities.BrandsActivity

class ErrorFinisher(val activity: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(e: Any): Any = when (kind) {
        0 -> {
            (activity as Function0<*>).invoke()
            Unit
        }
        1 -> {
            (activity as Function0<*>).invoke()
            Unit
        }
        else -> {
            (activity as BrandsActivity).finish()
            Unit
        }
    }
}
