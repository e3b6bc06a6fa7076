/*
 * Lets the user save a remote: a name field prefilled with "Unknown" above a selectable list of
 * every DeviceCategory, with LivingRoom selected at the start. When the field is not empty, the
 * send button passes `AnalyticsSetup.selectedDevice.value` and the selected category to
 * `DeviceDialogHelper.saveTvDevice`.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renbeto.universal.tv.remote.all.R
import app.adapters.TextItemAdapter
import app.analytics.AnalyticsSetup
import app.analytics.DeviceDialogHelper
import app.analytics.EventUtils
import app.databinding.SearchListBinding
import app.model.DeviceCategory
import app.ui.content.ContentFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Screen for saving a remote
 * 
 * Features:
 * - Device name input
 * - Category selector
 */

@AndroidEntryPoint
class SaveRemoteScreen : HiltExtraFragment(), ContentFragment {

    private lateinit var binding: SearchListBinding
    /**
     * Built with the fragment, so the LivingRoom selection is in place before onViewCreated fills
     * the items.
     */
    private val deviceAdapter = TextItemAdapter().apply {
        items = mutableListOf()
        selectedItem = DeviceCategory.LivingRoom
    }
    @Inject
    lateinit var dialogUtils: DeviceDialogHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.search_list, null, false)
        binding = SearchListBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageTag = "SaveRemoteScreen"
        super.onViewCreated(view, savedInstanceState)

        binding.input.setText("Unknown")

        binding.list.adapter = deviceAdapter
        // Categories appear in their enum declaration order.
        deviceAdapter.items = DeviceCategory.entries.toList()
        deviceAdapter.notifyDataSetChanged()

        binding.sendButton.setOnClickListener{
            // Only a fully empty field counts here; a name of spaces takes the save branch.
            if(binding.input.text.toString().isEmpty()) {
                val name = getString(R.string.unknown)
                EventUtils.analyticsEnabled
            }else{
                DeviceDialogHelper.saveTvDevice(dialogUtils, AnalyticsSetup.selectedDevice.value, deviceAdapter.selectedItem)
            }

        }
    }
}
