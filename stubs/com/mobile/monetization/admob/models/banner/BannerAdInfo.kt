// Stand-in for the in-house ad library com.mobile.monetization.admob (banner unit): called members only.
package com.mobile.monetization.admob.models.banner

abstract class BannerAdInfo {
    abstract val id: String
}
