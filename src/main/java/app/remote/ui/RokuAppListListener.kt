/*
 * Receives the app list fetched from the device and turns each AppInfo into a RokuAppModel with
 * its name and id. It then launches saveRokuApps on RokuConnection's IO scope so the list reaches
 * stateStore. A null list becomes an empty one. Exceptions thrown while mapping or launching, and
 * request errors, are only logged.
 */
package app.remote.ui

import com.connectsdk.core.AppInfo
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.launch
import logging.AppLogger

class RokuAppListListener  : Launcher.AppListListener {
    override fun onSuccess(`object`: List<AppInfo>?) {

        val typeList: List<AppInfo>? = `object`

        AppLogger.log("cvrr apps = "+ typeList?.size)

        try {

            val modelList: MutableList<RokuAppModel> = typeList?.map { appInfo ->
                RokuAppModel(
                    appName = appInfo.name,
                    appID = appInfo.id
                )
            }?.toMutableList() ?: ArrayList<RokuAppModel>()

            RokuConnection.scope.launch {

                saveRokuApps( modelList)
            }

        }catch (e: java.lang.Exception){

            AppLogger.logError("Roku apps exception = ${e.message}")
        }

    }

    override fun onError(error: ServiceCommandError?) {

        AppLogger.logError("error = " + error?.message)
    }
}
