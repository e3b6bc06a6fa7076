package utils

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

/** Sets the text colour of every given view. */
fun setColorCompat(color: Int, vararg views: TextView) {
    views.forEach { it.setTextColor(color) }
}

/** Tints every given image with one colour. */
fun tintColor(color: Int, vararg views: ImageView) {
    views.forEach { it.imageTintList = ColorStateList.valueOf(color) }
}
