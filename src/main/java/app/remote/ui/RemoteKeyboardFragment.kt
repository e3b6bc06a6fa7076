/*
 * Shows a dialog with a text field and sends each edit to the connected device through its
 * TextInputControl. Once the view exists, the dialog sizes its window to 94% of the screen width.
 * It then posts a delayed task that focuses the field and opens the soft keyboard, and wires up
 * the close and clear buttons. A TextWatcher compares each new text with lastText to choose what
 * to send: deletes, a multi-character chunk, or a single character. Each branch then stores the
 * new text as lastText.
 */
package app.remote.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.KeyboardHelper
import app.databinding.ConstraintEditBinding
import com.connectsdk.service.capability.TextInputControl
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.casting.server.StreamingManager
import javax.inject.Inject
import logging.AppLogger

class RemoteKeyboardFragment : BaseDialogFragment() {

    lateinit var binding: ConstraintEditBinding

    /**
     * Text as of the previous change, which the next change is measured against. It starts empty
     * to match the empty field.
     */
    var lastText: String = ""

    @Inject
    lateinit var hideKeyboard: KeyboardHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_remotekeyboard, container, false)

        binding = ConstraintEditBinding.bind(view)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        // Example: a screen 1080 pixels wide gives a dialog width of 1015 pixels.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.94).toInt()

        var params = (dialog?.window)?.attributes

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set a transparent background drawable to the window
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        params?.verticalMargin = 0.03f

        params?.gravity = Gravity.CENTER;



        // After 200 ms, id 0 makes ViewActionRunnable focus etText and show the soft keyboard for
        // it.
        Handler(Looper.getMainLooper()).postDelayed(
            ViewActionRunnable(0, binding, this), 200
        )


        binding.textView.setOnClickListener(
            CloseClickListener(this)
        )

        binding.textView2.setOnClickListener(
            ClearClickListener(this)
        )

        // Set change listener
        binding.etText.apply {
            // Wrap long text over up to three lines
            setHorizontallyScrolling(false)
            maxLines = 3

            // Add a text changed listener to handle text changes
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing before text changes
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text: String = s.toString()

                    // number of character entered or deleted
                    val textCount: Int = text.length - (lastText.length)
                    // When the field is cleared, one delete is sent per character that was there;
                    // clearing "abc" sends three deletes.
                    if (text == "") {
                        for (i in 0 until lastText.length - text.length) {
                            sendBackspace()
                        }
                        lastText = text
                    } else if (textCount > 1) {
                        // When more than one character is added at once, such as by a paste, the
                        // old text is cut out and the rest is sent as one string; "ab" to "abcd"
                        // sends "cd".
                        val add = text.replace(lastText, "")
                        lastText = text
                        val device = StreamingManager.connectedDevice
                        (device?.getCapability(TextInputControl::class.java)?.sendText(add))
                    } else {
                        // Otherwise the last character is taken as the typed key. If the text got
                        // shorter, a delete is sent instead, so "abc" to "ab" sends one delete.
                        var key: String? = if (text.isNotEmpty()) text.substring(text.length - 1) else null
                        if (lastText.length > text.length) key = "BACKSPACE"
                        lastText = text
                        if (key != null) {
                            if (key == "BACKSPACE") {
                                sendBackspace()
                            } else {
                                val device = StreamingManager.connectedDevice
                                device?.getCapability(TextInputControl::class.java)?.sendText(key)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Do nothing after text changes
                }
            })

            // Set up key listener for backspace
            setOnKeyListener(BackspaceKeyListener(this@RemoteKeyboardFragment))
        }

    }


    companion object {
        /**
         * Sends one delete to the connected device. Nothing is sent when no device is connected or
         * it lacks TextInputControl.
         */
        fun sendBackspace() {
            AppLogger.log(
                "cvrr B0"
            )
            val device = StreamingManager.connectedDevice
            device?.getCapability(TextInputControl::class.java)?.sendDelete()
        }
    }

}
