/*
 * Wraps single cursor reads so that a null or failing cell gives a fixed fallback instead of an
 * exception: "Unknown" for text and -1 for numbers.
 */
package app.media.helper

import android.database.Cursor

object CursorUtils {

    fun getStringSafe(cursor: Cursor, columnIndex: Int): String {
        return try {
            cursor.getString(columnIndex) ?: "Unknown"  // Default to "Unknown" for strings
        } catch (e: Exception) {
            "Unknown"
        }
    }

    /**
     * A -1 from here fails the pickers' "> 0" duration and size checks, so such rows are dropped.
     */
    fun getLongSafe(cursor: Cursor, columnIndex: Int): Long {
        return try {
            cursor.getLong(columnIndex)
        } catch (e: Exception) {
            -1L  // Default value for long
        }
    }

}
