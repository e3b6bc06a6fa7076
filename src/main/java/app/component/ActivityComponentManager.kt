package app.component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.builder.ComponentBuilder
import app.generated.ComponentManagerProvider
import app.hilt.ComponentEntryPoints
import app.injection.CastingComponentImpl
import app.injection.ModuleHolder
import app.lifecycle.ClearableComponentBuilder
import app.retained.RetainedComponent

class ActivityComponentManager(val activity: ComponentActivity) : ComponentManagerProvider {
    val owner = activity
    @Volatile
    private var viewModelComponent: RetainedComponent? = null
    private val lock = Any()

    /**
     * Entry point to the builder that is cleared together with the retained view model.
     */
    interface ViewModelEntryPoint {
        fun viewModelComponentBuilder(): ComponentBuilder
    }

    /**
     * Entry point to the activity component.
     */
    interface ActivityEntryPoint {
        fun activityComponent(): ModuleHolder
    }

    override fun generatedComponent(): Any {
        if (viewModelComponent == null) {
            synchronized(lock) {
                if (viewModelComponent == null) {
                    val factory = ComponentViewModelFactory(owner)
                    val viewModel =
                        ViewModelProvider(activity, factory)[ComponentViewModel::class]
                    viewModelComponent = viewModel.componentManager
                }
            }
        }
        return viewModelComponent!!
    }

    class ComponentViewModel(
        componentManager: CastingComponentImpl,
        val extrasHolder: SavedStateHolder
    ) : ViewModel() {

        val componentManager: RetainedComponent = componentManager

        override fun onCleared() {
            val componentBuilder = ComponentEntryPoints.get(
                ViewModelEntryPoint::class.java,
                componentManager
            ).viewModelComponentBuilder()
            (componentBuilder as ClearableComponentBuilder).clear()
        }
    }
}
