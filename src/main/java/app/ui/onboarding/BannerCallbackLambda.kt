package app.ui.onboarding

import app.ui.visibility.ViewVisibility

/**
 * Banner-loaded callback of CastingMainFragment (kind 0): shows the banner slot that holds the
 * loaded banner.
 */
class BannerCallbackLambda(private val fragment: CastingMainFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ViewVisibility.show(fragment.binding.bannerView)
    }
}
