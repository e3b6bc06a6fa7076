/*
 * A Hilt-injected dialog fragment that asks for a code. It inflates InputRowBinding, sizes the
 * window to 84% of the screen width with a transparent background, and 200 ms after each resume
 * focuses the field and shows the keyboard. The host activity becomes the callback when it
 * implements PinDialogCallback. A confirm tap reports the text through ConfirmClickListener, and
 * cancelling reports onCancelled.
 */
package androiddevices

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.KeyboardHelper
import app.databinding.InputRowBinding
import app.ui.listeners2.BackOrDismissClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PinDialogFragment : Hilt_PinDialogFragment() {
	lateinit var binding: InputRowBinding
	@Inject
	lateinit var mKeyboard: KeyboardHelper
	/**
	 * Stays null unless the host implements the interface or a caller assigns it; with null, both
	 * events are dropped.
	 */
	var callback: PinDialogCallback? = null

	interface PinDialogCallback {
		fun onCodeEntered(code: String?)
		fun onCancelled()
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		callback?.onCancelled()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = InputRowBinding.inflate(inflater, container)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		val handler = Handler(Looper.getMainLooper())
		// The delay lets the dialog window settle before focus and keyboard are requested on the
		// main thread.
		handler.postDelayed(FocusEditRunnable(this), 200)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// For example, a 1080-pixel-wide screen gives 907.2, truncated to 907.
		val width = (requireContext().resources.displayMetrics.widthPixels * 0.84).toInt()
		dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

		// ColorDrawable(0) is fully transparent, so only the inflated layout's own background
		// shows.
		dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

		if (activity is PinDialogCallback) {
			callback = activity as PinDialogCallback
		}

		binding.titleText.setOnClickListener(BackOrDismissClickListener(this, 1))
		val clickListener: ConfirmClickListener = ConfirmClickListener(this, binding)
		binding.subtitleText.setOnClickListener(clickListener)
	}
}
