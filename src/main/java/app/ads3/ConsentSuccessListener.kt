package app.ads3

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentSuccessListener(
  val manager: ConsentManager
): ConsentForm.OnConsentFormDismissedListener {

  /**
   * Dismissal always finishes consent, passing whether ads can be requested now.
   */
  override fun onConsentFormDismissed(formError: FormError?) {
    Log.w("ConsentManagerTAG", String.format("%s: %s", formError?.errorCode, formError?.message))

    // The consent has completed.
    manager.finishConsent(canLoadAds = manager.consentInformation.canRequestAds())
  }

}
