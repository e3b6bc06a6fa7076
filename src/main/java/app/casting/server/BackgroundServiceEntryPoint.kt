package app.casting.server

import com.renbeto.universal.tv.remote.all.modules.casting.server.BackgroundService

/**
 * Sets the @Inject fields of the casting service (app.injection.BackgroundServiceInjector).
 */
interface BackgroundServiceEntryPoint {
    fun injectMembers(service: BackgroundService)
}
