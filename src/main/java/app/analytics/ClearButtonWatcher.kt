/*
 * Shows the clear icon of an input form only while its text has visible content.
 */
package app.analytics

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.InputFormBinding

class ClearButtonWatcher(
    private val binding: InputFormBinding
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Trimming means whitespace-only text counts as empty, so typing three spaces keeps the
        // icon hidden.
        val length = s.toString().trim().length
        if (length == 0) binding.iconView.visibility = View.GONE
        else binding.iconView.visibility = View.VISIBLE
    }
}
