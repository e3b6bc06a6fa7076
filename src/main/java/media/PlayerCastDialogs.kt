package media

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerCastActivity

/** The confirmed "stop casting": the player screen stops casting and closes, as on back. */
class ExitAction(private val activity: PlayerCastActivity) : () -> Unit {
    override fun invoke() {
        activity.handleBackPress()
    }
}

/** Positive button of the stop-casting dialog: runs the exit action. */
class ExitClickListener(private val exitAction: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        exitAction()
    }
}

/** Negative button of the stop-casting dialog: only closes it. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/**
 * Lies over the seek bar while a Roku receiver plays, and takes every touch so that the bar is
 * not dragged.
 */
class SeekbarTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
