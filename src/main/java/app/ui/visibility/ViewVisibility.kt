package app.ui.visibility

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.View
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * View visibility and the display formats of the media lists.
 */
object ViewVisibility {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun isQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Whether the app runs on a TV (the system's UI mode type is television). */
    fun isTv(): Boolean =
        Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_TYPE_MASK ==
            Configuration.UI_MODE_TYPE_TELEVISION

    /** Milliseconds as a date, e.g. "16/12/2026". */
    fun formatDate(millis: Long): String = DateFormat.format("dd/MM/yyyy", Date(millis)).toString()

    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour up. */
    fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    fun formatSize(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)
}
