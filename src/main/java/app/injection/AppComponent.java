/*
 * Root singleton Dagger component that exposes RemoteApp injection through AppInjector and the
 * Hilt entry point used by FragmentGetContextFix.
 */
package app.injection;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Component
@Singleton
public abstract class AppComponent implements AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
}
