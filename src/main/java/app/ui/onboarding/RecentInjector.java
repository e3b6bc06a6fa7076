/*
 * Entry point that HiltRecentFragment.inject calls to inject a RecentFragment.
 */
package app.ui.onboarding;

public interface RecentInjector {
    void injectRecent(RecentFragment fragment);
}
