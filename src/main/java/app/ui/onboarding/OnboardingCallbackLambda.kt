/*
 * Type 0 hides the scanning fragment's ad frame and ignores the argument; any other type requires
 * a Boolean argument, ignores its value and calls the owner as a no-argument function.
 */
package app.ui.onboarding

import app.ads3.AdViewHelper

internal class OnboardingCallbackLambda(val owner: Any, val type: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (type) {
        0 -> {
            AdViewHelper.hide((this.owner as BoardingScanningFragment).binding.adFrame)
            Unit
        }

        else -> {
            p1 as Boolean
            @Suppress("UNCHECKED_CAST")
            (this.owner as () -> Any?).invoke()
            Unit
        }
    }
}
