package app.injection;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Subcomponent for background work. Like every component here, it also implements GeneratedComponent.
 */
@Subcomponent
public abstract class BackgroundSubcomponent implements GeneratedComponent {
}
