/*
 * Factory callback that returns a newly built DefaultViewModel on every call.
 */
package app.callbacks2

import app.viewmodel.DefaultViewModel

internal object FactoryLambda : Function0<DefaultViewModel> {
    override fun invoke(): DefaultViewModel {
        return DefaultViewModel()
    }
}
