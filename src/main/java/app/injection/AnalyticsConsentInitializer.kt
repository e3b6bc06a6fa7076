package app.injection

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsConsentInitializer : () -> Unit {
    override fun invoke() {
        // The field is checked once without the lock and again inside it, so concurrent callers
        // create the FirebaseAnalytics instance only once.
        if (h4.a_2.a == null) {
            synchronized(h4.a_2.b) {
                if (h4.a_2.a == null) {
                    val firebaseApp = e4.j_2.a()
                    firebaseApp.a()
                    h4.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a)
                }
            }
        }
        val analytics = h4.a_2.a!!
        val adStorage = FirebaseAnalytics.ConsentType.AD_STORAGE
        val granted = FirebaseAnalytics.ConsentStatus.GRANTED
        val adUserData = FirebaseAnalytics.ConsentType.AD_USER_DATA
        val adPersonalization = FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
        val analyticsStorage = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
        mapOf(
            adStorage to granted,
            adUserData to granted,
            adPersonalization to granted,
            analyticsStorage to granted
        )
        val consentMap = LinkedHashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
        // Builds the consent bundle from consentMap and hands it to Firebase Analytics.
        val bundle = Bundle()
        // Ordinal 0 is written as "granted" and ordinal 1 as "denied". Any other ordinal, or a
        // type absent from consentMap, adds no key. The mapping depends on the declaration order
        // of ConsentStatus.
        val adStorageStatus = consentMap[adStorage]
        if (adStorageStatus != null) {
            val ordinal = adStorageStatus.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied")
                }
            } else {
                bundle.putString("ad_storage", "granted")
            }
        }
        // The other three consent types use the same mapping, each under its own bundle key.
        val analyticsStorageStatus = consentMap[analyticsStorage]
        if (analyticsStorageStatus != null) {
            val ordinal = analyticsStorageStatus.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("analytics_storage", "denied")
                }
            } else {
                bundle.putString("analytics_storage", "granted")
            }
        }
        val adUserDataStatus = consentMap[adUserData]
        if (adUserDataStatus != null) {
            val ordinal = adUserDataStatus.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_user_data", "denied")
                }
            } else {
                bundle.putString("ad_user_data", "granted")
            }
        }
        val adPersonalizationStatus = consentMap[adPersonalization]
        if (adPersonalizationStatus != null) {
            val ordinal = adPersonalizationStatus.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_personalization", "denied")
                }
            } else {
                bundle.putString("ad_personalization", "granted")
            }
        }
        analytics.a.zzc(bundle)
    }
}
