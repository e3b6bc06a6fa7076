/*
 * Forwards a rewarded ad's failure to show to the AdShowListener as an Exception carrying the
 * AdMob message, after moving the manager's state to Shown. Other full-screen events keep the base
 * class behaviour.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.mobile.monetization.admob.models.AdLoadState

class RewardedContentCallback(
  private val manager: RewardedAdManager,
  private val listener: AdShowListener
) :
  FullScreenContentCallback() {

  override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    Log.d("RewardedAbManagerTAG", "onAdFailedToShowFullScreenContent: ad foiled for ${manager.adInfo.adTAG}")
    manager.updateState(AdLoadState.Shown)
    val ex = Exception(adError.message)
    listener.onAdShowFailed(ex)
  }

}
