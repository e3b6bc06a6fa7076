/*
 * Parses the selected device's stored URI into a TCP endpoint, requests permission for it, and
 * forces a disconnect when no endpoint results.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import android.net.Uri
import androiddevices.RemoteEndpoint.TcpEndpointFactory
import androiddevices.requestPermission
import logging.AppLogger
import app.model.DeviceModel

suspend fun AndroidRemoteActivity.deviceSelectedCoroutine(device: DeviceModel) {
    val uriString = device.androidDeviceUri
    // A null URI string is passed on as null instead of being parsed.
    val deviceUri = TcpEndpointFactory.parseTcpUri(uriString?.let { Uri.parse(it) })

    // The permission is requested even when deviceUri is null.
    requestPermission(activity, deviceUri)

    if (deviceUri == null) {
        AppLogger.w("deviceUri == null")
        viewModel2.handleEvent(ConnectionState.ForcelyDisconnect)
        return
    }
}
