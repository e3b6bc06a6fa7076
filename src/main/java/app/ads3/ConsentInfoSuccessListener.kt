package app.ads3

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentInfoSuccessListener(
  val manager: ConsentManager
): ConsentInformation.OnConsentInfoUpdateSuccessListener {

  /**
   * With fresh consent information, the form is shown only when it is required; its dismissal
   * finishes consent through ConsentSuccessListener.
   */
  override fun onConsentInfoUpdateSuccess() {
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(manager.activity, ConsentSuccessListener(manager))
  }

}
