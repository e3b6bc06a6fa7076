package app.remote.ui

import app.databinding.ConstraintEditorBinding

/**
 * Task that is dispatched via a handler with a delay; it focuses the dialog's text field
 * and passes it to the dialog's keyboard helper.
 */
class FocusKeyboardTask(val binding: ConstraintEditorBinding, val fragment: RemoteInputDialog) : Runnable {
    override fun run() {
        binding.inputField.requestFocus()
        fragment.hideKeyboard.focusAndShowKeyboard(binding.inputField)
    }
}
