/*
 * Handles taps in one of two ways, chosen by mode. With mode 0, payload is the tapped View and
 * owner is a no-argument function. With any other mode, owner must be a CastMediaActivity and
 * payload a CastMediaBinding. If the arguments do not match the mode, the casts throw
 * ClassCastException.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import android.view.View
import com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity.CastMediaActivity
import app.databinding.CastMediaBinding
import app.extensions.hide
import app.extensions.show

class ActionClickListener(private val mode:Int, private val payload: Any, private val owner: Any):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                // Disable the view briefly so quick repeated taps are ignored
                with(payload as View) {
                    isEnabled = false
                    with(owner as () -> Unit) {
                        this@with.invoke()
                    }
                    // The action has already run by the time this 50 ms timer starts, and the view
                    // is re-enabled on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            isEnabled = true
                        },
                        50
                    )
                }
            }
            else->{
                (owner as CastMediaActivity).run {
                    with(payload as CastMediaBinding){
                        // Switches to search mode: shows the search bar, focuses its field, opens
                        // the keyboard through the activity's keyboard helper, and hides the title
                        // bar.
                        clSearch.show()
                        etSearch.apply {
                            requestFocus()
                            keyboard.showKeyboard(this)
                        }
                        clTitle.hide()
                    }
                }
            }
        }
    }

}
