/*
 * Gives the activity a retained view model holding a CastingComponentImpl built from the
 * application's component.
 */
package app.component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.AppComponent2
import app.injection.CastingComponentImpl
import dagger.hilt.internal.GeneratedComponentManager

/** Makes the retained view model that holds an activity's retained component. */
class ComponentViewModelFactory(val owner: ComponentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; the application must be a GeneratedComponentManager whose
        // component is an AppComponent2, or this cast throws.
        val app = (owner.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        return ActivityComponentManager.ComponentViewModel(CastingComponentImpl(app), SavedStateHolder()) as T
    }
}
