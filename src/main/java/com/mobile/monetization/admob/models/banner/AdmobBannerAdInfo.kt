/*
 * Describes an AdMob banner by id, defaulting to standard banner size, not collapsible.
 */
package com.mobile.monetization.admob.models.banner

import com.google.android.gms.ads.AdSize

data class AdmobBannerAdInfo(
    override val id: String,
    val adSize: AdSize = AdSize.BANNER,
    val isCollapsable: Boolean = false
) : BannerAdInfo()
