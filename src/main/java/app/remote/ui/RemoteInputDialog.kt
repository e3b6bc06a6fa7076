/*
 * Shows a bottom-anchored text entry dialog that acts as a keyboard for the device held by
 * StreamingManager and sends input through its TextInputControl. The watcher compares each new
 * text with localCopyOfLastText and sends only the difference: a single character, an inserted
 * run, or backspaces. A Done that carries a delete key press sends a backspace, and any other Done
 * closes the dialog. Every send is skipped when no device is connected or the device has no
 * TextInputControl.
 */
package app.remote.ui

import app.analytics.KeyboardHelper
import app.connection.KeyEventHolder
import app.databinding.ConstraintEditorBinding
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import com.connectsdk.service.capability.TextInputControl
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoteInputDialog : BaseDialogFragment2() {

    lateinit var binding: ConstraintEditorBinding

    @Inject
    lateinit var hideKeyboard: KeyboardHelper

    /**
     * Holds the text as of the last edit the watcher handled; every branch of onTextChanged
     * updates it, and each diff is taken against it.
     */
    var localCopyOfLastText = ""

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

        val binding = binding
        val dialogWidth = (requireContext().resources.displayMetrics.widthPixels * 0.94).toInt()
        dialog?.window?.apply {
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            attributes?.apply {
                verticalMargin = 0.03f
                gravity = Gravity.BOTTOM
            }
        }

        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // After 200 ms on the main looper, FocusKeyboardTask focuses the field and asks
        // hideKeyboard to show the keyboard.
        handler.postDelayed(
            FocusKeyboardTask(binding, this),
            200
        )

        binding.inputField.apply {
            setHorizontallyScrolling(false)
            maxLines = 3

            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s.toString()
                    // Positive when the text grew: going from "ab" to "abcd" gives 2.
                    val textDiff = text.length - localCopyOfLastText.length

                    // Clearing the field sends one backspace per removed character, so going from
                    // "abc" to "" sends three.
                    if (text.isEmpty()) {
                        val deleteCount = localCopyOfLastText.length - text.length
                        for (i in 0 until deleteCount) {
                            sendBackspace()
                        }

                        localCopyOfLastText = text
                    } else if (textDiff > 1) {
                        // A growth of two or more characters is sent as one string with the old
                        // text removed: going from "ab" to "abcd" sends "cd".
                        val addedText = text.replace(localCopyOfLastText, "")
                        localCopyOfLastText = text
                        StreamingManager.connectedDevice?.getCapability(TextInputControl::class.java)
                            ?.sendText(addedText)
                    } else {
                        // Reached when the text is non-empty and grew by at most one character. If
                        // it grew by one or kept its length, the last character is sent, so going
                        // from "ab" to "ac" sends "c"; a shorter text sends one backspace.
                        var newChar = if (text.isNotEmpty()) text.substring(text.length - 1) else null
                        val backspaceClicked = localCopyOfLastText.length > text.length

                        if (backspaceClicked) {
                            newChar = "BACKSPACE"
                        }

                        localCopyOfLastText = text

                        when (newChar) {
                            null -> Unit
                            "BACKSPACE" -> sendBackspace()
                            else -> StreamingManager.connectedDevice?.getCapability(TextInputControl::class.java)?.sendText(newChar)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            setOnEditorActionListener { view, actionId, event ->
                if (event != null) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Runs on the main thread, which allows setValue; the key is stored in
                        // KeyEventHolder and a backspace is sent, and the dialog stays open.
                        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                            KeyEventHolder.keyEvents.value = "KEY_DELETE"
                            sendBackspace()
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
                return@setOnEditorActionListener false
            }
        }
        binding.inputField.setOnKeyListener(DialogKeyListener(this))
    }

    companion object {
        /**
         * Being in the companion, this needs no dialog instance. It calls sendDelete on whichever
         * device StreamingManager holds at call time, and does nothing if there is none.
         */
        fun sendBackspace() {
            val deviceService = StreamingManager.connectedDevice
            deviceService?.getCapability(TextInputControl::class.java)?.sendDelete()
        }
    }
}
