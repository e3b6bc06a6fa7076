/*
 * Builds the casting screen's view binding by hand from an inflated layout, then wires its ads and
 * five media tabs. onCreateView looks up each required child view in turn and throws with the
 * resource name of the first one missing. onViewCreated depends on binding already being set.
 * After setting pageTag and calling the base class, it requests a banner and a native ad with
 * callbacks that hide the ad frame, starts BackgroundService, and attaches an ad-gated click
 * action to each tab. CastingClickLambda writes mediaType and then launches pickerLauncher, whose
 * results go to a PermissionResultListener holding this fragment.
 */
package app.ui.onboarding

import app.ui.callbacks.RemoteKeyAction
import app.ui.callbacks.RemoteViewAction
import app.ui.callbacks.SamsungLayoutAction
import app.ui.callbacks.RemoteScreenAction
import app.ui.callbacks.AdLoadCallback
import app.ui.callbacks.BrandsAndHomeAction
import app.databinding.CastingMainBinding
import app.databinding.ShimmerFrameContainerBinding
import app.databinding.ShimmerPlaceholderBinding
import app.media.browser.MediaType
import app.ads2.BannerAdLoader
import app.ads2.NativeAdLoader
import com.facebook.shimmer.ShimmerFrameLayout
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

/**
 * Casting hub screen; ads and tab clicks are set up only in onViewCreated, after onCreateView has
 * filled binding.
 */
class CastingMainFragment : HiltCallbackFragment() {

    /**
     * Assigned only in onCreateView, and only after every required view was found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CastingMainBinding

    /**
     * Registered in the field initializer because an activity-result launcher has to be registered
     * before the fragment is created; launching it with a permission string starts a runtime
     * permission request.
     */
    @SuppressLint("StringFormatInvalid")
    val pickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this))

    var dialog: Dialog? = null

    /** The "grant storage access" dialog PermissionResultListener shows after a rationale denial. */
    lateinit var storagePermission: Dialog
    /**
     * Starts as Audio; the photo tab's action replaces it with Image before launching the
     * permission request.
     */
    var mediaType: MediaType = MediaType.Audio

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The layout is inflated without attaching it to group, because the framework attaches the
        // returned root itself.
        val view = inflater.inflate(2131624118, group, false)
        // Id of the first required view that is missing, reported in the error below
        var missingId = 2131427414
        // Each failed lookup does return@run, which skips to the throw below with missingId naming
        // that view; only when all lookups succeed does the block return root out of onCreateView.
        run {
            val adFrame = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427414) as RelativeLayout? ?: return@run
            missingId = 2131427415
            // Views checked here but not kept are still required, so a layout without them fails
            // as soon as it is inflated.
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427415) as RelativeLayout? ?: return@run
            missingId = 2131427469
            val shimmerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427469) ?: return@run
            val shimmer = ShimmerFrameContainerBinding.bind(shimmerView)
            missingId = 2131427470
            val bannerView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427470) as LinearLayout? ?: return@run
            missingId = 2131427593
            val clAudios = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427593) as ConstraintLayout? ?: return@run
            missingId = 2131427611
            val clGoogle = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427611) as ConstraintLayout? ?: return@run
            missingId = 2131427651
            val clPhotos = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427651) as ConstraintLayout? ?: return@run
            missingId = 2131427690
            val clVideos = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427690) as ConstraintLayout? ?: return@run
            missingId = 2131427697
            val clYoutube = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131427697) as ConstraintLayout? ?: return@run
            // The root is cast without a null check, so a layout whose root is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            val root = view as ConstraintLayout
            missingId = 2131428086
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428086) as AppCompatImageView? ?: return@run
            missingId = 2131428197
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428197) as AppCompatImageView? ?: return@run
            missingId = 2131428385
            val nativeContainer = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428385) as RelativeLayout? ?: return@run
            missingId = 2131428386
            val placeholderView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428386) ?: return@run
            val placeholder = ShimmerPlaceholderBinding.bind(placeholderView)
            missingId = 2131428746
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428746) as AppCompatTextView? ?: return@run
            missingId = 2131428747
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428747) as AppCompatTextView? ?: return@run
            missingId = 2131428802
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428802) as AppCompatTextView? ?: return@run
            missingId = 2131428842
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428842) as AppCompatTextView? ?: return@run
            missingId = 2131428867
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428867) as AppCompatTextView? ?: return@run
            missingId = 2131428868
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428868) as AppCompatTextView? ?: return@run
            missingId = 2131428935
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428935) as AppCompatTextView? ?: return@run
            missingId = 2131428936
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428936) as AppCompatTextView? ?: return@run
            missingId = 2131428945
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428945) as AppCompatTextView? ?: return@run
            missingId = 2131428959
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131428959) as AppCompatTextView? ?: return@run
            // binding is set just before returning, and it takes only the views that this fragment
            // and its callbacks use.
            binding = CastingMainBinding(
                root,
                adFrame,
                shimmer,
                bannerView,
                clAudios,
                clGoogle,
                clPhotos,
                clVideos,
                clYoutube,
                nativeContainer,
                placeholder
            )
            return root
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Set before super.onViewCreated so the value is in place when the base class's own setup
        // runs.
        pageTag = "CastingMainFrag"
        super.onViewCreated(view, bundle)

        // The banner goes into binding.bannerView; both callbacks receive this fragment, and
        // MediaDialogLambda with kind 0 hides binding.adFrame.
        myBannerAd.showBannerAd(
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            "ScreenCastingBannerEnable",
            "CastingFragment",
            binding.bannerView,
            BannerCallbackLambda(this, 0),
            MediaDialogLambda(this, 0))

        // Loading is tied to the view's lifecycle, and if the native ad fails, AdFrameHideLambda2
        // hides binding.adFrame.
        myNativeAd.loadNativeAdInto(
            lifecycle,
            viewModel,
            "ScreenCastingNativeEnable",
            "CastingFragment",
            isNativeShown = { RemoteScreenAction(this, 2)() as Boolean },
            onNativeAdLoaded = { AdLoadCallback(this, 1)(it) },
            onNativeAdFailed = AdFrameHideLambda2(this)
        )

        // Start the service
        requireContext().startService(Intent(requireContext(), BackgroundService::class.java))

        // Each tab registers its own enable key, and the action runs through attachAdClick; for
        // photos it is CastingClickLambda kind 0, which sets mediaType to Image and launches
        // pickerLauncher.
        binding.clPhotos.attachAdClick(
            this,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingPhotosTabInterEnable",
            { CastingClickLambda(this, 0)() }
        )
        // RemoteKeyAction and SamsungLayoutAction are passed as objects rather than wrapped in
        // lambdas, so they must already match the action type attachAdClick accepts.
        binding.clVideos.attachAdClick(
            this,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingVideoTabInterEnable",
            RemoteKeyAction(2, this)
        )
        binding.clAudios.attachAdClick(
            this,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingAudioTabInterEnable",
            { RemoteViewAction(2, this)() }
        )
        binding.clGoogle.attachAdClick(
            this,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingGoogleTabInterEnable",
            SamsungLayoutAction(1, this)
        )
        binding.clYoutube.attachAdClick(
            this,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingYoutubeTabInterEnable",
            { BrandsAndHomeAction(this, 2).invoke() }
        )
    }
}
