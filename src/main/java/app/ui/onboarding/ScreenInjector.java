/*
 * Entry point that HiltComponentFragment.inject calls to inject an OnboardingFragment.
 */
package app.ui.onboarding;

public interface ScreenInjector {
    void injectScreen(OnboardingFragment fragment);
}
