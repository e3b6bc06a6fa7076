/*
 * Dependency injection for the casting service, done at most once per instance, with onCreate
 * triggering it before the base Service setup.
 */
package casting

import android.app.Service
import app.casting.server.BackgroundServiceEntryPoint
import app.injection.AppComponent2
import app.injection.BackgroundServiceInjector
import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the casting service: injects its fields from the application's component before
 * onCreate runs, once.
 */
abstract class BaseCastingService : Service() {
    private var injected = false

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    fun inject() {
        // Repeat calls, including the one from onCreate, return here once injection has run.
        if (injected) return
        injected = true
        // Throws ClassCastException unless the application yields an AppComponent2 and this
        // instance is a BackgroundService.
        val component = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        (BackgroundServiceInjector(component) as BackgroundServiceEntryPoint).injectMembers(this as BackgroundService)
    }
}
