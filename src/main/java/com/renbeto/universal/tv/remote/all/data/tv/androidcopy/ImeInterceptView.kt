package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of TextInputDialog. While an [InputInterceptor] is set, the soft keyboard talks
 * to it instead of to the field, so TextInputDialog can forward each edit to the TV's focused text
 * field; [editorInfo] is that remote field's editor info, whose input type and IME options the
 * keyboard is opened with.
 */
class ImeInterceptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The keyboard's side of the remote text field: the input connection calls, one for one. */
    interface InputInterceptor : InputConnection

    private var interceptor: InputInterceptor? = null

    var editorInfo: EditorInfo? = null

    fun setInterceptor(interceptor: InputInterceptor?) {
        this.interceptor = interceptor
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val base = super.onCreateInputConnection(outAttrs)
        editorInfo?.let {
            outAttrs.inputType = it.inputType
            outAttrs.imeOptions = it.imeOptions
        }
        return interceptor ?: base
    }

    /** Makes the keyboard open a new connection, so a changed [editorInfo] or text applies. */
    fun refreshInput() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.restartInput(this)
    }

    /** Ends the remote editing session: the keyboard goes back to the plain field. */
    fun killEditorInfo() {
        interceptor = null
        editorInfo = null
        refreshInput()
    }
}
