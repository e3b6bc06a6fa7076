package app.injection;

/**
 * Hand-written casting component. It keeps a reference to itself so b() can hand it out as the
 * parent.
 */
public final class CastingComponentImpl extends ServiceSubcomponent {

    public final CastingComponentImpl self;
    public final AppComponent2 module;
    public final h7.d_2<X6.a_2> serviceProvider;

    public CastingComponentImpl(AppComponent2 module) {
        this.self = this;
        this.module = module;
        this.serviceProvider = h7.a_2.a(new FeatureProvider<>());
    }

    @Override
    public final X6.a_2 a() {
        return serviceProvider.get();
    }

    @Override
    public final ComponentFactories b() {
        // Returns a new holder on each call, always pointing at this instance and its root.
        return new ComponentFactories(module, self);
    }

    public static final class FeatureProvider<T> implements h7.d_2<T> {
        @Override
        public final T get() {
            // Builds a new c7.f_2 on every get(). The unchecked cast relies on T being X6.a_2.
            return (T) new c7.f_2();
        }
    }
}
