/*
 * Reports whether RecentFragment's footer already holds any child view; throws if binding is null.
 */
package app.ui.onboarding

class SplitNativeAdPresenceCheck(private val fragment: RecentFragment) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val b = fragment.binding!!
        return b.footer.childCount > 0
    }
}
