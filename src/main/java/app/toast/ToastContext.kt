/*
 * Wraps a context so that code asking its application context for the window service gets a
 * WindowManager whose addView swallows failures. getApplicationContext returns a
 * WindowManagerContext, whose getSystemService replaces WINDOW_SERVICE with a SafeWindowManager
 * while other services pass through. SafeWindowManager delegates every call to the real manager
 * and catches only in addView, so a view whose window token is no longer valid is simply not
 * shown.
 */
package app.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

class ToastContext(base: Context, toast: Toast) : ContextWrapper(base) {
    override fun getApplicationContext(): Context {
        // A new wrapper is built on each call, wrapping the base context's application context.
        return WindowManagerContext(baseContext.applicationContext)
    }

    inner class WindowManagerContext(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any {
            if (WINDOW_SERVICE == name) {
                // Each window-service lookup wraps the real manager in a new SafeWindowManager.
                return SafeWindowManager(baseContext.getSystemService(name) as WindowManager)
            }
            return super.getSystemService(name)
        }
    }

    /**
     * Interface delegation already forwards every member; the overrides below forward directly, so
     * removing or updating a view can still throw.
     */
    inner class SafeWindowManager(base: WindowManager) : WindowManager by base {
        val delegate: WindowManager = base

        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                delegate.addView(view, params)
            } catch (ignored: WindowManager.BadTokenException) {
                // Window token is no longer valid; the view is not shown
            } catch (ignored: Throwable) {
                // ignore
            }
        }

        override fun getDefaultDisplay(): Display {
            return delegate.defaultDisplay
        }

        override fun removeView(view: View) {
            delegate.removeView(view)
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            delegate.updateViewLayout(view, params)
        }

        override fun removeViewImmediate(view: View) {
            delegate.removeViewImmediate(view)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
