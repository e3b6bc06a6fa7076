// Stand-in for the in-house ad library com.mobile.monetization.admob (models of one ad unit and its
// load state): only the members the app calls.
package com.mobile.monetization.admob.models

/** How an ad unit is reloaded after it was shown or failed. */
class AdRepeatInfo(
    val repeat: Boolean = true,
    val timedDebounce: Boolean = true,
    var currentRepeatMillis: Long = 0L,
)

/** One ad unit: its id, its type (INTERSTITIAL, NATIVE, APP_OPEN, REWARDED) and its log tags. */
data class AdInfo(
    val adUnitId: String,
    val adType: String,
    val adTAG: String,
    val matchedTAG: String,
    val repeatInfo: AdRepeatInfo = AdRepeatInfo(),
)

sealed class AdLoadState {
    object Idle : AdLoadState()
    object Loading : AdLoadState()
    class Loaded(val manager: Any) : AdLoadState()
    class Failed(val exception: Exception) : AdLoadState()
    object Shown : AdLoadState()
}

/** A loaded manager handed out for one ad unit. */
class AdManagerResult(val adInfo: AdInfo, val adManager: Any)

/** What a waiting request receives: the unit and the loaded ad, read through ad(). */
class AdGroupResult(val adInfo: AdInfo, val adManager: LoadedAd) {
    fun interface LoadedAd {
        fun ad(): Any?
    }
}

/** The ad units of one group, loaded one after the other until one loads. */
class FlatFallbackAdInfoGroup(
    val adType: String,
    val adTAG: String,
    val adUnits: List<AdInfo>,
    val repeatInfo: AdRepeatInfo = AdRepeatInfo(),
)
