package app.injection;

import dagger.Subcomponent;

/**
 * Service-level subcomponent. CastingComponentImpl extends it and supplies the a() and b()
 * implementations.
 */
@Subcomponent
public abstract class ServiceSubcomponent implements Y6.a_2, d7.a_2.a_3, d7.c_2.c_3, g7.a_2 {
}
