/*
 * Shows saved devices in a RecyclerView through the injected ClickableAdapter and opens the
 * matching remote screen for a chosen device. onCreate inflates the binding, wires the back,
 * remote and layout-toggle clicks, and picks the list layout from sharedPref.isTablet(). It also
 * hands the adapter connect and popup actions built with this activity. openRemoteForDevice maps
 * the device type to a remote activity, passes the device as an extra, starts it and then finishes
 * activity. onResume shows or hides imgRemote from a stored purchase flag.
 */
package com.renbeto.universal.tv.remote.all.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ClickableAdapter
import app.analytics.EventUtils
import app.databinding.ActivityRecentBinding
import app.devices.SavedDevice
import app.devices.SavedDeviceViewModel
import app.devices.toJson2
import app.model.DeviceType
import app.p2p.WifiP2pHelper
import app.ui.callbacks.BaseClickListener
import app.ui.callbacks.RecentDeviceConnectAction
import app.ui.callbacks.RecentLayoutToggleClickListener
import app.ui.callbacks.RecentOrWifiClickListener
import app.ui.callbacks.RecentPopupMenuAction
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * This is activity class to handle recentdevice activity
 */

@AndroidEntryPoint
class RecentActivity : com.renbeto.universal.tv.remote.all.ui.activities.Hilt_RecentActivity() {

    val savedDeviceViewModel: SavedDeviceViewModel by viewModels()
    /**
     * Assigned in onCreate and read in onResume, which the lifecycle runs after onCreate, so it is
     * set before use.
     */
    private lateinit var binding: ActivityRecentBinding

    @Inject
    lateinit var savedDeviceAdapter: ClickableAdapter

    @Inject
    lateinit var wifiP2pHelper: WifiP2pHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "RecentScreenActivity"
        window.decorView
        super.onCreate(savedInstanceState)

        // The local shadows the field; copying it into the field lets onResume reach the same
        // views.
        val binding = ActivityRecentBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        binding.imgback.setOnClickListener(
            RecentOrWifiClickListener(
                this, 0
            )
        )

        binding.imgRemote.setOnClickListener(
            BaseClickListener(this, 0)
        )

        binding.rv.adapter = savedDeviceAdapter

        // Tablets get a single-column list and phones a two-column grid.
        binding.rv.layoutManager = if(sharedPref.isTablet()){
            LinearLayoutManager(activity)
        } else GridLayoutManager(activity,2)

        // The toggle icon is chosen to match the starting layout set just above.
        if(sharedPref.isTablet()){
            binding.imageViewView.setImageResource(R.drawable.list_video_2)
        } else{
            binding.imageViewView.setImageResource(R.drawable.icon_list_view)
        }
        // The toggle gets the binding so it can work on the same views.
        binding.imageViewView.setOnClickListener(RecentLayoutToggleClickListener(this, binding))
        savedDeviceAdapter.onConnect = RecentDeviceConnectAction(this)
        savedDeviceAdapter.onPopup = RecentPopupMenuAction(this)
    }

    override fun handleBackPress() {
        EventUtils.sendEvent(activity, "main_screen_back_recent_remotes_click")
        finish()
    }

    /**
     * Call this method to open remote for connected device
     */
    fun openRemoteForDevice(item: SavedDevice?) {
        Timber.tag("cvrr")

        Timber.d("SavedDevice = $item")

        // A null item also yields a null type here, so it falls to DefaultRemoteActivity, as does
        // any type without its own branch.
        val clz = when (item?.deviceType) {
            null -> DefaultRemoteActivity::class.java
            DeviceType.SAMSUNG -> SamsungRemoteActivity::class.java
            DeviceType.ANDROID -> AndroidRemoteActivity::class.java
            DeviceType.ROKU -> RokuRemoteActivity::class.java
            DeviceType.FIRETV -> FireRemoteActivity::class.java
            else -> DefaultRemoteActivity::class.java
        }

        val intent = Intent(activity, clz).apply {
            // Both branches use the "recentDevice" key: Android devices pass androidDeviceUri,
            // while every other type passes the toJson2 form.
            if (item!!.deviceType == DeviceType.ANDROID)
                putExtra("recentDevice", item.androidDeviceUri)
            else putExtra("recentDevice", item.toJson2())
            // The remote screen is started before activity is finished.
            startActivity(this)
            activity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The key is read exactly as spelled, and it defaults to false, so imgRemote stays visible
        // unless the flag was stored as true.
        if (sharedPref.prefs.getBoolean("AppPurhcased", false))
            binding.imgRemote.visibility = View.GONE
        else binding.imgRemote.visibility = View.VISIBLE


        EventUtils.logEvent(activity, "Recent_on_resume")
    }

    override fun onPause() {
        super.onPause()
        EventUtils.logEvent(activity, "Recent_on_pause")
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
