package app.ui.onboarding;

/**
 * HiltCallbackFragment.inject casts its component manager to this type to inject CastingMainFragment.
 */
public interface FragmentInjector {
    void injectHandler(CastingMainFragment fragment);
}
