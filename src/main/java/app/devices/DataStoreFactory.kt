/*
 * Builds Preferences DataStore property delegates for a given file name, each backed by its own IO
 * coroutine scope and starting with no migrations.
 */
package app.devices

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DataStoreFactory {
    @JvmField
    public val version: Int = 0

    // Function to create a DataStore with the provided file name and corruption handler
    public fun createDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
    ): ReadOnlyProperty<Context, DataStore<Preferences>> {
        // SupervisorJob keeps one failed child from cancelling the others; nothing here cancels
        // the scope, so it lives as long as the store it serves.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // With a null handler, a corrupt file surfaces as a read failure. Bind each file name to a
        // single delegate, because DataStore refuses two active instances on one file.
        return preferencesDataStore(
            name = name,
            corruptionHandler = corruptionHandler,
            produceMigrations = { listOf() },
            scope = scope
        )
    }
}
