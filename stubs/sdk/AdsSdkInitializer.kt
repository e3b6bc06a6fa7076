// Stand-in for the initializer of the in-house ad library (com.mobile.monetization.admob), under the
// name the app imports it by. Ad services are not rebuilt: initializing gathers consent through UMP
// (the stand-in in com.google.android.ump answers "not required") and then completes, so ads may be
// requested; every later request still gets no fill.
package sdk

import android.app.Activity
import app.admob.callback.AdAnalytics
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdsSdkInitializer private constructor() {

    /** How initialization ended. */
    interface SdkInitCallback {
        fun onInitialized()

        fun onInitFailed(ex: Exception)
    }

    fun initialize(activity: Activity, scope: CoroutineScope, callback: SdkInitCallback) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                AdAnalytics.canRequestAds = consentInformation.canRequestAds()
                scope.launch { callback.onInitialized() }
            },
            { formError -> scope.launch { callback.onInitFailed(Exception(formError.message)) } }
        )
    }

    companion object {
        @JvmStatic
        val instance = AdsSdkInitializer()
    }
}
