/*
 * Small view helpers: they color whole strings as white or black spans, tint backgrounds, image
 * filters and text colors across many views at once, supply the number-pad labels, and force popup
 * menu icons to show. The ViewUtils object forwards each call to the top-level functions, taking
 * the Context as a parameter instead of a receiver.
 */
package app.analytics

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.model.AppModel

fun String.whiteText(): SpannableString {
    return SpannableString(this).apply {
        // The span runs from index 0 to the full length, so every character is colored; an empty
        // string gets a zero-length span.
        setSpan(ForegroundColorSpan(Color.WHITE), 0, this@whiteText.length, 0)
    }
}

fun String.blackText(): SpannableString {
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(Color.BLACK), 0, this@blackText.length, 0)
    }
}

/**
 * Here color is a color resource id resolved through the context, unlike tintImages and
 * setTextColors, which take an already resolved color int.
 */
fun Context.tintViews(color: Int, vararg views: View) {
    for (view in views) {
        view.backgroundTintList = ContextCompat.getColorStateList(this, color)
    }
}

fun tintImages(color: Int, vararg iv: ImageView) {
    for (view in iv) {
        view.setColorFilter(color)
    }
}

fun setTextColors(color: Int, vararg tvs: TextView) {
    for (view in tvs) {
        view.setTextColor(color)
    }
}

fun Context.setTextColorRes(color: Int, vararg tvs: TextView) {
    // Shadows the parameter: the resource id is resolved once, and the resulting color is applied
    // to each view.
    val color = ContextCompat.getColor(this, color)
    for (view in tvs) {
        view.setTextColor(color)
    }
}

private val keyLabels = ArrayList<String>()
val keyItems = ArrayList<AppModel>()
/**
 * Filled on the first call with twelve labels in rows of four, including two "empty" entries. The
 * same mutable list is returned every time, so a caller's changes persist.
 */
fun getKeyLabels(): ArrayList<String>{
    if (keyLabels.isEmpty()) {
        keyLabels.addAll(
            listOf(
                "1", "2", "3", "4",
                "5", "6", "7", "8",
                "9", "empty", "0", "empty"
            )
        )
    }
    return keyLabels
}

// Uses reflection on the popup's helper so menu icons are shown
 fun forceShowMenuIcon(popupMenu: PopupMenu) {
     try {
         val fields = PopupMenu::class.java.declaredFields
         for (field in fields) {
             // Finds the private mPopup field and calls its setForceShowIcon(true) by name. Any
             // exception is swallowed, leaving the icons as they were.
             if ("mPopup" == field.name) {
                 field.isAccessible = true
                 val menuPopupHelper = field.get(popupMenu)
                 val classPopupHelper =
                     Class.forName(menuPopupHelper.javaClass.name)
                 val setForceIcons = classPopupHelper.getMethod(
                     "setForceShowIcon",
                     Boolean::class.javaPrimitiveType
                 )
                 setForceIcons.invoke(menuPopupHelper, true)
                 break
             }
         }
     } catch (e: Exception) {
     }
 }

/**
 * The same helpers under the ViewUtils name, in the form (receiver first) that most callers use.
 */
object ViewUtils {
    fun whiteText(text: String) = text.whiteText()
    fun blackText(text: String) = text.blackText()
    fun tintViews(context: Context, color: Int, vararg views: View) = context.tintViews(color, *views)
    fun tintImages(color: Int, vararg iv: ImageView) = app.analytics.tintImages(color, *iv)
    fun setTextColors(color: Int, vararg tvs: TextView) = app.analytics.setTextColors(color, *tvs)
    fun setTextColorRes(context: Context, color: Int, vararg tvs: TextView) = context.setTextColorRes(color, *tvs)
    /**
     * Same as setTextColorRes: color is a resource id.
     */
    fun setTextColor(context: Context, color: Int, vararg tvs: TextView) = context.setTextColorRes(color, *tvs)
    fun getNumberKeys() = getKeyLabels()
    fun forceShowMenuIcon(popupMenu: PopupMenu) = app.analytics.forceShowMenuIcon(popupMenu)
}
