package app.remote.ui

import android.view.KeyEvent
import android.view.View

/**
 * Backspace on the input dialog's empty field changes no text, so the text watcher never sees it:
 * the key itself is forwarded to the TV here.
 */
class DialogKeyListener(private val dialog: RemoteInputDialog) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN && dialog.localCopyOfLastText.isEmpty()) {
            RemoteInputDialog.sendBackspace()
        }
        return false
    }
}
