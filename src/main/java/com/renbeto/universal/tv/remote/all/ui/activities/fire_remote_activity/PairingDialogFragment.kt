/*
 * Shows a dialog that collects a numeric code and reports the outcome to the hosting activity
 * through PairingListener. onViewCreated sizes the window, clears its background, takes the
 * activity as the listener and turns titleText into a cancel action and subtitleText into a
 * confirm action. onResume asks for the soft keyboard shortly after each resume. A cancel from
 * titleText or from onCancel reaches onPairingCancelled, and a non-empty entry reaches onPaired.
 */
package com.renbeto.universal.tv.remote.all.ui.activities.fire_remote_activity

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.KeyboardHelper
import app.databinding.InputRowBinding
import app.ui.remote.HiltInjectableFragment
import dialogs.ShowKeyboardRunnable
import javax.inject.Inject
import logging.AppLogger

@AndroidEntryPoint
class PairingDialogFragment : HiltInjectableFragment() {

    /**
     * Implemented by the hosting activity: onPaired receives the entered text as a string, and
     * onPairingCancelled fires on either cancel route.
     */
    interface PairingListener {
        fun onPaired(kastenName: String?)
        fun onPairingCancelled()
    }

    /**
     * Assigned in onViewCreated by casting the activity, so an activity that does not implement
     * PairingListener makes that cast throw ClassCastException.
     */
    var listener: PairingListener? = null

    @Inject lateinit var pairingAdHelper: KeyboardHelper
    @Inject lateinit var binding: InputRowBinding

    /**
     * Runs when the dialog is cancelled, for example by back press, but not when dismiss() is
     * called, which is why the titleText handler notifies the listener itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPairingCancelled()
    }

    /**
     * The view comes from the injected binding, so the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // Posted again on every resume, so returning to the dialog requests the keyboard again,
        // 200 ms after this resume pass.
        Handler(Looper.getMainLooper()).postDelayed(
            ShowKeyboardRunnable(this),
            200
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val w = mContext.resources.displayMetrics.widthPixels
            // Width is 84% of the screen, e.g. 1080 px gives (1080 * 0.84).toInt() = 907 px, and
            // height follows the content.
            dialog?.window?.setLayout(
                (w * 0.84).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Colour 0 is fully transparent, so only the layout's own background is drawn.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            val logger = AppLogger.tree
            logger.tag("cvrr")
            logger.debug("Onpairing PairingListener")
            listener = activity as PairingListener?
            etCode.inputType = InputType.TYPE_CLASS_NUMBER
            titleText.setOnClickListener {
                listener?.apply { onPairingCancelled() }
                dismiss()
            }
            subtitleText.setOnClickListener {
                // An empty entry shows the toast and leaves the dialog open for the code; only an
                // entered code closes it and reaches onPaired.
                if (etCode.text.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        "Please enter the smartphone name shown on your Firesticks screen.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Dismissing here does not trigger onCancel, so only onPaired is called; the text
                // is still read from the binding after the dismiss.
                dismiss()
                listener?.apply { onPaired(etCode.text.toString()) }
            }
        }
    }
}
