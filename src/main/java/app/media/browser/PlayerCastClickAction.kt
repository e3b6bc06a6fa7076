/*
 * Handles a click on a cast player control by matching the clicked view against pairs of views in
 * the player binding, then dispatching the matching PlayerEvent to the activity's view model.
 * Next, previous and playlist are refused with a toast when the activity is in YouTube mode. Next
 * and previous also start the background service with a web-server action before dispatching. The
 * playlist control builds a bottom sheet around the activity's adapter on first use and reuses it
 * on later clicks.
 */
package app.media.browser

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PlayerCastBinding
import app.databinding.RecyclerListBinding
import app.ui.callbacks.KeypadOrCastItemCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerEvent
import android.graphics.drawable.ColorDrawable
import app.analytics.EventUtils.showSafeToast

/**
 * Each instance is a callable bound to one clicked view. A null view, or one that matches no
 * branch, does nothing.
 */
class PlayerCastClickAction(
    private val view: View?,
    private val binding: PlayerCastBinding,
    private val activity: PlayerCastActivity
) : () -> Unit {


    override fun invoke() {
        val id = view
        val b: PlayerCastBinding = binding
        val context: PlayerCastActivity = activity
        when (id) {
            // Each branch lists two views, either a standard control and its icon or a control and
            // its Roku-named variant, so either view triggers the same event.
            b.rlMute,b.ivMute -> {
                context.viewModel.dispatchEvent(PlayerEvent.MuteUnmuteVideo)
            }
            b.rlNext,b.rlNextRoku -> {
                if (context.isYoutube) {
                    showSafeToast(context.activity,context.getString(R.string.not_available_for_youtube))
                    return
                }
                // The service is asked to start its web server before the next-video event is
                // sent.
                val intent = Intent(context.activity, BackgroundService::class.java)
                intent.action = "START_WEB_SERVER"
                context.startService(intent)
                context.viewModel.dispatchEvent(PlayerEvent.PlayNextPrevVideo(true))

            }
            b.rlRewind,b.rlRewindRoku -> {
                context.viewModel.dispatchEvent(PlayerEvent.FastRewVideo)
            }
            b.rlForward,b.rlForwardRoku -> {
                context.viewModel.dispatchEvent(PlayerEvent.FastFwdVideo)
            }
            b.rlPlayPause,b.rlPlayPauseRoku -> {
                context.viewModel.dispatchEvent(PlayerEvent.PlayPauseVideo)
            }
            b.rlPlaylist,b.ivPlaylist -> {
                if (context.isYoutube) {
                    showSafeToast(context.activity,context.getString(R.string.not_available_for_youtube))
                    return
                }
                // The sheet, its layout and the adapter callbacks are set up only when no sheet is
                // stored yet. Later clicks just show the stored sheet again.
                if (context.bottomSheet == null) {
                    context.bottomSheet = BottomSheetDialog(context.activity, R.style.AppModalStyle)
                    val bsBinding = RecyclerListBinding.inflate(context.layoutInflater)
                    context.bottomSheet!!.setContentView(bsBinding.root)
                    // A ColorDrawable of 0 is fully transparent, so only the themed background set
                    // on the root is visible.
                    context.bottomSheet!!.window?.setBackgroundDrawable(ColorDrawable(0))
                    if (context.sharedPref.isDarkMode()) {
                        bsBinding.root.setBackgroundResource(R.drawable.bottom_bg_dark)
                    } else {
                        bsBinding.root.setBackgroundResource(R.drawable.bottom_bg_light)
                    }
                    bsBinding.recyclerView.layoutManager = LinearLayoutManager(context.activity)
                    bsBinding.recyclerView.adapter = context.adapter
                    // These callbacks are assigned only on this first-use path, when the sheet is
                    // first built.
                    context.adapter.onItemLongClick=PlayerCastItemHandler(context)
                    context.adapter.onItemClick=KeypadOrCastItemCallback(context,1)

                }
                context.bottomSheet?.show()
            }
            b.rlPrevious,b.rlPreviousRoku -> {
                if (context.isYoutube) {
                    showSafeToast(context.activity,context.getString(R.string.not_available_for_youtube))
                    return
                }
                // Previous is dispatched only when the current index is not 0, so a click on the
                // first item sends no event and does not start the service.
                if ((context.viewModel.deviceStatus.value as MediaState).currentIndex != 0) {
                    val intent = Intent(context.activity, BackgroundService::class.java)
                    intent.action = "START_WEB_SERVER"
                    context.startService(intent)
                    context.viewModel.dispatchEvent(PlayerEvent.PlayNextPrevVideo(false))
                }
            }
        }
    }
}
