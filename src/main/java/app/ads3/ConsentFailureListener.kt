/*
 * Handles a failed consent-info update by logging the error code and message, then finishing
 * consent with what canRequestAds() currently reports, so the flow still continues.
 */
package app.ads3

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFailureListener(
  val manager: ConsentManager
): ConsentInformation.OnConsentInfoUpdateFailureListener {

  override fun onConsentInfoUpdateFailure(formError: FormError) {
    Log.w("ConsentManagerTAG", String.format("%s: %s", formError.errorCode, formError.message))
    // Consent has failed - proceed anyways.
    manager.finishConsent(manager.consentInformation.canRequestAds())
  }

}
