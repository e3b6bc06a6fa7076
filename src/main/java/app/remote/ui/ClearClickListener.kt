package app.remote.ui

import android.view.View

/**
 * The keyboard sheet's clear button: empties the field, and the text watcher then sends one delete
 * per character already mirrored to the TV.
 */
class ClearClickListener(private val fragment: RemoteKeyboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.etText.setText("")
    }
}
