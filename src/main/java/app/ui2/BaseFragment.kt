package app.ui2

import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's Hilt fragments (AdFragment and the Hilt*Fragment shells). The shells
 * implement inject() by casting componentManager() to their injector interface.
 */
open class BaseFragment : Fragment() {

    /**
     * Overridden by the Hilt*Fragment shells, which call it from onAttach; a plain AdFragment has
     * no shell and is not injected.
     */
    open fun inject() {
    }

    /**
     * The component of the host activity, which implements the fragment injector interfaces.
     */
    fun componentManager(): Any =
        (requireActivity() as GeneratedComponentManager<*>).generatedComponent()!!
}
