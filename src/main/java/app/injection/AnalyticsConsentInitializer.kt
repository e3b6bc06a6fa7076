package app.injection

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class AnalyticsConsentInitializer : () -> Unit {
    override fun invoke() {
        // Firebase.analytics creates the FirebaseAnalytics instance once, under its lock, from the
        // default FirebaseApp.
        val analytics = Firebase.analytics
        val adStorage = FirebaseAnalytics.ConsentType.AD_STORAGE
        val granted = FirebaseAnalytics.ConsentStatus.GRANTED
        val adUserData = FirebaseAnalytics.ConsentType.AD_USER_DATA
        val adPersonalization = FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
        val analyticsStorage = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
        val consentMap = mapOf(
            adStorage to granted,
            adUserData to granted,
            adPersonalization to granted,
            analyticsStorage to granted
        )
        // Every consent type is granted; Firebase writes each as "granted" under its own key
        // (ad_storage, analytics_storage, ad_user_data, ad_personalization).
        analytics.setConsent(consentMap)
    }
}
