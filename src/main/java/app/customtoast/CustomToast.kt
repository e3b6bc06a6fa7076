package app.customtoast

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * Shows a toast whose view was given a [app.toast.ToastContext], so a window token that is gone by
 * then drops the toast instead of crashing.
 */
class CustomToast(val context: Context, private val toast: Toast) {

    fun show() = toast.show()

    companion object {
        /** Points the toast view's context at [context]; a null view (a text-only toast) is left alone. */
        fun setViewContext(view: View?, context: Context) {
            if (view == null) return
            try {
                val field = View::class.java.getDeclaredField("mContext")
                field.isAccessible = true
                field.set(view, context)
            } catch (_: Throwable) {
            }
        }
    }
}
