/*
 * Connects to a newly picked device by running the background selection work on the IO dispatcher,
 * then, back on the caller's context, calling showConnectionLost and sending FirstTimeConnect.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.model.DeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnDeviceSelectedCoroutine(private val deviceModel: DeviceModel, private val activity: AndroidRemoteActivity) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            activity.onDeviceSelectedInBackground(
                deviceModel, activity
            )

        }
        activity.showConnectionLost(activity)
        activity.viewModel2.handleEvent(ConnectionState.FirstTimeConnect(deviceModel))

    }

}
