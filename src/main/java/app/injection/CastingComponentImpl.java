/*
 * Concrete ServiceSubcomponent bound to an AppComponent2 parent. It hands out one shared
 * ActivityRetainedLifecycle through viewModelComponentBuilder, and b() builds ComponentFactories
 * that pair the parent graph with this instance.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class CastingComponentImpl extends ServiceSubcomponent {

    /**
     * Reference back to this instance, passed as the parent to the objects that b() creates.
     */
    public final CastingComponentImpl self;
    public final AppComponent2 module;
    public final Provider<ActivityRetainedLifecycle> serviceProvider;

    public CastingComponentImpl(AppComponent2 module) {
        this.self = this;
        this.module = module;
        // DoubleCheck memoises the provider. FeatureProvider makes a new RetainedLifecycleImpl on
        // each call, but viewModelComponentBuilder returns the same instance every time for this
        // component.
        this.serviceProvider = DoubleCheck.provider(new FeatureProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle viewModelComponentBuilder() {
        return serviceProvider.get();
    }

    /**
     * Returns a new ComponentFactories on each call; both arguments are shared, not copied.
     */
    public final ComponentFactories b() {
        return new ComponentFactories(module, self);
    }

    public static final class FeatureProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Builds a new RetainedLifecycleImpl on every get(). The unchecked cast relies on T being
            // ActivityRetainedLifecycle.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
