/*
 * Runs a no-argument action chosen by mode. Mode 0 invokes the stored target as a function. Any
 * other mode first marks the BoardingScanningFragment as leaving, then asks its BoardingActivity
 * to advance without adding to the back stack.
 */
package app.ui.callbacks

import app.ui.onboarding.BoardingScanningFragment
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity

class BoardingFlagAction(
    private val target: Any,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {

            0 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                val fragment = target as BoardingScanningFragment
                fragment.isLeaving = true
                (fragment.activity as BoardingActivity).advanceOrFinish(addToBackStack = false)
            }
        }
    }
}
