/*
 * Handles the PIN dialog's confirm tap. It hides the soft keyboard and disables the subtitle and
 * code field, then passes the typed text to the fragment's callback and dismisses the dialog.
 */
package androiddevices

import android.view.View
import android.widget.EditText
import app.analytics.KeyboardHelper
import app.databinding.InputRowBinding

class ConfirmClickListener(
	private val dialogFragment: PinDialogFragment,
	private val binding: InputRowBinding
) : View.OnClickListener {
	override fun onClick(view: View?) {
		val keyboard: KeyboardHelper = dialogFragment.mKeyboard
		val inputRowBinding: InputRowBinding = dialogFragment.binding
		keyboard.hideKeyboard(inputRowBinding.etCode)

		binding.subtitleText.setEnabled(false)
		val inputField: EditText = binding.etCode
		inputField.setEnabled(false)

		// With no callback set, the code is dropped but the dialog still closes.
		dialogFragment.callback?.onCodeEntered(inputField.text.toString())
		dialogFragment.dismiss()
	}
}
