package app.ads.listener

import com.mobile.monetization.admob.models.AdGroupResult

/** The answer to a waited ad request: the loaded group's ad, or why none came. */
interface AdCallback {
    fun onAdLoaded(adGroupResult: AdGroupResult)

    fun onFailure(ex: Exception)
}
