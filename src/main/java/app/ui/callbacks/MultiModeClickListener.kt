package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventUtils
import app.cast.ui.FolderAdapter
import app.databinding.RecyclerListBinding
import app.window.WindowUtils
import com.google.android.exoplayer2.ui.StyledPlayerControlView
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
                if (internetController.isConnected()) {
                    EventUtils.trackEvent(activity, "setting_iap_click")
                    val intent = Intent(activity, PremiumActivity::class.java)
                    intent.putExtra("isFromSettings", true)
                    startActivity(intent)
                } else {
                    dialogUtils.showPurchaseDialog(activity)
                }
            }

            1 -> with(target as StyledPlayerControlView.a_2) {
                if (`this$0$`.q0?.I(29) == true) {
                    val parameters = `this$0$`.q0!!.P()
                    `this$0$`.q0!!.m(
                        parameters
                            .a()
                            .b(1)
                            .f(1)
                            .a()
                    )
                    val id = 1
                    `this$0$`.f.b[id] = `this$0$`.resources.getString(R.string.exo_track_none)
                    `this$0$`.k.dismiss()
                }
            }

            else -> with(target as CastMediaActivity) {
                if (viewModel4.folders.isNotEmpty()) {
                    val folderAdapter = FolderAdapter(activity, sharedPref, requestManager)
                    folderAdapter.mediaType = mediaType
                    val dialog = BottomSheetDialog(activity, 2132083419)
                    dialog.setContentView(RecyclerListBinding.inflate(layoutInflater).also {
                        it.recyclerView.layoutManager =
                            GridLayoutManager(activity, 3)
                        it.recyclerView.adapter = folderAdapter
                    }.root)
                    dialog.window?.let {
                        WindowUtils.setWindowColor(0, it)
                    }
                    folderAdapter.setItems(viewModel4.folders)
                    folderAdapter.onItemClickListener = ActivityCallbackAction(target, dialog, 1)
                    dialog.show()
                }
            }
        }
    }
}
