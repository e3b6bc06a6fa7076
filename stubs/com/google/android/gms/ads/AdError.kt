// Stand-in for the Google Mobile Ads SDK's AdError (see AdRequest.kt).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String, val cause: AdError? = null) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String, cause: AdError?, val responseInfo: ResponseInfo?) :
    AdError(code, message, domain, cause)

/** What the ad's mediation answered; no ad is served here, so it carries no adapter. */
class ResponseInfo {
    val responseExtras: android.os.Bundle = android.os.Bundle()
    val loadedAdapterResponseInfo: AdapterResponseInfo? = null
}

class AdapterResponseInfo(val adSourceName: String)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}
