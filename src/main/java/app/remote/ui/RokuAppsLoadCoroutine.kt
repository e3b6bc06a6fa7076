/*
 * Publishes the app list to every current collector of RokuConnection.stateStore.
 */
package app.remote.ui

suspend fun loadRokuApps(apps: List<RokuAppModel>) {

    RokuConnection.stateStore.emit(
        apps
    )
}
