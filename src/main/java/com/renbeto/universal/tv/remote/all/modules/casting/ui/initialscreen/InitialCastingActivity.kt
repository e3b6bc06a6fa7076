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
import app.contracts.c_2
import casting.ui.click.ActionClickListener
import casting.ui.click.AudioClickListener
import casting.ui.click.GoogleBrowserClickListener
import listeners.PermissionResultCallback
import casting.ui.click.VideoClickListener
import casting.ui.click.YoutubeBrowserClickListener
import app.media.browser.MediaType
import remote.RokuRemoteBinding

@AndroidEntryPoint
class InitialCastingActivity : Hilt_InitialCastingActivity() {
    lateinit var binding: GroupedLayoutBinding
    var dialog: Dialog? = null
    var castType: MediaType = MediaType.Audio
    @SuppressLint("StringFormatInvalid")
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(c_2(), PermissionResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "CastingOptionsScreen"

        // Forces the window's decor view to be created before super.onCreate
        window.decorView
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before the click listeners below read
        // it.
        binding = GroupedLayoutBinding.inflate(
            layoutInflater
        )
        val root: View = binding.root
        setContentView(root)


        // Runs on every onCreate, including recreation; a service already running is not
        // duplicated but gets onStartCommand again.
        val serviceIntent = Intent(this, BackgroundService::class.java)
        startService(serviceIntent)

        binding.contentLayout.setOnClickListener(ActionClickListener(this, 0))
        binding.topLayout.setOnClickListener(AudioClickListener(this, 0))
        binding.rightLayout.setOnClickListener(VideoClickListener(this, 0))
        // Only this listener is given 1; the rest get 0.
        binding.leftLayout.setOnClickListener(RokuRemoteBinding(this, 1))
        binding.middleLayout.setOnClickListener(GoogleBrowserClickListener(this, 0))
        binding.bottomLayout.setOnClickListener(YoutubeBrowserClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
