package app.remote.ui

import android.view.View

/** The keyboard sheet's close button: hides the soft keyboard and dismisses the sheet. */
class CloseClickListener(private val fragment: RemoteKeyboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hideKeyboard.hideKeyboard(fragment.binding.etText)
        fragment.dismiss()
    }
}
