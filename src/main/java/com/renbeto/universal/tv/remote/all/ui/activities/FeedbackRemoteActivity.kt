/*
 * Runs the remote feedback screen: onCreate inflates its layout, starts a native ad load, logs a
 * launch event, and binds four views to click handlers built with this activity. Back press
 * finishes the activity.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.os.Bundle
import app.analytics.EventUtils
import app.ui.callbacks.ActionClickHandler
import app.ui.callbacks.AdLoadFailureHandler
import app.ui.callbacks.FeedbackNativeAdCallback
import app.ui.callbacks.FeedbackOrAdCallback
import app.ui.callbacks.PopupMenuClickHandler
import app.ui.callbacks.ToolbarClickHandler
import app.ui.callbacks.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginFormBinding

@AndroidEntryPoint
class FeedbackRemoteActivity : Hilt_FeedbackRemoteActivity() {

    lateinit var binding: LoginFormBinding

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        analyticsPrefix = "FeedbackRemoteScreen"

        // Reading decorView makes the window build its decor view now, before super.onCreate; the
        // value is not kept.
        window.decorView

        super.onCreate(savedInstanceState)

        binding = LoginFormBinding.inflate(layoutInflater)

        setContentView(binding.root)


        myNativeAd.loadNativeAdInto(
            this.lifecycle,
            adsViewModel,
            "FeedBackRemoteNativeEnable",
            "FeedBackRemoteActivity",
            onNativeAdLoaded = FeedbackNativeAdCallback(this),
            isNativeShown = { FeedbackOrAdCallback(this, 0)() as Boolean },
            onNativeAdFailed = AdLoadFailureHandler(this)
        )

        // Runs on every onCreate, so a recreated activity, for example after rotation, logs the
        // launch again.
        EventUtils.logEvent(activity, "RemoteFeedback_Screen_Launch")


        binding.form.setOnClickListener(
            PopupMenuClickHandler(this, 0)
        )

        binding.status.setOnClickListener(
            ToolbarClickHandler(this, 0)
        )

        binding.logo.setOnClickListener(
            ActionClickHandler(this, 0)
        )

        binding.avatar.setOnClickListener(
            ViewClickListener(this, 0)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
