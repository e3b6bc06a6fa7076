package app.connection

import android.content.Context
import app.keyboard.KeypadFragmentInjector
import app.ui2.BaseDialogFragment

/**
 * Hilt shell of [KeyInputDialog] (the Samsung keyboard dialog): injects it once, when it is first
 * attached.
 */
abstract class BaseInputFragment : BaseDialogFragment() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    final override fun inject() {
        if (injected) return
        injected = true
        (componentManager() as KeypadFragmentInjector).injectKeyInputDialog(this as KeyInputDialog)
    }
}
