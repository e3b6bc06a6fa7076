/*
 * Click handler for the feedback form's send button that collects the checked options into an
 * email body, checks the input and opens an email chooser.
 */
package app.ui.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import app.analytics.EventUtils
import app.databinding.SettingsFormBinding
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.activities.FeedbackActivity

class FeedbackSendClickListener(
    private val binding: SettingsFormBinding,
    private val activity: FeedbackActivity
) : View.OnClickListener {

    override fun onClick(view: View?) = with(binding) {
        // Labels are appended in the order 6, 3, 7, 4, 2, 1 with a newline each; with options 3
        // and 1 checked the body is "label3\nlabel1\n", and option 5 adds the typed text last with
        // no newline.
        var email = ""
        if (option6.isChecked) {
            email += "${option6.text}\n"
        }
        if (option3.isChecked) {
            email += option3.text.toString() + "\n"
        }
        if (option7.isChecked) {
            email += option7.text.toString() + "\n"
        }
        if (option4.isChecked) {
            email += option4.text.toString() + "\n"
        }
        if (option2.isChecked) {
            email += option2.text.toString() + "\n"
        }
        if (option1.isChecked) {
            email += option1.text.toString() + "\n"
        }
        if (option5.isChecked) {
            email += " ${etFeedback.text} ".trimIndent()
        }
        // Option 5 checked with blank or whitespace-only text asks for the issue even if other
        // options are checked; otherwise an empty body with option 5 unchecked asks the user to
        // pick something.
        if (option5.isChecked && etFeedback.text.toString().trim() == "") {
            EventUtils.showSafeToast(activity.activity, activity.getString(R.string.enter_issue))
        } else if (email == "" && !option5.isChecked) {
            EventUtils.showSafeToast(activity.activity, activity.getString(R.string.choose_feedback))
        } else {
            try {
                Log.e("Feedback", "Email: $email")
                // The subject carries the app name, Android SDK level, manufacturer and model.
                val subject = "\"Smart Remote Feedback- ${activity.getString(R.string.app_name)} - App Version 55 \n            OS Version- ${Build.VERSION.SDK_INT}\n            Device Model-${Build.MANUFACTURER} ${Build.MODEL}"
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                // Subject and body are passed through Uri.encode so newlines and other special
                // characters survive inside the mailto URI; ACTION_SENDTO with a mailto URI offers
                // only apps that handle that scheme.
                emailIntent.data = Uri.parse("mailto:support@mail.example?subject=${Uri.encode(subject)}&body=${Uri.encode(email)}")
                activity.startActivity(Intent.createChooser(emailIntent, "Send email"))
                // The feedback screen closes as soon as the chooser is launched.
                activity.finish()
            } catch (e: ActivityNotFoundException) {
                EventUtils.showSafeToast(activity.activity, activity.getString(2132017707))
            }
        }
    }
}
