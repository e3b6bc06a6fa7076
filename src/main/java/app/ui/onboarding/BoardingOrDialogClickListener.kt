package app.ui.onboarding

import android.app.Dialog
import android.view.View
import app.ui.onboarding.OnboardingFragment
import com.renbeto.universal.tv.remote.all.ui.activities.BoardingActivity

// Type 0 handles the onboarding fragment's click, any other type dismisses a dialog
class BoardingOrDialogClickListener(private val host: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {
    /**
     * The type must match the host: 0 needs an OnboardingFragment inside a BoardingActivity, and
     * any other type needs a Dialog. A mismatch throws ClassCastException.
     */
    override fun onClick(v: View?) {
        if (type == 0) {
            ((host as OnboardingFragment).activity as BoardingActivity).advanceOrFinish(false)
        } else {
            (host as Dialog).dismiss()
        }
    }
}
