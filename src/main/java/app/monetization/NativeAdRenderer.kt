package app.monetization

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ads3.AdViewHelper
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows a loaded native ad in a screen's ad layout: the ad's headline, body and call to action in
 * a NativeAdView, with the call to action on top for the *_TOP layouts and below otherwise. The
 * screen's shimmer placeholder is hidden once the ad is in place.
 */
object NativeAdRenderer {
    fun populate(
        context: Context,
        shimmerView: View,
        holder: AdHolder,
        nativeLayout: ViewGroup,
        layoutType: AdLayoutType
    ) {
        val nativeAd = (holder as BannerAdHolder).adView
        val adView = NativeAdView(context)
        val title = TextView(context).apply { text = nativeAd.headline }
        val body = TextView(context).apply { text = nativeAd.body }
        val callToAction = Button(context).apply { text = nativeAd.callToAction }
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (layoutType.name.endsWith("_TOP")) column.addView(callToAction)
        column.addView(title)
        column.addView(body)
        if (!layoutType.name.endsWith("_TOP")) column.addView(callToAction)
        adView.addView(column)
        adView.headlineView = title
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.setNativeAd(nativeAd)

        nativeLayout.removeAllViews()
        nativeLayout.addView(adView)
        nativeLayout.visibility = View.VISIBLE
        AdViewHelper.hide(shimmerView)
    }
}
