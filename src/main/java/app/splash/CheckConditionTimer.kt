/*
 * Countdown that logs the remaining seconds on each one-second tick. On finish it clears the
 * activity's isTimerRunning flag. It navigates onward only if failedWhileTimerRunning was set, and
 * otherwise logs and leaves the splash screen showing.
 */
package app.splash

import android.os.CountDownTimer
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import logging.AppLogger

class CheckConditionTimer(durationMillis: Long, private val activity: SplashActivity) : CountDownTimer(durationMillis, 1000) {
  override fun onTick(millisUntilFinished: Long) {
    // Integer division truncates, so 2999 ms remaining logs as 2.
    val secondsRemaining = millisUntilFinished / 1000
    AppLogger.tag("SplashActivityTAG")
    AppLogger.debug("onTick: -- Seconds remaining: $secondsRemaining")
  }

  override fun onFinish() {
    activity.isTimerRunning = false

    if (activity.failedWhileTimerRunning) {
      activity.navigateToNextScreen()
    } else {
      AppLogger.tag("SplashActivityTAG")
      AppLogger.debug("checkConditionAndMove: -- Condition not met. Stay on Splash screen.")
    }
  }
}
