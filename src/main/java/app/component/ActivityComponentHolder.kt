package app.component

import androidx.activity.ComponentActivity
import app.injection.ActivityComponentImpl
import app.injection.CastingComponentImpl
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity's component manager: the activity component is built on first use, over the
 * component that [activityComponentManager] keeps across configuration changes.
 */
class ActivityComponentHolder(val activity: ComponentActivity) : GeneratedComponentManager<Any> {
    val activityComponentManager = ActivityComponentManager(activity)

    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any {
        component?.let { return it }
        synchronized(this) {
            if (component == null) {
                val retained = activityComponentManager.generatedComponent() as CastingComponentImpl
                component = ActivityComponentImpl(retained.module, retained, activity)
            }
            return component!!
        }
    }
}
