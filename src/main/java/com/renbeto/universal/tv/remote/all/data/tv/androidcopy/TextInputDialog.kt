/*
 * Shows a dialog anchored to the bottom of the screen, with a text field whose keyboard input is
 * relayed to a remote input connection instead of staying local. onCreateView binds the layout by
 * hand. onViewCreated sizes the window, attaches inputInterceptor to the ImeInterceptView and
 * calls syncInputState(true) to load the pending remote text and editor info. Each interceptor
 * callback looks up the remote InputConnectionApi through the hosting AndroidRemoteActivity at
 * call time, and returns false, zero, null or an empty string when there is none.
 * syncInputState(false) detaches the view and dismisses the dialog, and performEditorAction
 * dismisses it after forwarding the action.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import androiddevices.BaseDialogFragment
import androiddevices.HideKeyboardRunnable
import androiddevices.InputConnectionApi
import app.analytics.KeyboardHelper
import app.databinding.ConstraintImeBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputContentInfo
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui.AndroidRemoteActivity
import javax.inject.Inject
import logging.AppLogger
import androidx.viewbinding.ViewBindings

class TextInputDialog : BaseDialogFragment() {

    @Inject
    lateinit var hideKeyboard: KeyboardHelper

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ConstraintImeBinding
    /**
     * Set in onViewCreated and cleared when syncInputState(false) tears down, after which that
     * branch finds nothing to act on.
     */
    private var interceptView: ImeInterceptView? =null
    /**
     * Resolved fresh on every call, so each forwarded edit uses the repository's current
     * connection; any exception, such as a detached fragment or a host of another type, yields
     * null.
     */
    private fun getRemoteInputTarget(): InputConnectionApi? = try {
        val outputConnectionApi = (requireActivity() as AndroidRemoteActivity).viewModel2.androidConnectionRepository.inputConnection
        outputConnectionApi
    } catch (e: Exception) {
        null
    }

    /**
     * With refresh false, ends the local editor session, clears the activity's extractedText and
     * dismisses; with refresh true, copies the pending remote text, selection and editor info into
     * the view. Any exception is silently ignored.
     */
    fun syncInputState(refresh: Boolean) {
        try {

            if (!refresh) {

                interceptView?.let {
                    it.killEditorInfo()
                    it.editorInfo = null
                    if (!ClientListenerService.isActive) ExtractedText().apply {

                        this.text = it.text
                        this.selectionStart = it.selectionStart
                        this.selectionEnd = it.selectionEnd
                    }
                    (requireActivity() as AndroidRemoteActivity).extractedText = null
                    // Cleared before dismiss, so a repeated call with false does nothing.
                    interceptView = null
                    dismiss()
                }
            } else {

                val pendingActivity = try { (requireActivity() as AndroidRemoteActivity).pendingActivity }catch (_: Exception){null}
                val extractedText = pendingActivity?.extractedText

                // Reads pendingActivity a second time; the result is assigned even when null, so a
                // missing remote editor replaces the previous one.
                val editorInfo = try { (requireActivity() as AndroidRemoteActivity).pendingActivity }catch (_: Exception){null}?.editorInfo
                interceptView?.editorInfo = editorInfo

                if (extractedText != null) {
                    val dif = interceptView?.text?.length?.minus(extractedText.text.length)

                    // Selection collapses to selectionStart; remote text "hello" with selection
                    // 1..3 leaves the cursor at 1 with no highlighted range.
                    interceptView?.setText(extractedText.text)
                    interceptView?.setSelection(extractedText.selectionStart)

                    (requireActivity() as AndroidRemoteActivity).extractedText = extractedText


                } else {
                    // Without pending text the field starts empty with the cursor at 0.
                    interceptView?.setText("")
                    interceptView?.setSelection(0)
                }
                // Called only after the text and selection have been set.
                interceptView?.refreshInput()

                // An empty or missing hintText falls back to the allow_input_field string, as does
                // a null editorInfo.
                if (editorInfo != null) {
                    binding.imeInterceptView.hint = editorInfo.hintText?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.allow_input_field)
                } else {
                    binding.imeInterceptView.hint = getString(R.string.allow_input_field)
                }
            }
        }catch (_:Exception){}
    }

    /**
     * Receives the InputConnection calls the keyboard makes on the ImeInterceptView and relays
     * them; methods that return a constant are never forwarded.
     */
    private val inputInterceptor = object : ImeInterceptView.InputInterceptor {
        override fun beginBatchEdit(): Boolean= getRemoteInputTarget()?.let { it.beginBatchEdit() ; true } ?: false

        override fun clearMetaKeyStates(states: Int) = false

        override fun closeConnection() = Unit // Not required

        override fun commitCompletion(text: CompletionInfo?): Boolean = getRemoteInputTarget()?.let { it.commitCompletion(text);true } ?: false

        override fun commitContent(
            inputContentInfo: InputContentInfo,
            flags: Int,
            opts: Bundle?
        ) = false

        override fun commitCorrection(correctionInfo: CorrectionInfo?) = false // Not needed

        // The target is looked up twice; the result is true whenever the first lookup found one.
        override fun commitText(text: CharSequence?, newCursorPosition: Int) = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.commitText(text, newCursorPosition)
        true} else false

        override fun deleteSurroundingText(leftLength: Int, rightLength: Int) = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.deleteSurroundingText(leftLength, rightLength)
            true} else false

        override fun deleteSurroundingTextInCodePoints(
            beforeLength: Int,
            afterLength: Int
        ) = false

        override fun endBatchEdit() = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.endBatchEdit()
            true} else false

        override fun finishComposingText() = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.finishComposingText()
            true} else false

        // Zero, meaning no caps mode, when there is no target.
        override fun getCursorCapsMode(caps: Int) = if (getRemoteInputTarget() != null)getRemoteInputTarget()!!.getCursorCapsMode(caps) else 0

        override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText? =if (getRemoteInputTarget() != null)getRemoteInputTarget()?.getExtractedText(request, flags) else null

        override fun getHandler(): Handler? = null // Not needed

        // Falls back to an empty string, not null, when there is no target or it returns null.
        override fun getSelectedText(flags: Int): CharSequence = if (getRemoteInputTarget() != null) getRemoteInputTarget()?.getSelectedText(flags) ?: "" else ""

        override fun getTextAfterCursor(
            length: Int,
            flags: Int
        ): CharSequence? = if (getRemoteInputTarget() != null)getRemoteInputTarget()?.getTextAfterCursor(length, flags) else null
        override fun getTextBeforeCursor(
            length: Int,
            flags: Int
        ): CharSequence? =  if (getRemoteInputTarget() != null)getRemoteInputTarget()?.getTextBeforeCursor(length, flags) else null

        // Cut and paste run the same steps when ClientListenerService is not active. The whole
        // local text is sent as composing text over region 0..99999 and then committed, and the
        // local cursor moves to the end. Local text "abc" ends with the cursor at 3. Any other id
        // returns false.
        override fun performContextMenuAction(id: Int): Boolean = when(id){
            android.R.id.cut -> {
                if (!ClientListenerService.isActive){
                    setComposingRegion(0, 99999)
                    setComposingText(interceptView?.text ?: "", 99999)

                    finishComposingText()
                    interceptView?.setSelection(interceptView?.text?.length ?: 0);
                    true
                }else{
                    false
                }
            }

            android.R.id.paste ->{
                if (!ClientListenerService.isActive){
                    setComposingRegion(0, 99999)
                    setComposingText(interceptView?.text ?: "", 99999)

                    finishComposingText()
                    interceptView?.setSelection(interceptView?.text?.length ?: 0);
                    true
                }else{
                    false
                }
            }else ->false}

        // Dismisses after forwarding, so the keyboard's action key closes the dialog; without a
        // target nothing happens and false is returned.
        override fun performEditorAction(actionCode: Int) = if (getRemoteInputTarget() != null) {
            AppLogger.logger.log("performEditorAction: $actionCode")
            getRemoteInputTarget()?.performEditorAction(actionCode)
            dismiss()
            true
        } else false

        override fun performPrivateCommand(action: String?, data: Bundle?) = false

        override fun reportFullscreenMode(enabled: Boolean) = false

        override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean = getRemoteInputTarget()?.let { it.requestCursorUpdates(cursorUpdateMode); true } ?: false

        // A null event counts as handled, and Back returns false so it is not consumed here. Other
        // keys go to setCursorRange with their key code and action.
        override fun sendKeyEvent(event: KeyEvent?): Boolean = event?.let {
            if (event.keyCode==KeyEvent.KEYCODE_BACK){
                false
            }else if (getRemoteInputTarget() != null) {
                getRemoteInputTarget()?.setCursorRange(event.keyCode, event.action)
                true
            } else false
        } ?: true

        override fun setComposingRegion(start: Int, end: Int) = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.setComposingRegion(start, end)
            true} else false

        override fun setComposingText(text: CharSequence?, newCursorPosition: Int) = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.setComposingText(text, newCursorPosition)
            true} else false

        override fun setSelection(start: Int, end: Int) = if (getRemoteInputTarget() != null) {getRemoteInputTarget()?.setSelection(start, end)
            true} else false
    }

    /**
     * The card must exist before the intercept view is looked up; viewId tracks which lookup
     * failed, so the exception names that view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate( R.layout.dialog_text_input, container, false)
        var viewId = R.id.cardView
        if (ViewBindings.findChildViewById<CardView>(rootView, viewId) != null){
            viewId = R.id.imeInterceptView
            val imeInterceptView = ViewBindings.findChildViewById<ImeInterceptView>(rootView, viewId)
            if (imeInterceptView != null){
                // The cast requires the layout's root to be a ConstraintLayout.
                val constraintImeBinding = ConstraintImeBinding(rootView as ConstraintLayout, imeInterceptView)
                binding = constraintImeBinding
                return rootView
            }
        }
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       val binding = binding

        // A 1080-pixel-wide screen gives 1015.2, truncated to a 1015-pixel dialog width.
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        val width = (screenWidth * 0.94).toInt()
        val dialog = dialog

        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Bottom gravity with a 3% vertical margin is written onto the window's layout
                // params object.
                val wlp = window.attributes as WindowManager.LayoutParams
                wlp.verticalMargin = 0.03f
                wlp.gravity = Gravity.BOTTOM
            }
        }

        interceptView = binding.imeInterceptView
        // The interceptor is attached before syncInputState(true) loads the remote state.
        interceptView?.setInterceptor(inputInterceptor)

        // Prevent user from scrolling horizontally
        binding.imeInterceptView.setHorizontallyScrolling(false)

        // HideKeyboardRunnable runs on the main thread 180 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(HideKeyboardRunnable(this,binding), 180)

        // With horizontal scrolling off, long text wraps onto at most three lines.
        binding.imeInterceptView.maxLines = 3
        // Runs last because it writes both interceptView and binding's hint, which are ready only
        // at this point.
        syncInputState(true)
    }
}
