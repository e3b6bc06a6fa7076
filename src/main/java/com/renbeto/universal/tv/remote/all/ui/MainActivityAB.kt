/*
 * Runs the app's main screen. onCreate inflates the injected binding, records that the tutorial
 * was shown, starts discovery and the app-open ad through the RemoteApp application object, and
 * sets up a ViewPager2 whose pages change only through the bottom bar buttons. onResume shows or
 * hides the share button from a stored purchase flag. showRatingDialog builds a bottom sheet, and
 * its rate and later buttons receive that dialog through a shared Ref holder. The two tint helpers
 * highlight one bottom bar item or reset the others.
 */
package com.renbeto.universal.tv.remote.all.ui

import ag.MainBinding
import ag.RatingDialogBinding
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import eh.AnalyticsLogger
import eh.ExitCountdownThread
import eh.LaterClickListener
import eh.RatingChangeListener
import eh.RatingDismissListener
import eh.ViewTintUtil
import fh.AppConfig
import fh.FirebaseFetcher
import if_.WindowColorUtil
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import nf.ActionClickListener
import nf.SettingsClickListener
import nf.ShareClickListener
import og.DialogClickListener
import sg.AnimationUtil
import yg.BaseActivity
import yg.CastClickListener
import yg.HomeClickListener
import yg.MainPagerAdapter
import yg.RecentClickListener

class MainActivityAB : BaseActivity() {

    /**
     * Every view this screen touches, including the pager and the bottom bar, comes from this one
     * binding.
     */
    @Inject lateinit var binding: MainBinding

    @Inject lateinit var fireBaseFetch: FirebaseFetcher



   override fun showRatingDialog() {
        var viewModel= ratingViewModel()
        val dialog = BottomSheetDialog(this)
        // This holder is filled with the dialog just below, and the rate and later listeners
        // receive the holder instead of the dialog itself.
        val dialog1 = Ref.ObjectRef<BottomSheetDialog>()

        val ratingBinding = RatingDialogBinding.inflate(layoutInflater)

        dialog.setContentView(ratingBinding.root)
        dialog.setCancelable(false)
       dialog.apply { dialog1.element=this }
         dialog.run {
            // Back press and outside taps are both disabled, so the user cannot close the sheet
            // those ways.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // The banner goes into the sheet's adFrame only as
            // AppConfig.isRatingDialogBannerEnabled allows.
            loadBanner(AppConfig.isRatingDialogBannerEnabled, ratingBinding.adFrame, getString(R.string.banner_ad_unit_id))


        }

        dialog.setOnDismissListener(RatingDismissListener(this))

        val ratingListener=RatingChangeListener(viewModel,this)
        ratingBinding.ratingBar.onRatingBarChangeListener =ratingListener

        ratingBinding.btnRate.setOnClickListener(
            DialogClickListener(this@MainActivityAB,1,dialog1))


           val laterListener = LaterClickListener(this@MainActivityAB, dialog1)

        ratingBinding.btnLater.setOnClickListener(laterListener)

        // When canShowRating is true, both buttons pulse, the countdown label is hidden and the
        // rate button is enabled. Otherwise ExitCountdownThread is started with the same binding.
        if (viewModel.preferences.canShowRating()){
            ratingBinding.btnRate.let {
                AnimationUtil.startPulse(it)
                AnimationUtil.startPulse(ratingBinding.btnLater)

                ratingBinding.tvExitingIn.visibility = View.GONE
                it.isEnabled=true
            }


        }else
          ExitCountdownThread(ratingBinding,this).start()

        // Once "KEY_USER_RATED" is true, the stars are hidden but both buttons stay. The default
        // of false keeps the stars visible for a user who has not rated.
        if(viewModel.preferences.sharedPreferences.getBoolean("KEY_USER_RATED",false))
            ratingBinding.ratingBar.visibility = View.GONE


        // Dialog.window is nullable, so the gray navigation color is applied only when a window
        // exists.
        dialog.window?.let { WindowColorUtil.applyNavigationColor( Color.GRAY,it )}
        dialog.show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This is written on every creation of the screen, so the flag stays true after the first
        // launch.
        appPreferences().sharedPreferences.edit().putBoolean("isTutorialShowed", true).apply()
        AnalyticsLogger.logScreenEvent(hostActivity(),"main_screen_launch")
        (RemoteApp.appContext as RemoteApp).initDiscoveryManager()
        fireBaseFetch.fetch(null)


        val adapter = MainPagerAdapter(supportFragmentManager, lifecycle)

        binding.viewPager.adapter = adapter
        // With swiping off, only the bottom bar listeners, which share this binding, can change
        // the page.
        binding.viewPager.isUserInputEnabled = false

        binding.homeButton.setOnClickListener(HomeClickListener(this@MainActivityAB, binding))
        binding.recentButton.setOnClickListener(
            RecentClickListener(
                this,
                INITIAL_STATE, binding
            )
        )

        binding.castButton.setOnClickListener(CastClickListener(this@MainActivityAB, binding))
        binding.actionButton.setOnClickListener(ActionClickListener(2,this@MainActivityAB))

        binding.settingsButton.setOnClickListener(SettingsClickListener(2,this@MainActivityAB))
        binding.shareButton.setOnClickListener(ShareClickListener(3,this@MainActivityAB))

        (RemoteApp.appContext as RemoteApp).initAppOpenAd()
        try{
            // Fails when the application context is not a RemoteApp
            RemoteApp.appContext as RemoteApp
        }catch (ex:Exception){
            // The original message is copied into a new Exception before logging, so only that
            // text is kept from the failure.
            AnalyticsLogger.logException(Exception("NetworkMonitoring exception in MainActivity \n ${ex.message}"))
        }

   }



    override fun onPause() {
        super.onPause()


        AnalyticsLogger.logEvent(hostActivity(),"Main_on_pause")
    }



    override fun onResume() {
        super.onResume()
       // This is read on each resume, so a changed flag takes effect when the user returns. A
       // missing key counts as not purchased.
       val appPurchased = appPreferences().sharedPreferences.getBoolean("AppPurhcased", false)
        if (appPurchased)
            binding.shareButton.visibility = View.GONE
        else
            binding.shareButton.visibility = View.VISIBLE

    }



    companion object{

    /**
     * This is passed to RecentClickListener as its starting value.
     */
    const val INITIAL_STATE=0

    }


    /**
     * The settings icon is swapped for the ic_settings drawable instead of being tinted. Any other
     * ImageView gets selected_icon_tint, as the label does.
     */
    fun TextView.tintText(imageView: ImageView) {
        val textIconTint= ContextCompat.getColor(hostActivity(), R.color.selected_icon_tint)

         ViewTintUtil.tintTextViews(textIconTint, this)
        if (imageView.id== R.id.settingsButton)
            imageView.setImageResource(R.drawable. ic_settings)
        else
            ViewTintUtil.tintImages(textIconTint, imageView)

    }

    /**
     * The recent icon is reset by loading recent_normal rather than by tinting. Settings, action
     * and share are not touched here.
     */
    fun tintNavigationViews() {
        val iconTint = ContextCompat.getColor(hostActivity(), R.color.unselected_icon_tint)
        val textViews: Array<out TextView> = arrayOf(binding.tvRemote, binding.tvCast, binding.tvRecent)
        ViewTintUtil.tintTextViews(iconTint, *textViews)
        val ImageViews: Array<out ImageView> = arrayOf(binding.ivRemote, binding.ivCast)
        ViewTintUtil.tintImages(iconTint, *ImageViews)

        binding.ivRecent.setImageResource(R.drawable. recent_normal)
    }

}
