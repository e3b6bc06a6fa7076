package app.callbacks

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * A colour resource as a colour value, for the screens' runtime tints.
 */
object ColorCompat {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
