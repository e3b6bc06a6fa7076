/*
 * Lazily gets an activity-retained component from a ViewModel kept in the activity's
 * ViewModelStore, so the same component outlives configuration changes. generatedComponent uses
 * double-checked locking on lock with a volatile field, and builds the view model through
 * ViewModelProvider and ComponentViewModelFactory only on the first call. When the view model is
 * cleared, it looks up the retained lifecycle through ViewModelEntryPoint and passes the clear on
 * to it.
 */
package app.component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.CastingComponentImpl
import app.injection.ModuleHolder
import dagger.hilt.EntryPoints
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager

class ActivityComponentManager(val activity: ComponentActivity) : GeneratedComponentManager<Any> {
    val owner = activity
    /**
     * Volatile so the unlocked null check in generatedComponent sees a value written by another
     * thread inside the lock.
     */
    @Volatile
    private var viewModelComponent: ActivityRetainedComponent? = null
    private val lock = Any()

    /**
     * Entry point to the builder that is cleared together with the retained view model.
     */
    interface ViewModelEntryPoint {
        fun viewModelComponentBuilder(): ActivityRetainedLifecycle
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
                        ViewModelProvider(activity, factory)[ComponentViewModel::class.java]
                    viewModelComponent = viewModel.componentManager
                }
            }
        }
        // The assertion holds because the locked branch above always assigns the non-null
        // componentManager of the view model before returning.
        return viewModelComponent!!
    }

    class ComponentViewModel(
        componentManager: CastingComponentImpl,
        val extrasHolder: SavedStateHolder
    ) : ViewModel() {

        val componentManager: ActivityRetainedComponent = componentManager

        /**
         * The entry point result is cast to RetainedLifecycleImpl, so another implementation would
         * throw ClassCastException when the view model is cleared.
         */
        override fun onCleared() {
            val componentBuilder = EntryPoints.get(
                componentManager,
                ViewModelEntryPoint::class.java
            ).viewModelComponentBuilder()
            (componentBuilder as RetainedLifecycleImpl).dispatchOnCleared()
        }
    }
}
