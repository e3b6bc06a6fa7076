/*
 * Maps the splash state to an action. On Initialized it builds a splash ad callback for this
 * activity, then either fails that callback at once or dispatches a waited ad request, and marks
 * the state as loading. On Failed it moves the activity on. On Initializing it does nothing.
 */
package app.splash

import requests.AdRequestDispatcher
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mobile.monetization.admob.models.AdRequesterWaited
import com.renbeto.universal.tv.remote.all.ui.activities.splash.SplashActivity
import app.ads2.SplashAdCallback
import kotlinx.coroutines.flow.update
import logging.AppLogger
import splashstate.SplashLoadingState
import splashstate.SplashState

fun ListenStateAction(whenMappedBranch: SplashState, activity: SplashActivity) {
  when (whenMappedBranch) {
    SplashState.Initialized -> {
      AppLogger.tag("SplashActivityTAG")
      AppLogger.debug("SplashScreen: admob initialized")

      val fullScreenAd = activity.myFullScreenAd
      val lifecycle = activity.lifecycle
      val lifecycleScope = activity.lifecycleScope
      val placement = "SplashInterEnable"
      // Kind 0 makes both handlers target SplashActivity: completion navigates to the next screen,
      // and failure calls moveNextOnFailure.
      val callback = SplashAdCallback(
        true,
        fullScreenAd,
        lifecycleScope,
        lifecycle,
        { activity },
        ActivityCompletion(activity, 0),
        ActivityFailureHandler(activity, 0),
      )
      if (!fullScreenAd.appAdsPlacements.isPlacementAllowed(placement)) {
        Log.d("FullScreenAd", "showSplashAd: splash-inter ad not allowed for " + placement)
        // A disallowed placement goes through the callback's own onShowFailed, and no ad request
        // is dispatched.
        callback.onShowFailed(IllegalStateException("ad placement is not allowed for " + placement))
      } else {
        AdRequestDispatcher.dispatch(AdRequesterWaited("SPLASH_AD", "SplashActivity", callback))
      }

      // Runs after either branch, including the disallowed placement.
      activity.viewModel.splashState.update { it.copy(splashLoadingState = SplashLoadingState.Loading) }
    }

    SplashState.Failed -> SplashActivity.moveNextOnFailure(activity)
    SplashState.Initializing -> {
      // Nothing to do yet: the initialized or failed state follows once admob has finished initializing
    }
  }
}
