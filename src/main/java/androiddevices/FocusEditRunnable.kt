/*
 * Posted from PinDialogFragment.onResume. It focuses the code field, puts the cursor after the
 * existing text and asks for the soft keyboard, ignoring any exception from that request.
 */
package androiddevices

import android.widget.EditText
import app.analytics.KeyboardHelper
import app.databinding.InputRowBinding

class FocusEditRunnable(private val dialogFragment: PinDialogFragment) : Runnable {
	override fun run() {
		val inputRowBinding: InputRowBinding = dialogFragment.binding
		inputRowBinding.etCode.requestFocus()
		val inputField: EditText = inputRowBinding.etCode
		inputField.setSelection(inputField.text.length)
		val keyboard: KeyboardHelper = dialogFragment.mKeyboard
		try {
			keyboard.inputMethodManager.showSoftInput(inputField, 0)
		} catch (_: Exception) {
		}
	}
}
