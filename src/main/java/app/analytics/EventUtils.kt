/*
 * Sends analytics events and Crashlytics reports, and shows toasts, all through one singleton with
 * static entry points. Event names are normalized before they are sent. sendEvent and logMessage
 * go through AnalyticsLogger, while logFirebaseEvent calls Firebase Analytics directly. The global
 * variants fall back to the application instance from RemoteApp and do nothing when it is null.
 * Top-level Context and View extensions add view enabling, WhatsApp launching and a toast variant.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.children
import app.customtoast.CustomToast
import app.model.TutorialModel
import app.remoteconfig.AnalyticsLogger
import app.toast.ToastContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.RemoteApp
import com.renbeto.universal.tv.remote.all.ui.activities.AppInstallChecker
import logging.AppLogger


object EventUtils {
    private val registered = mutableListOf<Any>()
    val listeners: ArrayList<TutorialModel> = ArrayList<TutorialModel>()

    val lazyInstance: Lazy<*> = lazy(LazyInstanceInitializer())

    var analyticsEnabled = false

    @JvmStatic
    fun logEvent(activity: Context, event: String) {
        sendEvent(activity, event)
    }

    @JvmStatic
    fun recordException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    @JvmStatic
    fun sendEvent(context: Context, msg: String) {

        // Normalize the event name: at most 39 characters, separators replaced by underscores
        val cvvKey = msg.trim().take(39).replace(" ", "_")
            .replace("*", "_").replace("&", "_").replace("$", "_").replace("#", "_")
            .replace("|", "_")
            .replace(".", "_")
            .replace("-", "_")

        AppLogger.tree.tag("sendEvent")
        AppLogger.tree.debug("sendEventt=" + cvvKey)

        AnalyticsLogger.logEvent(context, cvvKey)
    }

    /**
     * Only spaces are replaced here and the name is not trimmed. A 45-character name is cut to its
     * first 40 characters after the replacement. The debug log prints the trimmed raw event rather
     * than the sent key.
     */
    @JvmStatic
    fun logFirebaseEvent(bundle: Bundle, event: String) {
        var cvvKey = event
        if (cvvKey.contains(" ")) {
            cvvKey = cvvKey.replace(" ", "_")
        }
        if (cvvKey.length > 40) {
            cvvKey = cvvKey.substring(0, 40)
        }

        AppLogger.tree.tag("cvv")
        AppLogger.tree.debug("sendEvent: ${event.trim()}")

        // Nothing is logged when RemoteApp.instance is null, and any exception from Firebase is
        // swallowed.
        try {
            RemoteApp.instance?.let {
                // Log the event to Firebase
                FirebaseAnalytics.getInstance(it)
                    .logEvent("$cvvKey", bundle)
            }
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun sendEventGlobal(msg: String) {
        // Uses the application instance as the context, so callers without a Context can still
        // log.
        RemoteApp.instance?.let { sendEvent(it, msg) }
    }

    /**
     * Applies the same space and 40-character rule as logFirebaseEvent, but sends the result
     * through AnalyticsLogger.
     */
    @JvmStatic
    fun logMessage(msg: String) {
        var cvvKey = msg
        if (cvvKey.contains(" ")) {
            cvvKey = cvvKey.replace(" ", "_")
        }
        if (cvvKey.length > 40) {
            cvvKey = cvvKey.substring(0, 40)
        }

        try {
            RemoteApp.instance?.let {
                AnalyticsLogger.logEvent(it, cvvKey)
            }
        } catch (e: Exception) {

        }
    }


    @JvmStatic
    fun showSafeToast(context: Context, message: String) {
        // Every exception is caught, so a failure in the toast or in CustomToast only drops the
        // message.
        try {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            CustomToast.setViewContext(toast.view, ToastContext(context, toast))
            CustomToast(context, toast).show()
        } catch (e: Exception) {
        }
    }
}

@JvmName("logContextEvent")
fun Context.logEvent(event: String) = EventUtils.logEvent(this, event)


/**
 * Enables this view and then recurses into every descendant, so a whole disabled subtree becomes
 * enabled again.
 */
fun View.enableViewTree() {
    isEnabled = true
    if (this is ViewGroup) {
        val group = this
        if (group.childCount > 0) {
            for (child in group.children) {
                child.enableViewTree()
            }
        }
    }
}

/**
 * Opens a WhatsApp chat.
 * Shows a toast if neither WhatsApp nor WhatsApp Business is installed
 */
fun Context.openWhatsApp() {
    val isWhatsAppInstalled = AppInstallChecker.isAppInstalled(this, "com.whatsapp")
    // WhatsApp Business is only checked when regular WhatsApp is absent, which gives the regular
    // app priority when both are installed.
    val isBusinessInstalled = !isWhatsAppInstalled && AppInstallChecker.isAppInstalled(this, "com.whatsapp.w4b")

    if (isWhatsAppInstalled || isBusinessInstalled) {
        try {
            val packageManager = packageManager
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage(if (isWhatsAppInstalled) "com.whatsapp" else "com.whatsapp.w4b")
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=15550000000")

            // Verify the intent can be resolved before launching
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Launch failures show a generic error toast and are logged, instead of crashing the
            // caller.
            val message = getString(R.string.something_went_wrong)
            EventUtils.showSafeToast(this, message)
            Log.e("ERROR WHATSAPP", e.toString())
        }
    } else {
        Toast.makeText(
            this,
            getString(R.string.whatsapp_not_installed),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Unlike showSafeToast, this only catches BadTokenException, so other errors still reach the
 * caller.
 */
fun Context.showCustomToast(message: String) {
    try {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        CustomToast.setViewContext(toast.view, ToastContext(this, toast))
        CustomToast(this, toast).show()
    } catch (e: WindowManager.BadTokenException) {
        //just catch exception if the activity is not available.
    }

}
