/*
 * Serves two unrelated roles. As a window-insets listener it pads a view by the system bar insets,
 * and through b it builds a B_2 from values read out of a Bundle.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util.Checks
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.y_2
import com.renbeto.universal.tv.remote.all.ui.activities.ThankYouActivity

class PaddingInsetsListener : OnApplyWindowInsetsListener, f_2.a_2 {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val i = ThankYouActivity.NONE
        // 7 selects the status, navigation and caption bars
        val barInsets = insets.getInsets(7)
        // The view's existing padding is overwritten, not added to, and the insets are returned
        // unchanged.
        view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom)
        return insets
    }

    override fun b(bundle: Bundle): f_2 {
        // A bundle without the y_2.a entry reads as -1 here, so checkArgument receives false, the
        // same as for any value other than 2.
        Checks.checkArgument(bundle.getInt(y_2.a, -1) == 2)
        val i = bundle.getInt(B_2.e, 5)
        val f = bundle.getFloat(B_2.f, -1f)
        // -1 stands for a missing float. For example, {e=3} gives B_2(3) and {e=3, f=0.5} gives
        // B_2(3, 0.5f), and a missing e entry defaults to 5.
        return if (f == -1f) {
            B_2(i)
        } else B_2(i, f)
    }
}
