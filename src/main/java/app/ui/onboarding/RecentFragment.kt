/*
 * Shows the user's saved devices in a list, places a native ad on the page and opens the matching
 * remote screen when a device is tapped. onCreateView must run first, because every later step
 * reads `binding` through `!!`. onViewCreated wires up the adapter and its layout, then collects
 * `viewModel2.devices`, so each emission refreshes both the list and its empty-state view. Taps on
 * an item leave this screen for a remote activity chosen by device type. Menu taps send analytics
 * events, open the rename dialog or delete the device through the view model.
 */
package app.ui.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbeto.universal.tv.remote.all.R
import app.adapters.ClickableAdapter
import app.analytics.DeviceDialogHelper
import app.databinding.RecyclerListBinding2
import app.devices.SavedDevice
import app.devices.SavedDeviceViewModel
import app.devices.toJson2
import logging.AppLogger
import app.model.DeviceType
import app.monetization.AdHolder
import app.tracking.AnalyticsTracker
import com.renbeto.universal.tv.remote.all.data.tv.defaultremote.DefaultRemoteActivity
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.RokuRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SamsungRemoteActivity
import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.FireRemoteActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecentFragment : HiltRecentFragment() {

    /**
     * Null until onCreateView assigns it; the `!!` reads below depend on that order.
     */
    var binding: RecyclerListBinding2? = null
    @Inject
    lateinit var savedDeviceAdapter: ClickableAdapter
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * Scoped to this fragment by `viewModels()`, and separate from the `viewModel` handed to the
     * ad loader.
     */
    private val viewModel2 : SavedDeviceViewModel by viewModels()

    @Inject
    lateinit var dialogUtils: DeviceDialogHelper
    /**
     * Picks the remote activity from `deviceType`, puts the device in the "recentDevice" extra and
     * starts that activity, e.g. a SAMSUNG device opens SamsungRemoteActivity with its `toJson2()`
     * text.
     */
    private fun openRemoteForDevice(device: SavedDevice) {
        AppLogger.tree.tag("cvrr")
        AppLogger.tree.log("SavedDevice = " + device)
        // Any type other than these four opens DefaultRemoteActivity.
        val nextActivity = when (device.deviceType) {
            DeviceType.ROKU -> RokuRemoteActivity::class.java
            DeviceType.ANDROID -> AndroidRemoteActivity::class.java
            DeviceType.FIRETV -> FireRemoteActivity::class.java
            DeviceType.SAMSUNG -> SamsungRemoteActivity::class.java
            else -> DefaultRemoteActivity::class.java
        }

        val intent = Intent(requireActivity(), nextActivity).apply {
            // The same key carries a URI for Android devices but JSON text for all others, so each
            // receiving activity must read the form it is sent.
            if (device.deviceType == app.model.DeviceType.ANDROID) {
                putExtra("recentDevice", device.androidDeviceUri)
            } else {
                putExtra("recentDevice", device.toJson2())
            }
        }
        startActivity(intent)
        // Finishing the host activity means Back from the remote screen does not return to this
        // list.
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.recycler_list, container, false)
        binding = RecyclerListBinding2.bind(rootView)
        return binding!!.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call, so any use of `pageTag` inside super.onViewCreated
        // already sees this value.
        pageTag = "RecentMainFrag"
        super.onViewCreated(view, savedInstanceState)

        // Load the native ad for this page
        myNativeAd.loadNativeAdInto(
            lifecycle = lifecycle,
            viewModel = viewModel,
            placement = "RecentPageNativeEnable",
            adTag = "RecentFragment",
            isNativeShown = SplitNativeAdPresenceCheck(this),
            onNativeAdLoaded = {
                // The ad is bound only while this page is shown.
                if (this.isResumed && !this.isRemoving) {
                    // An ad that finishes loading after the user has left, or while the fragment
                    // is being removed, is not bound.
                    SplitNativeAdBinder(this).invoke(it as AdHolder)
                }
            },
            onNativeAdFailed = SplitAdFrameHider(this)
        )

        val mainList = binding!!.list
        mainList.adapter = savedDeviceAdapter
        // The shared preference picks one column when true and a two-column grid otherwise.
        mainList.layoutManager = if (sharedPref.isListView()) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }

        val favList = binding!!.list
        favList.layoutManager = if (sharedPref.isListView()) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }


        // Redraws with whatever items the injected adapter already holds, before the first
        // emission arrives.
        savedDeviceAdapter.notifyDataSetChanged()
        // Observe saved devices from the ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs in the view lifecycle scope, so it stops when the view is
            // destroyed and its `binding!!` reads stay valid. An empty list shows `noTv`, and a
            // non-empty one hides it.
            viewModel2.devices.collect { savedList ->
                binding!!.noTv.visibility = if (savedList.isEmpty()) View.VISIBLE else View.GONE
                savedDeviceAdapter.updateItems(if (savedList.isEmpty()) ArrayList(savedList) else savedList)
            }
        }

        // Handle remote connection
        savedDeviceAdapter.onItemClick = {
            openRemoteForDevice(it as SavedDevice)
            analyticsTracker.sendEvent("openDevice_Remote")
        }

        // Handle menu clicks
        savedDeviceAdapter.onMenuClick = { clickedView: View, position ->
            val menuDevice = savedDeviceAdapter.items[position] as SavedDevice

            dialogUtils.showPopupMenu(clickedView, false, menuDevice) {
                // The value is the menu action chosen in the popup. MENU_UN_FAVORITE sends no
                // event.
                when (it) {
                    RemoteConstants.MENU_FAVORITE -> {
                        analyticsTracker.sendEvent("click_Fav_in_SavedDevice")
                    }

                    RemoteConstants.MENU_UN_FAVORITE -> {
                    }

                    RemoteConstants.MENU_RENAME -> {
                        analyticsTracker.sendEvent("click_Menu_Rename_in_SavedDevice")
                        // Opens the rename dialog for the device whose menu was tapped.
                        dialogUtils.showSavedDeviceDialog(requireActivity(), menuDevice)
                    }

                    RemoteConstants.MENU_DELETE -> {
                        // A device without an id is not deleted, but the event below is sent
                        // anyway.
                        menuDevice.id?.let { viewModel2.delete(it) }
                        analyticsTracker.sendEvent("Click_Delete_Access_in_SavedDevice")
                    }

                    RemoteConstants.MENU_INFO -> {
                        analyticsTracker.sendEvent("click_Menu_Info_in_SavedDevice")
                    }
                }
            }
        }
    }
}
