/*
 * Logs a fragment strict-mode violation as an error, then throws it, crashing whichever thread
 * runs it.
 */
package app.strictmode

import android.util.Log
import androidx.fragment.app.strictmode.Violation

class PenaltyDeathRunnable(
    val location: String,
    val violation: Violation
) : Runnable {
    override fun run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $location", violation)
        throw violation
    }
}
