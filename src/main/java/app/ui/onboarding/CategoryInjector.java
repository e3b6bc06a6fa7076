/*
 * Entry point that HiltCategoryFragment.inject calls to inject a MainFragment.
 */
package app.ui.onboarding;

public interface CategoryInjector {
    void injectCategory(MainFragment fragment);
}
