/*
 * Consumes editor actions on the search field only when the action code is 6 and returns true for
 * it. Every other action returns false, so default handling continues.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.widget.TextView
import app.databinding.ProgressListBinding

class SearchEditorListener(private val binding: ProgressListBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        if (action == 6) {
            binding.etSearch.text.length
            return true
        }
        return false
    }
}
