package dialogs

import com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity.PairingDialogFragment

/** Posted on resume: focuses the PIN field of the pairing dialog and brings up the keyboard. */
class ShowKeyboardRunnable(private val fragment: PairingDialogFragment) : Runnable {
    override fun run() {
        fragment.pairingAdHelper.focusAndShowKeyboard(fragment.binding.etCode)
    }
}
