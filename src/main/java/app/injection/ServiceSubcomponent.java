/*
 * Abstract component type that CastingComponentImpl extends. It combines Hilt's
 * ActivityRetainedComponent with ActivityComponentManager's view-model entry point.
 */
package app.injection;

import app.component.ActivityComponentManager;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ServiceSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ViewModelEntryPoint, GeneratedComponent {
}
