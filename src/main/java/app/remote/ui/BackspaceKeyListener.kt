package app.remote.ui

import android.view.KeyEvent
import android.view.View

/**
 * Backspace on the keyboard sheet's empty field changes no text, so the text watcher never sees it:
 * the key itself is forwarded to the TV here.
 */
class BackspaceKeyListener(private val fragment: RemoteKeyboardFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN && fragment.lastText.isEmpty()) {
            RemoteKeyboardFragment.sendBackspace()
        }
        return false
    }
}
