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
import app.ads.attachAdClick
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
import androidx.lifecycle.lifecycleScope

/**
 * Casting home screen. Photo, video, audio, Google and YouTube tabs each go through attachAdClick,
 * alongside a banner slot and a native ad slot.
 */
class CastingMainFragment : HiltCallbackFragment() {

    lateinit var binding: CastingMainBinding

    /**
     * Registered during construction because activity result launchers must be registered before
     * the fragment starts. Results go to PermissionResultListener.
     */
    @SuppressLint("StringFormatInvalid")
    val pickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(j.c_2(), PermissionResultListener(this))

    var dialog: Dialog? = null
    /**
     * Starts as Audio. The photo tab overwrites it with IMAGE before launching the permission
     * request.
     */
    var mediaType: MediaType = MediaType.Audio

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated with attachToRoot false, so the fragment container attaches the returned root
        // itself.
        val view = inflater.inflate(2131624118, group, false)
        // Id of the first required view that is missing, reported in the error below
        var missingId = 2131427414
        // Same lookup pattern as the media sheet: each id is recorded first, a null ends the run
        // block, and the throw below names the missing view.
        run {
            val adFrame = X0.b_2.a(2131427414, view) as RelativeLayout? ?: return@run
            missingId = 2131427415
            X0.b_2.a(2131427415, view) as RelativeLayout? ?: return@run
            missingId = 2131427469
            // Already non-null here, but the cast throws ClassCastException if the view is not a
            // ShimmerFrameLayout.
            val shimmerView = X0.b_2.a(2131427469, view) ?: return@run
            val shimmer = ShimmerFrameContainerBinding(shimmerView as ShimmerFrameLayout)
            missingId = 2131427470
            val bannerView = X0.b_2.a(2131427470, view) as LinearLayout? ?: return@run
            missingId = 2131427593
            val clAudios = X0.b_2.a(2131427593, view) as ConstraintLayout? ?: return@run
            missingId = 2131427611
            val clGoogle = X0.b_2.a(2131427611, view) as ConstraintLayout? ?: return@run
            missingId = 2131427651
            val clPhotos = X0.b_2.a(2131427651, view) as ConstraintLayout? ?: return@run
            missingId = 2131427690
            val clVideos = X0.b_2.a(2131427690, view) as ConstraintLayout? ?: return@run
            missingId = 2131427697
            val clYoutube = X0.b_2.a(2131427697, view) as ConstraintLayout? ?: return@run
            val root = view as ConstraintLayout
            missingId = 2131428086
            X0.b_2.a(2131428086, view) as AppCompatImageView? ?: return@run
            missingId = 2131428197
            X0.b_2.a(2131428197, view) as AppCompatImageView? ?: return@run
            missingId = 2131428385
            val nativeContainer = X0.b_2.a(2131428385, view) as RelativeLayout? ?: return@run
            missingId = 2131428386
            val placeholderView = X0.b_2.a(2131428386, view) ?: return@run
            val placeholder = ShimmerPlaceholderBinding.bind(placeholderView)
            missingId = 2131428746
            X0.b_2.a(2131428746, view) as AppCompatTextView? ?: return@run
            missingId = 2131428747
            X0.b_2.a(2131428747, view) as AppCompatTextView? ?: return@run
            missingId = 2131428802
            X0.b_2.a(2131428802, view) as AppCompatTextView? ?: return@run
            missingId = 2131428842
            X0.b_2.a(2131428842, view) as AppCompatTextView? ?: return@run
            missingId = 2131428867
            X0.b_2.a(2131428867, view) as AppCompatTextView? ?: return@run
            missingId = 2131428868
            X0.b_2.a(2131428868, view) as AppCompatTextView? ?: return@run
            missingId = 2131428935
            X0.b_2.a(2131428935, view) as AppCompatTextView? ?: return@run
            missingId = 2131428936
            X0.b_2.a(2131428936, view) as AppCompatTextView? ?: return@run
            missingId = 2131428945
            X0.b_2.a(2131428945, view) as AppCompatTextView? ?: return@run
            missingId = 2131428959
            X0.b_2.a(2131428959, view) as AppCompatTextView? ?: return@run
            // binding is lateinit and assigned only here. Reading it before onCreateView completes
            // throws UninitializedPropertyAccessException. The ad callbacks attached in
            // onViewCreated rely on this having run.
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Assigned before super.onViewCreated, so the value is already set when the base
        // implementation runs.
        pageTag = "CastingMainFrag"
        super.onViewCreated(view, bundle)

        // MediaDialogLambda with kind 0 is passed as the last callback; it hides binding.adFrame
        // through AdViewHelper.
        BannerAdLoader.showBannerAd(
            myBannerAd,
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            "ScreenCastingBannerEnable",
            "CastingFragment",
            binding.bannerView,
            BannerCallbackLambda(this, 0),
            MediaDialogLambda(this, 0))

        // AdFrameHideLambda2 is the failure handler, so an error while loading the native ad hides
        // the same ad frame.
        NativeAdLoader.load(
            getNativeAd(),
            lifecycle,
            vm,
            "ScreenCastingNativeEnable",
            "CastingFragment",
            null,
            RemoteScreenAction(this, 2),
            AdLoadCallback(this, 1),
            AdFrameHideLambda2(this),
            112
        )

        // Start the service
        requireContext().startService(Intent(requireContext(), BackgroundService::class.java))

        // Every tab shares the "CastingFragment" placement but has its own enable key. The lambda
        // passed last is that tab's action, and for photos it sets mediaType to IMAGE.
        attachAdClick(
            binding.clPhotos,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingPhotosTabInterEnable",
            CastingClickLambda(this, 0)
        )
        attachAdClick(
            binding.clVideos,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingVideoTabInterEnable",
            RemoteKeyAction(this, 2)
        )
        attachAdClick(
            binding.clAudios,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingAudioTabInterEnable",
            RemoteViewAction(this, 2)
        )
        attachAdClick(
            binding.clGoogle,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingGoogleTabInterEnable",
            SamsungLayoutAction(this, 1)
        )
        attachAdClick(
            binding.clYoutube,
            lifecycleScope,
            requireActivity(),
            "CastingFragment",
            "CastingYoutubeTabInterEnable",
            BrandsAndHomeAction(this, 2)
        )
    }
}
