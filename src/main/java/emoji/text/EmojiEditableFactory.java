/*
 * Creates the Editable for fields using this factory. When the shared dynamicLayoutClass was
 * found, newEditable wraps the source in an i_2 built with that class; otherwise it falls back to
 * the platform default.
 */
package emoji.text;

import android.text.Editable;

import androidx.annotation.NonNull;

import k0.i_2;

public final class EmojiEditableFactory extends Editable.Factory {

    public static final Object lock = new Object();

    public static volatile EmojiEditableFactory instance;

    public static Class<?> dynamicLayoutClass;

    @Override
    public final Editable newEditable(@NonNull CharSequence source) {
        Class layoutClass = EmojiEditableFactory.dynamicLayoutClass;
        if (layoutClass != null) {
            return new i_2(layoutClass, source);
        }
        return super.newEditable(source);
    }
}
