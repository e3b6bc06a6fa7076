package app.analytics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The key-press vibration of VibratorController on API 26+: one 5 ms pulse at the default
 * amplitude, the same length as the pre-O path.
 */
object VibrationEffectProvider {

    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createEffect(): VibrationEffect =
        VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE)
}
