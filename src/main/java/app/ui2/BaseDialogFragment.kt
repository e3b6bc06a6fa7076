package app.ui2

import androidx.fragment.app.DialogFragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's dialogs and bottom sheets (BaseBottomSheet and the Hilt shells above it), the
 * dialog counterpart of [BaseFragment]. The shells implement inject() by casting componentManager()
 * to their injector interface.
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * Overridden by the Hilt shells, which call it from onAttach; a dialog without a shell is not
     * injected.
     */
    open fun inject() {
    }

    /**
     * The component of the host activity, which implements the fragment injector interfaces.
     */
    fun componentManager(): Any =
        (requireActivity() as GeneratedComponentManager<*>).generatedComponent()!!
}
