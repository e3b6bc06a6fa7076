/*
 * Handles a dropped Android remote link. It either refreshes the device list in the open devices
 * dialog, or, if a device is still recorded and shouldReconnect is set, asks the view model to
 * reconnect silently.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import androiddevices.AndroidDevicesDialogFragment
import app.dialog.findFragmentByTag
import logging.AppLogger

internal class AndroidRemoteDisconnectedHandler(private val activity: AndroidRemoteActivity) {

    suspend fun run() {
        // This branch is taken only when a connected device is recorded and isAnyoneConnected() is
        // true; otherwise the else branch just refreshes the dialog list.
        if (!(activity.viewModel2.connectedDevice == null || !activity.viewModel2.isAnyoneConnected())) {
            if (!activity.viewModel2.connected) {
                activity.findFragmentByTag("androidDevicesDialogFragment"
                )?.let { (it as AndroidDevicesDialogFragment).devicesAdapter.refresh() }
                return
            }
            if (activity.shouldReconnect) {
                AppLogger.logger
                    .info("androidRemoteDisConnected =ATTEMPTING TO RECONNECT " + activity.viewModel2 + ".isAnyoneConnected()")
                AppLogger.logger.info("SilentlyConnect from androidRemoteDisConnected")
                activity.viewModel2.handleEvent(ConnectionState.SilentlyConnect)
            }

        } else {
            activity.findFragmentByTag("androidDevicesDialogFragment"
            )?.let { (it as AndroidDevicesDialogFragment).devicesAdapter.refresh() }
        }
    }


}
