/*
 * Waits 100 ms, puts the cursor at the end of the name, then waits 200 ms more before opening the
 * keyboard.
 */
package app.analytics

import app.databinding.InputFormBinding
import kotlinx.coroutines.delay

suspend fun renameDialogCoroutine(
    binding: InputFormBinding,
    helper: DeviceDialogHelper
) {
    delay(100)
    binding.inputField.setSelection(binding.inputField.text.length)
    delay(200)
    helper.keyboard.showKeyboard(binding.inputField)

}
