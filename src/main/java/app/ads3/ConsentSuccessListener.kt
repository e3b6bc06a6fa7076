package app.ads3

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentSuccessListener(
  val manager: ConsentManager
): ConsentForm.OnConsentFormDismissedListener {

  /**
   * When ads cannot be requested after dismissal, finishConsent is skipped, so onConsentDone may
   * not fire.
   */
  override fun onConsentFormDismissed(formError: FormError?) {
    Log.w("ConsentManagerTAG", String.format("%s: %s", formError?.errorCode, formError?.message))

    // The consent has completed.
    if (manager.consentInformation.canRequestAds()) {
      // You can proceed with loading ads.
      manager.finishConsent(canLoadAds = true)
    }
  }

}
