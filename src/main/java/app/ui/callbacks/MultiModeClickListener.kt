/*
 * Click listener whose behaviour depends on kind. Kind 0, on SettingsActivity, opens
 * PremiumActivity when internet is available and otherwise shows the purchase dialog. Any other
 * kind, on CastMediaActivity, shows the loaded media folders in a bottom-sheet grid. The target
 * must match its kind or the cast throws ClassCastException.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventUtils
import app.cast.ui.FolderAdapter
import app.databinding.RecyclerListBinding
import display.setWindowColor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import com.renbeto.universal.tv.remote.all.ui.activities.PremiumActivity
import com.renbeto.universal.tv.remote.all.ui.activities.SettingsActivity

class MultiModeClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as SettingsActivity) {
                if (internetController.hasInternetCapability()) {
                    EventUtils.logEvent(activity, "setting_iap_click")
                    val intent = Intent(activity, PremiumActivity::class.java)
                    // The isFromSettings extra lets PremiumActivity know it was opened from
                    // settings.
                    intent.putExtra("isFromSettings", true)
                    startActivity(intent)
                } else {
                    dialogUtils.showPurchaseDialog(activity)
                }
            }

            else -> with(target as CastMediaActivity) {
                // With an empty media list the click does nothing.
                if (viewModel.mediaList.isNotEmpty()) {
                    val folderAdapter = FolderAdapter(activity, sharedPref, requestManager)
                    folderAdapter.mediaType = mediaType
                    val dialog = BottomSheetDialog(activity, 2132083419)
                    dialog.setContentView(RecyclerListBinding.inflate(layoutInflater).also {
                        // Three columns per row in the folder grid.
                        it.recyclerView.layoutManager =
                            GridLayoutManager(activity, 3)
                        it.recyclerView.adapter = folderAdapter
                    }.root)
                    dialog.window?.let {
                        setWindowColor(0, it)
                    }
                    // The list is submitted after the adapter is attached to the RecyclerView
                    // inside the dialog.
                    folderAdapter.submitList(viewModel.mediaList)
                    // The item click handler gets both the activity and this dialog, so a folder
                    // tap can act on the screen and the sheet together.
                    folderAdapter.onItemClickListener = ActivityCallbackAction(target, dialog, 1)
                    dialog.show()
                }
            }
        }
    }
}
