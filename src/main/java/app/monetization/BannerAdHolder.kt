package app.monetization

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holds a loaded native ad for a placement; the view model destroys it when it is cleared.
 */
class BannerAdHolder(val adView: NativeAd) : AdHolder()
