package app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding.CardGridBinding
import app.ui.callbacks.AdHidingCallback
import app.ui.callbacks.AdLayoutCallback
import app.ui.load.LoadFragmentType
import com.renbeto.universal.tv.remote.all.ui.activities.load_fragment.LoadFragmentActivity

class MainFragment : HiltCategoryFragment()  {

    companion object {

        /**
         * Only the first call per fragment goes through the initial interstitial with a fixed
         * enable key; later calls use interEnableKey. function is wrapped into the callbacks on
         * both paths.
         */
        fun showInterstitial(fragment : MainFragment, interEnableKey: String, function: () -> Unit) {
            if (fragment.isFirstInterstitial) {
                // Cleared before the ad is requested, so a repeated click while it loads takes the
                // regular path.
                fragment.isFirstInterstitial = false
                fragment.myFullScreenAd.showInterstitialAd(
                    fragment.lifecycle,
                    fragment.lifecycleScope,
                    {fragment.getActivity()},
                    "MainFragment",
                    "MainFirstClickInterEnable",
                    "INTERSTITIAL_INITIAL",
                    "INTERSTITIAL_1",
                    BooleanActionFunction(function),
                    CallbackOrTypeRenderer(function, 0)
                )
            } else {

                fragment.myFullScreenAd.showAd(
                    fragment.lifecycle,
                    fragment.lifecycleScope,
                    {fragment.getActivity()},
                    "MainFragment",
                    interEnableKey,
                    "INTERSTITIAL_1",
                    DelegatingFunction(function, 0) ,
                    AdLayoutCallback(function, 1)
                )
            }
        }
    }
    fun openLoadFragment(type: LoadFragmentType) {
        val intent = Intent(getContext3(), LoadFragmentActivity::class.java).apply {
            // Only the enum name is sent, so renaming a LoadFragmentType constant changes the
            // extra's value.
            putExtra("FRAGMENT_KEY", type.name) // pass enum name
        }
        startActivity(intent)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardGridBinding

    /**
     * Not saved anywhere, so a recreated fragment starts with the initial interstitial again.
     */
    var isFirstInterstitial = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            CardGridBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageTag = "MyRemoteFrag"
        super.onViewCreated(view, savedInstanceState)

        monetizationInstall.startNativeAd("NATIVE_COMMON")

        // The banner goes into binding.row; the kind 0 supplier hides the content shimmer.
        myBannerAd.showBannerAd(
            getActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            "MainPageBannerEnable",
            "MainFragment",
            binding.row,
            ShimmerOrActivitySupplier(this, 0),
            AdHidingCallback(this, 1)
        )
        // A footer that already holds an ad needs no second NATIVE_MAIN request.
        if (binding.footer.childCount <= 0) {
            monetizationInstall.startNativeAd("NATIVE_MAIN")
        }




        // The presence check, binder and header hider all read binding, so they only work while
        // this view exists.
        getNativeAd().showNativeAd(
            lifecycle,
            getViewModel(),
            "MainPageNativeEnable",
            "MainFragment",
            "NATIVE_MAIN",
            NativeAdPresenceCheck(this, 0),
            NativeAdBinder(this),
            BottomAdHider(this, 0)
        )


        binding.title.setOnClickListener {
            openLoadFragment(LoadFragmentType.CastingSettings)

        }

        binding.cardRight.setOnClickListener {
            openLoadFragment(LoadFragmentType.MediaSettings)
        }

        binding.cardLeft.setOnClickListener {
            openLoadFragment(LoadFragmentType.WifiP2pSettings)
        }




    }


}
