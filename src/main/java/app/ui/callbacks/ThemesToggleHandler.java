/*
 * Applies the theme to the stored binding when called with a Boolean result.
 */
package app.ui.callbacks;

import app.databinding.ThemesBinding;
import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemesToggleHandler implements Function1 {

    public final ThemesActivity activity;

    public final ThemesBinding binding;

    public ThemesToggleHandler(ThemesActivity themesActivity, ThemesBinding themesBinding) {
        this.activity = themesActivity;
        this.binding = themesBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.activity.applyTheme(this.binding);
        return Unit.INSTANCE;
    }

}
