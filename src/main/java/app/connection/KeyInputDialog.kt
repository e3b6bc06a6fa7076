/*
 * Shows a bottom-anchored text entry dialog and sends each edit over SamsungSocketManager as a key
 * string. onCreateView inflates the binding, and onViewCreated then sizes the window, schedules
 * focus and wires a text watcher and an editor action listener, so onCreateView must run first.
 * The watcher sends only while SamsungConnection.initialized is false. Done closes the dialog,
 * except a Done that carries a delete key press, which posts and sends KEY_DELETE instead.
 */
package app.connection

import app.analytics.KeyboardHelper
import app.databinding.ConstraintEditorBinding
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class KeyInputDialog : BaseInputFragment() {

    lateinit var binding: ConstraintEditorBinding

    @Inject
    lateinit var hideKeyboard: KeyboardHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConstraintEditorBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the lateinit property once, so the delayed task and the listeners below all use
        // this one binding.
        val binding = binding
        // On a screen 1080 px wide, 1080 * 0.94 = 1015.2, which truncates to 1015 px; the height
        // follows the content.
        val dialogWidth = (requireContext().resources.displayMetrics.widthPixels * 0.94).toInt()
        dialog?.window?.apply {
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            attributes?.apply {
                verticalMargin = 0.03f
                gravity = Gravity.BOTTOM
            }
        }

        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // Kind 0 makes DispatchTask cast its two arguments back to this binding and dialog, then
        // focus the field and ask hideKeyboard to show the keyboard 200 ms later on the main
        // looper.
        handler.postDelayed(
            DispatchTask(0, binding, this),
            200
        )

        binding.inputField.apply {
            // Turning off horizontal scrolling lets the text wrap, with up to three lines visible.
            setHorizontallyScrolling(false)
            maxLines = 3
            addTextChangedListener(KeyTextWatcher())
            setOnEditorActionListener { view, actionId, event ->
                if (event != null) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // A Done that carries a delete key-down is consumed here and the dialog
                        // stays open; the key goes to KeyEventHolder and is sent as a KEY_DELETE
                        // command with no callbacks.
                        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                            KeyEventHolder.keyEvents.postValue("KEY_DELETE")
                            SamsungConnection.sendCommand("KEY_DELETE", successCallback = null, errorCallback = null)
                            return@setOnEditorActionListener true
                        }
                    }
                }
                // Done closes the dialog whether or not a key event came with it; a soft
                // keyboard's Done brings none.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismiss()
                    return@setOnEditorActionListener true
                }
                // Actions other than Done are not consumed.
                return@setOnEditorActionListener false
            }
        }
    }

    class KeyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The whole current text is sent, not just the change, so typing a then b sends "a"
            // and then "ab".
            val key = s.toString()
            val samsungControl = SamsungConnection.session
            // Edits are sent only on the not-initialized path; while initialized is true the
            // watcher sends nothing.
            if (!SamsungConnection.initialized) {
                AppLogger.logger.log("Sending key command: $key")
                try {
                    // Each edit gets its own IO scope, so sends from fast typing are launched
                    // independently and this code does not order them.
                    CoroutineScope(Dispatchers.IO).launch {
                        SamsungSocketManager.sendKeyString(key, null, false)
                    }
                } catch (e: Exception) {
                    AppLogger.logger.log("Error sending key command: $key")
                    KeyEventHolder.keyEvents.postValue("Error ${e.message}")
                }
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
}
