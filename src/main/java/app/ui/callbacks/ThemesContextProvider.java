/*
 * Gives the themes screen's activity context on demand, looked up at each invocation.
 */
package app.ui.callbacks;

import com.renbeto.universal.tv.remote.all.ui.activities.ThemesActivity;

import kotlin.jvm.functions.Function0;

public final class ThemesContextProvider implements Function0 {

    public final ThemesActivity activity;

    public ThemesContextProvider(ThemesActivity themesActivity) {
        this.activity = themesActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getActivity();
    }

}
