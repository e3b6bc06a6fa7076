/*
 * Runs a feedback form screen: onCreate inflates the form, starts a native ad load, then hands the
 * form's toggle and two tap targets to callback objects built with the binding or this activity.
 * Back press and the toolbar home item both finish the activity.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.os.Bundle
import android.view.MenuItem
import app.analytics.KeyboardHelper
import app.ui.callbacks.AdHidingCallback
import app.ui.callbacks.AdLayoutCallback
import app.ui.callbacks.FeedbackCloseOrShareClick
import app.ui.callbacks.FeedbackKeyboardToggle
import app.ui.callbacks.FeedbackSendClickListener
import callbacks.NativeAdViewCallback
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsFormBinding
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {


    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsFormBinding

    /**
     * Hilt fills this during super.onCreate, so it cannot be used before that call.
     */
    @Inject
    lateinit var keyboardHelper: KeyboardHelper

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate, so the value is already in place while the base onCreate
        // runs.
        analyticsPrefix ="FeedbackScreen"

        window.decorView

        super.onCreate(savedInstanceState)

        binding = SettingsFormBinding.inflate(layoutInflater)

        setContentView(binding.root)


        myNativeAd.loadNativeAdInto(
            this.lifecycle,
            adsViewModel,
            "FeedBackPageNativeEnable",
            "FeedbackActivity",
            onNativeAdFailed = AdHidingCallback(this, 0),
            onNativeAdLoaded = AdLayoutCallback(0, this),
            isNativeShown = NativeAdViewCallback(this, 0)
        )

                // The toggle and send callbacks are built with binding, so they are attached only
                // after it is inflated.
                binding.option5.setOnCheckedChangeListener(
                FeedbackKeyboardToggle(binding, this)
        )


        binding.title.setOnClickListener(
                FeedbackSendClickListener(binding, this)
        )

        binding.icon.setOnClickListener(
            FeedbackCloseOrShareClick(this, 0)
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar up arrow; any other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
