/*
 * Shows whether notification and media permissions are granted, lets the user request each one,
 * and moves on to BoardingActivity. updatePermissionState is the shared refresh point for the
 * status views and start button, and it can optionally navigate. PermissionManager is created
 * lazily, and its two result launchers are registered in onCreate. Each listener reacts only to
 * its own PermissionType by refreshing without navigating. Start proceeds only when both
 * permissions are granted, while skip always proceeds.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.renbeto.universal.tv.remote.all.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PermissionLayoutBinding
import app.monetization.AdHolder
import app.monetization.AdLayoutType
import app.monetization.NativeAdRenderer
import permissions.hasMediaPermission
import permissions.hasNotificationPermission
import settings.SettingsResultHandler
import utils.PermissionCallback
import utils.PermissionManager
import utils.PermissionResultHandler
import utils.PermissionType
import utils.bindSafeClick

@AndroidEntryPoint

class PermissionActivity : Hilt_PermissionActivity() {
    /**
     * Lazy inflation means setContentView in onCreate creates the binding, and later accesses
     * reuse that instance.
     */
    val binding by lazy { PermissionLayoutBinding.inflate(layoutInflater) }
    val launchers by lazy {
        PermissionManager(this)
    }

    /**
     * Back navigates only when both permissions are granted. Otherwise it only refreshes the views
     * and stays.
     */
    override fun handleBackPress() {
        updatePermissionState(hasMediaPermission() && hasNotificationPermission())
    }

    /**
     * A granted permission makes its allow link INVISIBLE (keeping its space) and shows its done
     * icon. A missing one shows the link and sets the icon to GONE. When isNavigate is true it
     * opens BoardingActivity regardless of the grants.
     */
    fun updatePermissionState(isNavigate: Boolean) {
        val isMediaGranted = hasMediaPermission()
        val isNotificationEnabled = hasNotificationPermission()
        binding.tvAllow.visibility =
            if (isNotificationEnabled) View.INVISIBLE else View.VISIBLE

        binding.tvAllowStorage.visibility =
            if (isMediaGranted) View.INVISIBLE else View.VISIBLE

        binding.ivDone.visibility =
            if (isNotificationEnabled) View.VISIBLE else View.GONE

        binding.ivDoneStorage.visibility =
            if (isMediaGranted) View.VISIBLE else View.GONE

        updateStartButton()
        if (isNavigate) {
            val intent = Intent(activity, BoardingActivity::class.java)
            intent.putExtra("isFromSplash", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Ignores results for other types, so only a storage result refreshes the screen.
     */
    class StoragePermissionListener(private val activity: PermissionActivity) :
        PermissionCallback {

        override fun onPermissionResult(type: PermissionType) {
            if (type == PermissionType.STORAGE) {
                activity.updatePermissionState(false)
            }
        }
    }

    /**
     * Ignores results for other types, so only a notification result refreshes the screen.
     */
    class NotificationPermissionListener(private val activity: PermissionActivity) :
        PermissionCallback {

        override fun onPermissionResult(type: PermissionType) {
            if (type == PermissionType.NOTIFICATION) {
                activity.updatePermissionState(false)
            }
        }
    }

    /**
     * Both branches use white text, and only the tint differs: local_get_started_m5 when both
     * permissions are granted, getstarted otherwise.
     */
    private fun updateStartButton() {

        if (hasMediaPermission() && hasNotificationPermission()) {
            binding.btnStart.setTextColor(getColor(R.color.white))
            val colorStateList =
                getColorStateList(R.color.local_get_started_m5)
            binding.btnStart.backgroundTintList = colorStateList
        } else {
            binding.btnStart.setTextColor(getColor(R.color.white))
            val colorStateList =
                getColorStateList(R.color.getstarted)
            binding.btnStart.backgroundTintList = colorStateList
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        myNativeAd.loadNativeAdInto(
            lifecycle, adsViewModel,
            "PermissionPageNativeEnable", "PermissionActivity",
            "NATIVE_PERMISSION",
            { binding.nativeAdLayout.childCount > 0 },
            { NativeAdRenderer.populate(activity, binding.adLayout, it as AdHolder, binding.nativeAdLayout, AdLayoutType.SPLIT_CTA_LARGE) },
            { binding.adLayout.visibility = View.GONE }
        )

        // Register the result launchers once per manager
        val manager = launchers
        val activity = manager.activity
        // Each launcher is registered only if the manager has none yet. registerForActivityResult
        // must run before the activity starts, which is why this happens in onCreate.
        if (manager.permissionLauncher == null) {
            manager.permissionLauncher =
                activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(manager))
        }
        if (manager.settingsLauncher == null) {
            manager.settingsLauncher =
                activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultHandler(manager))
        }

        // Syncs the views with the current grants without navigating.
        updatePermissionState(false)
        updateStartButton()
        binding.tvAllow.bindSafeClick() {
            // A request is made only while the permission is missing, so tapping after it is
            // granted does nothing.
            if (!hasNotificationPermission()) {
                launchers.requestPermission(PermissionType.NOTIFICATION, NotificationPermissionListener(this))
            }
        }
        binding.tvAllowStorage.bindSafeClick() {
            if (!hasMediaPermission()) {
                launchers.requestPermission(PermissionType.STORAGE, StoragePermissionListener(this))
            }
        }

        binding.btnStart.bindSafeClick() {
            // Taps are ignored until both permissions are granted.
            if (hasMediaPermission() && hasNotificationPermission()) {
                updatePermissionState(true)
            }
        }
        binding.tvSkip.bindSafeClick() {
            // Skip navigates even with permissions missing.
            updatePermissionState(true)
        }
    }


}
