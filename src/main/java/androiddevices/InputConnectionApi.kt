/*
 * Declares text-editing operations whose names and argument types follow Android's
 * InputConnection: committing and composing text, deleting around the cursor, selections, batch
 * edits, editor actions, completions and text queries. It also adds plain-text commit, an Enter
 * key, closing the connection, a composition check and a cursor range.
 */
package androiddevices

import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest

interface InputConnectionApi {
    fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean
    fun commitPlainText(text: String?)
    fun sendEnterKey()
    fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean
    fun beginBatchEdit(): Boolean
    fun endBatchEdit(): Boolean
    fun closeConnection()
    fun setSelection(start: Int, end: Int): Boolean
    fun performEditorAction(editorAction: Int): Boolean
    fun commitCompletion(completion: CompletionInfo?): Boolean
    /**
     * Returns the same ExtractedText type that ExtractedTextReader decodes from a buffer.
     */
    fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText?
    fun getTextBeforeCursor(length: Int, flags: Int): CharSequence?
    fun getTextAfterCursor(length: Int, flags: Int): CharSequence?
    fun getSelectedText(flags: Int): CharSequence?
    fun getCursorCapsMode(reqModes: Int): Int
    fun requestCursorUpdates(cursorUpdateMode: Int): Boolean
    fun hasActiveComposition(): Boolean
    fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean
    fun setComposingRegion(start: Int, end: Int): Boolean
    fun finishComposingText(): Boolean
    fun setCursorRange(start: Int, end: Int)
}
