/*
 * Wraps the injected input method manager to hide or show the soft keyboard for a view or field,
 * swallowing any exception so callers never fail from here.
 */
package app.analytics

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeyboardHelper @Inject constructor(val inputMethodManager: InputMethodManager) {

    fun hideKeyboard(view: View) {
        try {
            // Flags 0 hides the keyboard without extra conditions.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    fun focusAndShowKeyboard(editText: EditText) {
        try {
            editText.requestFocus()
            // The keyboard is requested only when the field actually takes focus.
            if (editText.requestFocus()) {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (e: Exception) {
        }
    }

    fun showKeyboard(inputText: EditText) {
        try {
            // SHOW_IMPLICIT marks this as a request the user did not make explicitly.
            inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
        }
    }
}
