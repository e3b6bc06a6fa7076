package app.lifecycle

import app.injection.ViewModelModule

/** Implemented by the activity component: the view-model component its screens' view models come from. */
interface HiltViewModelEntryPoint {
    fun viewModelComponent(): ViewModelModule
}
