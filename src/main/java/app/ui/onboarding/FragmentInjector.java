package app.ui.onboarding;

/**
 * HiltCallbackFragment.inject casts its component manager to this type to inject CallbackFragment.
 */
public interface FragmentInjector {
    void injectHandler(CallbackFragment fragment);
}
