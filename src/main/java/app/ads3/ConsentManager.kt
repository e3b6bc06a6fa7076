/*
 * Starts a consent-info update on construction and reports the outcome once through onConsentDone.
 * The listeners and an immediate canRequestAds() check all route into finishConsent, whose atomic
 * flag lets only the first call through.
 */
package app.ads3

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class ConsentManager(
  val activity: Activity,
  val onConsentDone: (canLoadAds: Boolean) -> Unit
) {

  val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

  private val done = AtomicBoolean(false)

  init {
    val params = ConsentRequestParameters.Builder()
      .build()

    consentInformation.requestConsentInfoUpdate(
      /* activity        = */ activity,
      /* params          = */ params,
      /* successListener = */ ConsentInfoSuccessListener(this),
      /* failureListener = */ ConsentFailureListener(this)
    )

    // If consent already known to the SDK allows ads, finish now instead of waiting for the update
    // callbacks.
    if (consentInformation.canRequestAds()) {
      finishConsent(canLoadAds = true)
    }
  }

  fun finishConsent(canLoadAds: Boolean) {
    if (done.getAndSet(true)) {
      return
    }

    onConsentDone(canLoadAds)
  }

}
