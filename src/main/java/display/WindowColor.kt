package display

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Fills the given window's background with one colour (0 makes it transparent). */
fun setWindowColor(color: Int, window: Window) {
    window.setBackgroundDrawable(ColorDrawable(color))
}
