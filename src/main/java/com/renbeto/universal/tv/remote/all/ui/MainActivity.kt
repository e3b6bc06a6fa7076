/*
 * Runs the landing screen. On creation it counts sessions in shared preferences and starts an
 * interstitial from the second session on. It also starts a Firebase Remote Config fetch and sets
 * up a one-page ViewPager2 with swiping turned off, plus click listeners for the tabs, cast,
 * settings and share buttons. A back press opens a bottom-sheet exit dialog that can't be
 * cancelled; it loads a native ad and either closes the whole task or dismisses itself. The Remote
 * Config update registration is kept in a field so onDestroy can remove it, and onResume hides the
 * share button once the purchase flag is set.
 */
package com.renbeto.universal.tv.remote.all.ui

import app.analytics.NativeAdBinder
import app.monetization.AdHolder
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.renbeto.universal.tv.remote.all.R
import app.tracking.AnalyticsTracker
import app.callbacks.FetchResultCallback
import app.callbacks.FetchUpdateCallback
import app.databinding.DialogExitLayoutBinding
import app.databinding.PagerScreenBinding
import display.setWindowColor
import app.extensions.show
import app.ui.onboarding.MainFragment
import javax.inject.Inject
import app.ui.listeners.CastClickListener
import app.ui.listeners.ExitCallback
import app.ui.listeners.FetchCallback
import app.ui.listeners.MainNavClickListener
import app.ui.listeners.RecentClickListener
import app.ui.listeners.RemoteClickListener
import app.ui.listeners.SettingsClickListener
import app.ui.listeners.ShareClickListener
import app.remoteconfig.ConfigCancelListener
import app.remoteconfig.ConfigCompleteListener
import app.remoteconfig.ConfigFailureListener
import app.remoteconfig.ConfigUpdateListener
import app.analytics.EventUtils
import app.remoteconfig.RemoteConfigManager
import app.analytics.AdFailureHandler
import utils.AdShimmerHandler
import app.analytics.DialogDismissListener
import utils.setColorCompat
import utils.tintColor

class MainActivity : Hilt_MainActivity() {


    /**
     * Assigned in onCreate, so it must not be read before onCreate has run.
     */
    lateinit var binding: PagerScreenBinding
    /**
     * Hilt supplies this, and onCreate passes it to both fetch callbacks as their tracker.
     */
    @Inject
    lateinit var fireBaseFetch: AnalyticsTracker

    /**
     * Back presses go only to the exit sheet; this override does not finish the activity itself.
     */
    override fun handleBackPress() {


        showExitDialogHome()

    }

    /**
     * Builds a new sheet on each call; since back and outside touches can't cancel it, the user
     * has to pick one of its two buttons.
     */
    private fun showExitDialogHome() {
        val exitCallback = ExitCallback()
        val bottomSheet = BottomSheetDialog(this)
        var dialog: BottomSheetDialog
        val bi = DialogExitLayoutBinding.inflate(layoutInflater)
        bottomSheet.setContentView(bi.root)
        bottomSheet.setCancelable(false)
        dialog = bottomSheet
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(DialogDismissListener())
        // The loaded result is cast to AdHolder before binding, so any other type throws
        // ClassCastException in onNativeAdLoaded.
        myNativeAd.loadNativeAdInto(
            lifecycle, adsViewModel, "ExitPageNativeEnable", "ExitDialog",
            onNativeAdLoaded = { NativeAdBinder(bi, this)(it as AdHolder) },
            onNativeAdFailed = AdFailureHandler(bi),
            isNativeShown = AdShimmerHandler(bi)
        )
        // Dismisses first, then finishAffinity finishes this activity and every activity below it
        // in the same task.
        bi.btnDone.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        // Dismiss is skipped while the activity is finishing, but exitCallback runs either way.
        bi.btnCancel.setOnClickListener {
            if (!isFinishing) dialog.dismiss()
            exitCallback()
        }
        // Both buttons are shown and Done is enabled each time the sheet is built, whatever state
        // the layout starts in.
        bi.btnDone.show()
        bi.btnCancel.show()
        bi.btnDone.isEnabled = true
        // The gray window color is applied only when the dialog has a window; with a null window
        // the step is skipped.
        dialog.window?.let { setWindowColor(Color.GRAY, it) }
        dialog.show()
    }
    /**
     * Holds the page the adapter created most recently and stays null until createFragment first
     * runs.
     */
    var mainFragment: MainFragment? = null
    /**
     * Stays null if Remote Config setup throws or returns no instance, and the safe call in
     * onDestroy allows for that.
     */
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null


    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?){
        analyticsPrefix = "LandingScreen"

        // Forces the decor view to be created before super.onCreate
        window.decorView

        super.onCreate(savedInstanceState)
        binding = PagerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // The interstitial needs a stored count above zero, so the first launch shows none. The
        // count is read here, before the increment below.
        val installAds = monetizationInstall
        if (sharedPref.prefs.getInt("sessionCountNew", 0) > 0) {
            installAds.startInterAd("INTERSTITIAL_1")
        }
        val sessionCount = sharedPref.prefs.getInt("sessionCountNew", 0)
        // Example: a stored 2 becomes 3. apply writes to disk in the background but updates the
        // in-memory value at once.
        sharedPref.prefs.edit().putInt("sessionCountNew", sessionCount + 1).apply()
        // Marks the tutorial as shown on every landing launch.
        sharedPref.prefs.edit().putBoolean("isTutorialShowed1", true).apply()
        EventUtils.sendEvent(activity, "main_screen_launch")
        // Inside apply, this is the injected tracker, which both fetch callbacks receive.
        fireBaseFetch.apply {
            val onFetch = FetchCallback()
            val onFetchResult = FetchResultCallback(onFetch, this)
            val onUpdate = FetchUpdateCallback(this, 0)
            try {
                // If start itself throws, listener is not yet set, so the catch's onError call is
                // skipped by the safe call.
                RemoteConfigManager.start(10L)
                RemoteConfigManager.listener = onFetchResult
                RemoteConfigManager.remoteConfig = FirebaseRemoteConfig.getInstance()
                val message = "Remote Config Is Ok " + (RemoteConfigManager.remoteConfig != null)
                if (RemoteConfigManager.remoteConfig == null) {
                    Log.e("configs", "Config:$message")
                } else {
                    Log.d("configs", "Config:$message")
                }
                val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                settingsBuilder.setFetchTimeoutInSeconds(10L)
                // A one-second minimum interval makes nearly every launch fetch from the server
                // instead of reusing cached values, and a fetch gives up after ten seconds.
                settingsBuilder.setMinimumFetchIntervalInSeconds(1L)
                RemoteConfigManager.remoteConfig?.setConfigSettingsAsync(settingsBuilder.build())
                RemoteConfigManager.remoteConfig?.ensureInitialized()
                // Results arrive later through the three task listeners; onCreate goes on to the
                // pager setup without waiting.
                RemoteConfigManager.remoteConfig?.fetchAndActivate()
                    ?.addOnCompleteListener(ConfigCompleteListener())
                    ?.addOnCanceledListener(ConfigCancelListener())
                    ?.addOnFailureListener(ConfigFailureListener())
                // The realtime update listener stays active until onDestroy removes it.
                configUpdateRegistration = RemoteConfigManager.remoteConfig?.addOnConfigUpdateListener(ConfigUpdateListener(onUpdate))
            } catch (e: Exception) {
                val message = "Firebase is not initialized: " + e.message
                Log.e("configs", "Config:$message")
                RemoteConfigManager.listener?.onError("Firebase is not initialized")
                // On any exception the manager is stopped and no update listener is registered.
                RemoteConfigManager.stop()
            }
        }



        val viewP = binding.pager
        val adapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        viewP.adapter = adapter

        // Swiping is off, so only the tab listeners can change what is shown.
        viewP.isUserInputEnabled = false
        binding.castContainer.setOnClickListener(CastClickListener(this, binding))
        binding.tabContainer3.setOnClickListener(RecentClickListener(this, binding))
        binding.tabContainer2.setOnClickListener(RemoteClickListener(this, binding))
        binding.tabContainer1.setOnClickListener(MainNavClickListener(this, 0))
        binding.settingsButton.setOnClickListener(SettingsClickListener(this))
        binding.btnShare.setOnClickListener(ShareClickListener(this, 0))






    }

    override fun onPause() {
        super.onPause()
        EventUtils.logEvent(activity, "Main_on_pause")
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so realtime updates no longer reach
        // callbacks built around this activity.
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so a purchase made elsewhere hides the share button when
        // the user comes back.
        if (sharedPref.prefs.getBoolean("AppPurhcased", false)){
            binding.btnShare.visibility = View.GONE
        }else{
            binding.btnShare.visibility = View.VISIBLE

        }
    }

    /**
     * An inner class, so createFragment can store its page in the activity's mainFragment.
     */
    inner class MainPagerAdapter(fm: FragmentManager, lc: Lifecycle) :
        FragmentStateAdapter(fm, lc) {
        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment {
            // Every position gets a new MainFragment, and it replaces whatever mainFragment held
            // before.
            mainFragment = when (position) {
                0 -> MainFragment()
                else -> MainFragment()
            }
            return mainFragment as MainFragment
        }
    }

    /**
     * Sets one tab's label and icon to claret. The imageView3 icon is swapped for a selected
     * drawable rather than tinted, and other tabs keep their colors.
     */
    fun updateTabStyle(textView: TextView, imageView: ImageView) {

        val selectedColor = ContextCompat.getColor(activity, R.color.claret)

        fun setSelectedStatus(selectedTextView: TextView, selectedImageView: ImageView) {
            setColorCompat(selectedColor, selectedTextView)
            if (selectedImageView.id == R.id.imageView3) {
                selectedImageView.setImageResource(R.drawable.recent_selected)
            } else {
                tintColor(selectedColor, selectedImageView)
            }
        }

        setSelectedStatus(textView, imageView)
    }

    //Applying the theme
    fun applyThemeColors() {
        // Sets the listed labels and icons back to white and puts the unselected recent drawable
        // on imageView3, undoing updateTabStyle for those views.
        val selectedColor = ContextCompat.getColor(activity, R.color.white)
        setColorCompat(selectedColor, binding.textView1, binding.textView2, binding.tvCount)
        tintColor(selectedColor, binding.imageViewAi, binding.imageView2)
        binding.imageView3.setImageResource(R.drawable.recent_select)
    }

}
