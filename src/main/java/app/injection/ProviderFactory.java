package app.injection;

public final class ProviderFactory implements j3.o_2.a_2 {
    /**
     * Each call wraps a new ComponentProvider for the given binding id.
     */
    public static h7.d_2 provideFactory(AppComponent2 component, int id) {
        return h7.a_2.a(new AppComponent2.ComponentProvider<>(component, id));
    }

    @Override
    public void invoke(Object obj) {
        ((x2.b_2) obj).getClass();
    }
}
