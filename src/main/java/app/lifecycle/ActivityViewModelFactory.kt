package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.ViewModelModule
import javax.inject.Provider

/**
 * Builds the view models that the graph knows (keyed by class name) from their providers, and
 * hands every other one to the default factory.
 */
class ActivityViewModelFactory(
    private val viewModelFactories: Map<String, Provider<*>>,
    private val delegate: ViewModelProvider.Factory,
    private val parent: ViewModelModule,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val provider = viewModelFactories[modelClass.name] ?: return delegate.create(modelClass, extras)
        return provider.get() as T
    }
}
