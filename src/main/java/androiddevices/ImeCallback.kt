package androiddevices

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText

/**
 * What the packet parser reports when the TV starts text input: the editor's attributes, whether
 * input restarts, its current text, and whether that text was sent.
 */
interface ImeCallback {
    fun startInput(editorInfo: EditorInfo?, restarting: Boolean, extractedText: ExtractedText?, showInput: Boolean)
}
