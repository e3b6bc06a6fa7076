/*
 * Attaches emoji handling to an EditText. Constructing the helper builds a delegate that registers
 * an EmojiTextWatcher on the field and installs one shared EmojiEditableFactory as its editable
 * factory. That factory is created lazily, under double-checked locking on
 * EmojiEditableFactory.lock.
 */
package emoji.text;

import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EmojiEditTextHelper {

    public static class DelegateBase {
    }

    public static final class EmojiEditTextDelegate extends DelegateBase {

        public final EditText editText;

        public final EmojiTextWatcher watcher;

        public EmojiEditTextDelegate(@NonNull EditText editText) {
            this.editText = editText;
            this.watcher = new EmojiTextWatcher(editText);
            editText.addTextChangedListener(this.watcher);
            // The unlocked read skips the lock once the shared factory exists, and the second
            // check inside the lock stops two threads from each creating one.
            if (EmojiEditableFactory.instance == null) {
                Object lock;
                lock= EmojiEditableFactory.lock;
                synchronized (lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory factory = new EmojiEditableFactory();

                        // Looked up reflectively; stays null when the platform does not have it.
                        try {
                            // Passing false for initialize loads the class without running its
                            // static initializer.
                            EmojiEditableFactory.dynamicLayoutClass = Class.forName(
                                    "android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader()
                            );
                        } catch (Throwable ignored) {
                        }

                        // Publishing through the volatile instance field after the reflective
                        // lookup means any thread that sees the instance also sees
                        // dynamicLayoutClass.
                        EmojiEditableFactory.instance = factory;
                    }
                }
            }

            editText.setEditableFactory(EmojiEditableFactory.instance);
        }
    }

    public EmojiEditTextHelper(@NonNull EditText view) {
        V.f_2.c(view, "editText cannot be null");
        this.delegate = new EmojiEditTextDelegate(view);
    }

    public final EmojiEditTextDelegate delegate;
}
