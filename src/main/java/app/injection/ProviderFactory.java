/*
 * Two unrelated helpers. create wraps an AppComponent2.ComponentProvider for an id in DoubleCheck,
 * so each returned provider builds its value once and then reuses it. invoke only casts its
 * listener argument.
 */
package app.injection;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ProviderFactory implements ListenerSet.Event<Object> {
    public static <T> Provider<T> create(AppComponent2 component, int id) {
        return DoubleCheck.provider(new AppComponent2.ComponentProvider<T>(component, id));
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
