package app.remote.ui

import app.databinding.ConstraintEditBinding

class ViewActionRunnable(
    val id: Int,
    val obj: Any?,
    val secondObj: Any?,
) : Runnable {
    /**
     * The types of obj and secondObj depend on id, and a mismatch throws ClassCastException.
     */
    override fun run() {
        when (id) {
            0 -> {
                val binding = obj as ConstraintEditBinding
                // Focus is requested before the keyboard is shown for the same field.
                binding.etText.requestFocus()
                (secondObj as RemoteKeyboardFragment).hideKeyboard.focusAndShowKeyboard(
                    binding.etText
                )

            }

            // Ids 1 and up were library lambdas that R8 merged into this class: 1 removed a finished
            // operation from androidx.fragment's SpecialEffectsController (its private
            // pendingOperations/runningOperations), the rest added a provider to a Firebase
            // components LazySet (package-private). The libraries run their own copies of these;
            // the app posts only id 0.
            1 -> Unit

            else -> Unit
        }
    }


}
