package app.analytics

import app.databinding.InputFormBinding
import kotlinx.coroutines.delay

suspend fun renameDialogCoroutine(
    binding: InputFormBinding,
    helper: DialogUtils
) {
    // The pauses give the field time to settle before the cursor moves to the end and the keyboard
    // opens.
    delay(100)
    binding.etName.setSelection(binding.etName.text.length)
    delay(200)
    helper.keyboard.showKeyboard(binding.etName)

}
