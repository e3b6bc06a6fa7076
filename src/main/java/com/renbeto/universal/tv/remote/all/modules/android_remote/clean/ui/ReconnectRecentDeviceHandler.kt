/*
 * Reconnects to a previously used device: it parses the stored URI into a TCP endpoint, binds to
 * it, updates the connecting screen on the main thread, and then sends RecentConnecting to the
 * view model.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import android.net.Uri
import androiddevices.PermissionCallback
import androiddevices.RemoteEndpoint
import app.dialog.dismissAndroidDevicesDialog
import logging.AppLogger
import app.model.DeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReconnectRecentDeviceHandler(private val deviceModel: DeviceModel, private val activity: AndroidRemoteActivity) {

    suspend fun run() {
        val tvEndpoint: RemoteEndpoint?
        tvEndpoint = RemoteEndpoint.TcpEndpointFactory.parseTcpUri(deviceModel.androidDeviceUri?.let { Uri.parse(it) })
        PermissionCallback.bindTv(activity.activity, tvEndpoint)
        withContext(Dispatchers.Main) {
            // This is set before RecentConnecting is sent, so AndroidRemoteDisconnectedHandler can
            // take its reconnect branch instead of only refreshing the device list.
            activity.viewModel2.connected = true
            AppLogger.logger.debug("Resuming connecting layout")
            activity.dismissAndroidDevicesDialog()
            activity.showConnectionLost(activity)
            activity.binding.deviceNameText.setText(deviceModel.deviceName)
            activity.binding.connectingImage.setImageResource(2131231250)
        }
        activity.viewModel2.handleEvent(ConnectionState.RecentConnecting(deviceModel))
    }

}
