/*
 * Switches to the main dispatcher, then publishes the app list through loadRokuApps.
 */
package app.remote.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveRokuApps(apps: List<RokuAppModel>) {

    withContext(Dispatchers.Main) {

        loadRokuApps(apps)

    }


}
