package androiddevices

import app.databinding.ConstraintImeBinding
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TextInputDialog

class HideKeyboardRunnable(
    private val receiver: TextInputDialog,
    private val binding: ConstraintImeBinding
) : Runnable {

    /**
     * Calls showKeyboard on imeInterceptView only while the activity exists and is neither finishing nor
     * destroyed.
     */
    override fun run() {
        if (receiver.activity != null && !receiver.activity!!.isFinishing &&
            receiver.activity != null && !receiver.activity!!.isDestroyed
        ) {
            receiver.hideKeyboard.showKeyboard(binding.imeInterceptView)
        }
    }
}
