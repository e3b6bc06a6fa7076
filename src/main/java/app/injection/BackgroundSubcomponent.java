package app.injection;

import dagger.Subcomponent;

/**
 * Subcomponent for background work. Like every component here, it also implements g7.a_2.
 */
@Subcomponent
public abstract class BackgroundSubcomponent implements c7.d_2.c_2, g7.a_2 {
}
