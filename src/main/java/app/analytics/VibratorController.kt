/*
 * Fires a short vibration on whatever Vibrator has been assigned, and does nothing while none is
 * set.
 */
package app.analytics

import android.os.Build
import android.os.Vibrator
import javax.inject.Singleton

@Singleton
class VibratorController {
    var vibrator: Vibrator? = null

    fun vibrate() {
        try {
            // Android O and later use a VibrationEffect, while older versions use the plain
            // duration call of 5 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffectProvider.createEffect())
            } else {
                vibrator?.vibrate(5)
            }
        } catch (ex: Exception) {
            val errorMessage = "VibratorController.vibrate() ${ex.message}"
            EventUtils.recordException(Exception(errorMessage))
        }

    }

}
