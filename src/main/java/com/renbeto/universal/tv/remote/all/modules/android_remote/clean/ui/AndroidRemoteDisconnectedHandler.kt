package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import androiddevices.AndroidDevicesDialogFragment
import app.dialog.DialogHelper
import app.logger.AppLogger

internal class AndroidRemoteDisconnectedHandler(private val activity: AndroidRemoteActivity) {

    suspend fun run() {
        // Reconnect logic runs only when a device is recorded and someone is connected; otherwise
        // only an open devices dialog is refreshed.
        if (!(activity.viewModel.connectedDevice == null || !activity.viewModel.isAnyoneConnected())) {
            // Not connected: refresh the open devices list and stop without reconnecting.
            if (!activity.viewModel.connected) {
                DialogHelper.findFragmentByTag(
                    activity, "androidDevicesDialogFragment"
                )?.let { (it as AndroidDevicesDialogFragment).getDevicesAdapter().refresh() }
                return
            }
            if (activity.shouldReconnect) {
                AppLogger.logger
                    .info("androidRemoteDisConnected =ATTEMPTING TO RECONNECT " + activity.viewModel + ".isAnyoneConnected()")
                AppLogger.logger.info("SilentlyConnect from androidRemoteDisConnected")
                activity.viewModel.handleEvent(ConnectionState.SilentlyConnect)
            }

        } else {
            DialogHelper.findFragmentByTag(
                activity, "androidDevicesDialogFragment"
            )?.let { (it as AndroidDevicesDialogFragment).getDevicesAdapter().refresh() }
        }
    }


}
