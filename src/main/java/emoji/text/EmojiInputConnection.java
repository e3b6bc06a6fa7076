/*
 * Wraps a TextView's input connection so that deletions around a collapsed cursor remove whole
 * spans of type g_2 instead of cutting them. Both delete entry points first pass the view's
 * editable to DeleteHelper.handleDelete. That helper widens the range to cover every g_2 span it
 * touches and deletes it in a batch edit. Only when it declines does the call reach the wrapped
 * connection. The constructor also writes two emoji extras into EditorInfo.
 */
package emoji.text;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.d_2;

import k0.g_2;

import l0.c_2;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final DeleteHelper deleter;
    public final TextView textView;

    /**
     * Passing false as the mutable flag to InputConnectionWrapper means the target connection
     * cannot be replaced later.
     */
    public EmojiInputConnection(@NonNull TextView view, @NonNull InputConnection inputConnection, @NonNull EditorInfo outAttrs) {
        super(inputConnection, false);
        this.textView = view;
        this.deleter = new DeleteHelper();
        d_2 emoji2 = d_2.k;
        // The extras are written only when the static d_2.k is non-null, b() on the d_2.a()
        // instance returns 1 and outAttrs is non-null; otherwise outAttrs is left as it was.
        if (  emoji2 != null  ) {
            emoji2 = d_2.a();
            if (  emoji2.b() == 1  && outAttrs != null) {
                // A fresh EditorInfo may have no extras, so a Bundle is created before writing.
                if (  outAttrs.extras == null  ) {
                    outAttrs.extras = new Bundle();
                }
                d_2.a_2 helper = emoji2.e;
                BaseBundle bundle = outAttrs.extras;
                c_2 table = helper.c.a;
                int offset = table.a(4);
                int version;
                // When table.a(4) returns 0 the version written is 0; otherwise it is the int read
                // from table.b at that offset plus table.a.
                if (  offset != 0  ) {
                    int metadataVersionStart = offset + table.a;
                    version = table.b.getInt(metadataVersionStart);
                } else {
                    version = 0;
                }
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", version);
                BaseBundle bundle2 = outAttrs.extras;
                bundle2.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        // The helper runs first, and super sees the request only when the helper returns false.
        return DeleteHelper.handleDelete(this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        // Same flow with inCodePoints true, so the lengths count code points and a range that
        // would split a surrogate pair is rejected.
        return DeleteHelper.handleDelete(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public static final class DeleteHelper {

        // Deletes whole emoji spans touched by the requested range; returns false if nothing was handled.
        public static boolean handleDelete(@NonNull InputConnection inputConnection, @NonNull Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                // Only a collapsed cursor is handled; a missing or non-empty selection makes the
                // helper decline.
                if (  selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    int start;
                    int end;
                    if (inCodePoints) {
                        // Walk back by code points; an unpaired surrogate makes the range invalid.
                        int remainingBefore = Math.max(beforeLength, 0);
                        int length = editable.length();
                        if (selectionStart < 0 || length < selectionStart || remainingBefore < 0) {
                            start = -1;
                        } else {
                            start = selectionStart;
                            boolean pairing = false;
                            // Example: text is a letter followed by a surrogate pair at 1 and 2,
                            // the cursor is at 3 and beforeLength is 1. Index 2 is a low
                            // surrogate, so pairing starts. Index 1 is high, so the count reaches
                            // 0 and start ends at 1, before the whole pair.
                            while (remainingBefore != 0) {
                                start--;
                                if (start < 0) {
                                    // Running off the front clamps start to 0, unless the walk
                                    // stopped between the halves of a pair, which gives -1.
                                    start = pairing ? -1 : 0;
                                    break;
                                }
                                char charAt = editable.charAt(start);
                                if (pairing) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        start = -1;
                                        break;
                                    }
                                    remainingBefore--;
                                    pairing = false;
                                } else if (!Character.isSurrogate(charAt)) {
                                    remainingBefore--;
                                } else if (Character.isHighSurrogate(charAt)) {
                                    start = -1;
                                    break;
                                } else {
                                    pairing = true;
                                }
                            }
                        }
                        // Walk forward by code points; an unpaired surrogate makes the range invalid.
                        int remainingAfter = Math.max(afterLength, 0);
                        int length2 = editable.length();
                        if (selectionEnd < 0 || length2 < selectionEnd || remainingAfter < 0) {
                            end = -1;
                        } else {
                            end = selectionEnd;
                            boolean pairing = false;
                            // Example: a pair sits at 0 and 1, then a letter, with the cursor at 0
                            // and afterLength 1. The high surrogate at 0 moves end to 1 and sets
                            // pairing, and the low one at 1 completes it, so end is 2.
                            while (remainingAfter != 0) {
                                // Reaching the end of the text stops the walk with end where it
                                // is, unless a high surrogate was left unpaired.
                                if (end >= length2) {
                                    if (pairing) {
                                        end = -1;
                                    }
                                    break;
                                }
                                char charAt = editable.charAt(end);
                                if (pairing) {
                                    if (!Character.isLowSurrogate(charAt)) {
                                        end = -1;
                                        break;
                                    }
                                    remainingAfter--;
                                    end++;
                                    pairing = false;
                                } else if (!Character.isSurrogate(charAt)) {
                                    remainingAfter--;
                                    end++;
                                } else if (Character.isLowSurrogate(charAt)) {
                                    end = -1;
                                    break;
                                } else {
                                    end++;
                                    pairing = true;
                                }
                            }
                        }
                        // Either invalid walk makes the helper decline, so the wrapped connection
                        // decides.
                        if (start == -1 || end == -1) {
                            return false;
                        }
                    } else {
                        // Character mode only clamps to the text: cursor 5 with beforeLength 10
                        // gives start 0.
                        start = Math.max(selectionStart - beforeLength, 0);
                        end = Math.min(selectionEnd + afterLength, editable.length());
                    }
                    g_2[] emojiSpans = editable.getSpans(start, end, g_2.class);
                    // With no g_2 span in range the helper returns false and the deletion goes to
                    // the wrapped connection.
                    if (emojiSpans != null && emojiSpans.length > 0) {
                        for (g_2 emojiSpan : emojiSpans) {
                            int spanStart = editable.getSpanStart(emojiSpan);
                            int spanEnd = editable.getSpanEnd(emojiSpan);
                            // Example: a character range of 3 to 4 with a span over 2 to 4 widens
                            // start to 2, so the whole span is removed.
                            start = Math.min(spanStart, start);
                            end = Math.max(spanEnd, end);
                        }
                        int deleteStart = Math.max(start, 0);
                        int deleteEnd = Math.min(end, editable.length());
                        // The batch edit groups the deletion into one update for the editor.
                        inputConnection.beginBatchEdit();
                        editable.delete(deleteStart, deleteEnd);
                        inputConnection.endBatchEdit();
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
