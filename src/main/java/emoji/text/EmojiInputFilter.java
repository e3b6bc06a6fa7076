/*
 * Runs emoji processing on text entering a TextView through the InputFilter chain, keyed on the
 * value that d_2.a().b() returns. For 1, the inserted slice is processed at once. For 0 or 3, the
 * text passes through unchanged and a per-filter EmojiTextRefresher is handed to g(); the
 * refresher's b() reprocesses the view's whole text and restores the selection. Other values pass
 * the text through untouched.
 */
package emoji.text;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.d_2;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {

    public static final class EmojiTextRefresher extends d_2.f_2 {
        /**
         * The refresher holds the view and filter only weakly, so it alone keeps neither alive.
         */
        public final WeakReference filterRef;
        public final WeakReference viewRef;

        public EmojiTextRefresher(TextView textview, EmojiInputFilter inputFilter) {
            this.viewRef = new WeakReference<>(textview);
            this.filterRef = new WeakReference<>(inputFilter);
        }

        @Override
        public final void b() {
            TextView view = (TextView) this.viewRef.get();
            InputFilter filter = (InputFilter) this.filterRef.get();
            if (filter == null || view == null) {
                return;
            }
            InputFilter[] filters = view.getFilters();
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.length; i++) {
                // Acts only while this exact filter instance is still installed on the view and
                // the view is attached to a window.
                if (filters[i] == filter) {
                    if (!view.isAttachedToWindow()) {
                        return;
                    }
                    CharSequence text = view.getText();
                    d_2 emojiCompat = d_2.a();
                    int length = text == null ? 0 : text.length();
                    CharSequence processed = emojiCompat.f(0, length, text);
                    // The same object back from f() means nothing changed, so setText and
                    // selection handling are skipped.
                    if (text == processed) {
                        return;
                    }
                    // The selection is read from the processed text before setText and reapplied
                    // afterwards, using whichever ends are non-negative.
                    int selectionStart = Selection.getSelectionStart(processed);
                    int selectionEnd = Selection.getSelectionEnd(processed);
                    view.setText(processed);
                    if (processed instanceof Spannable) {
                        Spannable spannable = (Spannable) processed;
                        if (selectionStart >= 0 && selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                            return;
                        } else if (selectionStart >= 0) {
                            Selection.setSelection(spannable, selectionStart);
                            return;
                        } else if (selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionEnd);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    public final TextView textView;
    public EmojiTextRefresher refresher;

    public EmojiInputFilter(@NonNull TextView view) {
        this.textView = view;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In edit mode the text is returned unprocessed.
        if (  this.textView.isInEditMode()  ) {
            return source;
        }
        int loadState = d_2.a().b();
        if (  loadState != 0  ) {
            if (  loadState == 1  ) {
                TextView textView = this.textView;
                // Processing is skipped, and source returned, when source is null or is the view's
                // own current text placed at 0 into an empty destination.
                if (  (dstart != 0 || dend != 0 || dest.length() != 0 || source != textView.getText() ) && source != null  ) {
                    // Only the slice from start to end is processed, since the return value
                    // replaces that slice; for example, start 2 and end 5 on a 10-char source
                    // processes 3 chars.
                    if (  start != 0 || end != source.length()  ) {
                        source = source.subSequence(start, end);
                    }
                    return d_2.a().f(0, source.length(), source);
                }
                return source;
            } else if (  loadState != 3  ) {
                return source;
            }
        }
        d_2 emojiCompat = d_2.a();
        // The refresher is made once per filter and reused, so every later call hands g() the same
        // object.
        if (  this.refresher == null  ) {
            this.refresher = new EmojiTextRefresher(this.textView, this);
        }
        emojiCompat.g(this.refresher);
        return source;
    }
}
