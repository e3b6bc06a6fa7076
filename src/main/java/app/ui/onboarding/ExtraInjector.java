/*
 * Entry point that HiltExtraFragment.inject calls to inject a SaveRemoteScreen.
 */
package app.ui.onboarding;

public interface ExtraInjector {
    void injectExtra(SaveRemoteScreen fragment);
}
