/*
 * Checked-change listener on the feedback form that shows or hides the free-text feedback field
 * and the soft keyboard to match the toggle.
 */
package app.ui.callbacks

import android.view.View
import android.widget.CompoundButton
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity
import app.databinding.SettingsFormBinding

class FeedbackKeyboardToggle(
        private val binding: SettingsFormBinding,
        private val activity: FeedbackActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) = with(binding) {
        if (isChecked) {
            etFeedback.visibility = View.VISIBLE
            // Focus goes to the field before the keyboard is shown, so typing lands in it.
            etFeedback.requestFocus()
            activity.keyboardHelper.showKeyboard(etFeedback)
        } else {
            // GONE, not INVISIBLE, so the hidden field frees its layout space.
            etFeedback.visibility = View.GONE
            activity.keyboardHelper.hideKeyboard(activity.binding.etFeedback)
        }
    }
}
