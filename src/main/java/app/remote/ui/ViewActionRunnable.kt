package app.remote.ui

import androidx.fragment.app.X_2
import app.databinding.ConstraintEditBinding
import components.LazySet
import inject.Provider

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

            1 -> {
                val controller = obj as X_2
                val operation = secondObj as X_2.b_2
                // The operation is removed from both collections.
                controller.b.remove(operation)
                controller.c.remove(operation)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val set = obj as LazySet<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = secondObj as Provider<Any?>
                // Locking the set keeps queuing a provider and creating the backing set from
                // interleaving.
                synchronized(set) {
                    // Providers are queued until the backing set exists
                    val actualSet = set.actualSet
                    if (actualSet == null) {
                        set.providers.add(provider)
                    } else {
                        // get() runs only once the backing set exists.
                        actualSet.add(provider.get())
                    }
                }

            }
        }
    }


}
