/*
 * Provides a base fragment that holds injected ad loaders, preferences and an activity-scoped ad
 * view model, and logs a visit event each time its view is created. Subclasses set pageTag before
 * onViewCreated runs, because the event names are built from it, and an extra online-visit event
 * is logged while pingState holds true. The companion's View extension binds a click on the view
 * to an AdLauncher, which shows an interstitial first and then runs the given action.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import app.ads2.BannerAdLoader
import app.ads2.FullScreenAdComponent
import app.ads2.NativeAdLoader
import app.ads2.NativeAdViewModel
import app.ads4.AppAdsPlacements
import app.analytics.AppPreferences
import app.analytics.EventUtils
import app.analytics.ViewClickBinder
import app.connectivity.pingState
import javax.inject.Inject

open class AdFragment: BaseFragment() {
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    @Inject
    lateinit var myBannerAd: BannerAdLoader

    @Inject
    lateinit var myNativeAd: NativeAdLoader

    @Inject
    lateinit var myFullScreenAd: FullScreenAdComponent

    @Inject
    lateinit var monetizationInstall: app.ads2.AdLauncher

    @Inject
    lateinit var adConfig: AppAdsPlacements

    @Inject
    lateinit var sharedPref: AppPreferences

    val viewModel: NativeAdViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached here so subclasses can use them later; requireContext and requireActivity throw
        // if the fragment is not attached at this point.
        mContext = requireContext()
        mActivity = requireActivity()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUtils.logMessage(pageTag+"_visit")
        if(pingState.value){
            EventUtils.logMessage(pageTag+"_Online_visit")
        }
    }

    var pageTag = ""

    companion object {

        fun View.attachAdClick(
            fragment: AdFragment,
            lifecycleScope: LifecycleCoroutineScope,
            adShowActivity: FragmentActivity,
            adTag: String,
            placement: String,
            onClick: () -> Unit
        ) {

            // The ad group type is fixed to "INTERSTITIAL_1" and no extra ad key is passed.
            ViewClickBinder.bind(
                this,
                AdLauncher(
                    fragment, lifecycleScope,
                    adTag, placement, "INTERSTITIAL_1", null, adShowActivity, onClick
                )

            )
        }

    }


}
