/*
 * Runs the settings screen. onCreate inflates the layout and requests a banner ad. It also
 * restores the dark-mode switch and the saved language's name and flag, then gives each row its
 * own listener object that receives this activity. onResume logs a resume event and recomputes
 * which rows are visible, from installed packages and a stored purchase flag; onPause logs a pause
 * event. Preferences are read through sharedPref, and openUrl opens a link in a viewer only when a
 * connection is reported.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import app.ui.callbacks.AppState
import common.BannerFailedAction
import app.ui.callbacks.CastingSettingsClickListener
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.FeedbackCloseOrShareClick
import app.ui.callbacks.FeedbackPrivacyClick
import common.LoadingFlagCallback
import app.ui.callbacks.MediaOptionsClickHandler
import app.ui.callbacks.MultiModeClickListener
import app.ui.callbacks.SettingsDarkModeListener
import app.ui.callbacks.SettingsExoPlayerClickListener
import app.ui.callbacks.SettingsFeedbackClickListener
import app.ui.callbacks.SettingsPrivacyClickListener
import app.ui.callbacks.SettingsResultCallback
import app.ui.callbacks.SettingsShimmerAction
import app.ui.callbacks.SettingsWifiP2pClickListener
import app.ui.callbacks.ToolbarClickHandler
import app.model.LanguageModel
import app.analytics.EventUtils
import app.analytics.LanguageList
import app.analytics.loadingFlag
import app.databinding.ActivitySettingsBinding
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.renbeto.universal.tv.remote.all.R
import java.util.ArrayList

class SettingsActivity : Hilt_SettingsActivity(){
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so the
     * listeners and onResume depend on onCreate having run first.
     */
    lateinit var binding: ActivitySettingsBinding


    /**
     * Registered in a property initializer, during construction, which satisfies the rule that
     * activity-result launchers be registered before the activity reaches STARTED; each result is
     * passed to a SettingsResultCallback bound to this activity.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))

    /**
     * Both branches finish the activity; the only difference is that a set AppState.enabled flag
     * is cleared first, so later readers of AppState see it as false.
     */
    override fun handleBackPress() {
        if (AppState.enabled) {
            AppState.enabled = false
            finish()
        } else {
            finish()
        }
    }


    /**
     * With no reported internet capability, no intent is started and a no-connection toast is
     * shown instead; otherwise the URL is parsed into an ACTION_VIEW intent for whichever
     * installed app handles it.
     */
    fun openUrl(url: String) {
        if (internetController.hasInternetCapability()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }else{
            EventUtils.showSafeToast(activity, getString(R.string.noconnection))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "SettingScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        //---------------- load banner ad ------------------
        myBannerAd.showBannerAd(
            activity,
            "ca-app-pub-0000000000000000/0000000000",
            "SettingPageBannerEnable",
            "SettingsActivity",
            binding.bannerView,
            { SettingsShimmerAction(this, 0)() },
            BannerFailedAction(this, 0)
        )


        binding.backButton.setOnClickListener(ToolbarClickHandler(this, 1))
        // The flag is filled from the stored dark-mode preference before LoadingFlagCallback is
        // attached to it further down.
        loadingFlag.value = sharedPref.isDarkMode()
        // The switch is on in light mode, the inverse of isDarkMode, as SettingsDarkModeListener
        // stores key_is_dark_mode as the inverse of isChecked. It is set before the listener is
        // attached, so this initial value does not fire SettingsDarkModeListener.
        binding.darkModeSwitch.isChecked = !sharedPref.isDarkMode()
        binding.darkModeSwitch.setOnCheckedChangeListener(
            SettingsDarkModeListener(
                this
            )
        )
        loadingFlag.observe(activity, Observer(LoadingFlagCallback(0)))


        // When no language has been saved yet, "English" is shown.
        val language = sharedPref.prefs.getString("selectedLanguage", "English")
        binding.languageText.text = language.toString()

        val languages: ArrayList<LanguageModel> = LanguageList.languages
        val selectedLanguageName = sharedPref.prefs.getString("selectedLanguage", "English").toString()
        // Falls back to the first language when the saved one is not in the list
        val position = (0 until LanguageList.loadLanguages().size).find { i ->
                LanguageList.loadLanguages()[i].name == selectedLanguageName
            }?: 0

        val selectedFlag = LanguageList.loadLanguages()[position].flag
        binding.languageFlag.setImageResource(selectedFlag)

        binding.versionText.text = "5.0.5"

        binding.premiumLayout.setOnClickListener(
            MultiModeClickListener(
                this, 0
            )
        )
        binding.privacyLayout.setOnClickListener(FeedbackPrivacyClick(this, 1))
        binding.privacySettingsLayout.setOnClickListener(
            SettingsPrivacyClickListener(
                this, 0
            )
        )
        binding.dialogLayout.setOnClickListener(
            DialogClickListener(
                this, 0
            )
        )
        binding.feedbackLayout.setOnClickListener(
            SettingsFeedbackClickListener(
                this
            )
        )
        binding.mediaOptionsLayout.setOnClickListener(
            MediaOptionsClickHandler(
                this, 0
            )
        )
        binding.shareLayout.setOnClickListener(FeedbackCloseOrShareClick(this, 1))
        binding.castingLayout.setOnClickListener(CastingSettingsClickListener(this, 0))
        binding.translatorAppLayout.setOnClickListener(
            SettingsExoPlayerClickListener(
                this, 0
            )
        )
        binding.screenMirrorAppLayout.setOnClickListener(
            SettingsWifiP2pClickListener(
                this, 0
            )
        )
    }

    override fun onPause() {
        super.onPause()
        EventUtils.logEvent(activity, "Setting_on_pause")
    }

    /**
     * Visibility is recomputed on every resume, so returning from elsewhere after installing a
     * checked package or buying premium hides the matching row without recreating the screen.
     */
    override fun onResume() {
        super.onResume()
        EventUtils.logEvent(activity, "Setting_on_resume")
        // The row is visible only while the given package is not installed on the device.
        if (!AppInstallChecker.isAppInstalled(activity, "com.nas.voice.text.translate.app.language.translator.word.speak.translation")) {
            binding.translatorAppLayout.visibility = View.VISIBLE
        } else {
            binding.translatorAppLayout.visibility = View.GONE
        }
        if (!AppInstallChecker.isAppInstalled(activity, "com.screenmirroring.tvcast.screen.mirror.mirrorcast.tet")) {
            binding.screenMirrorAppLayout.visibility = View.VISIBLE
        } else {
            binding.screenMirrorAppLayout.visibility = View.GONE
        }
        // A missing AppPurhcased key counts as false, so the premium row stays visible until the
        // stored flag is true.
        if (sharedPref.prefs.getBoolean("AppPurhcased", false)) binding.premiumLayout.visibility = View.GONE  else binding.premiumLayout.visibility = View.VISIBLE
    }

    companion object{
        const val DEFAULT_FLAG=0
    }


}
