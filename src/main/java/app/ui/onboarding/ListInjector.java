/*
 * Entry point that HiltRemoteFragment.inject calls to inject a BoardingScanningFragment.
 */
package app.ui.onboarding;

public interface ListInjector {
    void injectList(BoardingScanningFragment fragment);
}
