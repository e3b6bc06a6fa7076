/*
 * Hides RecentFragment's header when handed an exception; the exception itself is not read.
 */
package app.ui.onboarding

import app.ads3.AdViewHelper

class SplitAdFrameHider(private val fragment: RecentFragment) :
    (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        AdViewHelper.hide(fragment.binding!!.header)
    }
}
