package app.connection

import app.callback.ActivityCallback
import app.databinding.ConstraintEditorBinding
import media.MediaItem
import app.scheduling.JobScheduler

/**
 * Runnable shared by two posted tasks and selected by [kind]: `0` focuses the text field of a
 * [KeyInputDialog] and passes it to the dialog's keyboard helper, any other value hands a
 * [MediaItem] to the dispatcher of an [ActivityCallback.Listener].
 */
class DispatchTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = first as ConstraintEditorBinding
                binding.inputField.requestFocus()
                val dialog = second as KeyInputDialog
                dialog.hideKeyboard.focusAndShowKeyboard(binding.inputField)
            }
            else -> {
                val listener = first as ActivityCallback.Listener
                val jobId = JobScheduler.jobId
                listener.getDispatcher().dispatch(second as MediaItem)
            }
        }
    }
}
