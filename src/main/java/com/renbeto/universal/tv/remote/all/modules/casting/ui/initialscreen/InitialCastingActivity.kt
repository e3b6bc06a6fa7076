/*
 * Shows the casting options grid: it inflates GroupedLayoutBinding, starts BackgroundService and
 * attaches a click listener to each of six tiles, each listener receiving this activity and index
 * 0. The photos path sets mediaType to Image, then asks for the permission that
 * getRequiredPermission returns through permissionLauncher. The permission result is delivered to
 * a PermissionResultCallback that holds this activity.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.initialscreen

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GroupedLayoutBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.EventUtils
import app.media.browser.getRequiredPermission
import casting.ui.click.ActionClickListener
import casting.ui.click.AppSettingsClickListener
import casting.ui.click.AudioClickListener
import casting.ui.click.GoogleBrowserClickListener
import listeners.PermissionResultCallback
import casting.ui.click.VideoClickListener
import casting.ui.click.YoutubeBrowserClickListener
import app.media.browser.MediaType

@AndroidEntryPoint
class InitialCastingActivity : Hilt_InitialCastingActivity() {
    lateinit var binding: GroupedLayoutBinding
    var dialog: Dialog? = null
    @JvmField
    var mediaType: MediaType = MediaType.Audio
    /**
     * The launcher is registered in a field initializer, during construction. The Activity Result
     * API requires registration before the activity reaches STARTED, and registering later throws.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so the value is already set when the base
        // class's onCreate runs.
        analyticsPrefix = "CastingOptionsScreen"

        // Forces the window's decor view to be created before super.onCreate
        window.decorView
        super.onCreate(savedInstanceState)
        binding = GroupedLayoutBinding.inflate(
            layoutInflater
        )
        val root: View = binding.root
        setContentView(root)


        val serviceIntent = Intent(this, BackgroundService::class.java)
        // This runs on every onCreate, including recreation after a configuration change. Each
        // call to startService delivers another onStartCommand to the running service.
        startService(serviceIntent)

        binding.content1.setOnClickListener(ActionClickListener(this, 0))
        binding.boxTop.setOnClickListener(AudioClickListener(this, 0))
        binding.boxRoot.setOnClickListener(VideoClickListener(this, 0))
        binding.boxLeft.setOnClickListener(AppSettingsClickListener(this, 0))
        binding.boxMiddle.setOnClickListener(GoogleBrowserClickListener(this, 0))
        binding.boxBottom.setOnClickListener(YoutubeBrowserClickListener(this, 0))
    }

    /** Photos tile: asks for the image permission; PermissionResultCallback opens the media screen. */
    fun onActionClick() {
        EventUtils.logEvent(activity, "screen_casting_photo_click")
        mediaType = MediaType.Image
        // mediaType must be set before this launch, because the permission request is built from
        // its value.
        permissionLauncher.launch(mediaType.getRequiredPermission())
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
