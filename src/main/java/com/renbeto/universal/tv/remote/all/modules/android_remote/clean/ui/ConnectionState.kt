/*
 * Defines the events passed to the view model's handleEvent, some of which carry the DeviceModel
 * to connect to.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import app.model.DeviceModel

sealed class ConnectionState {
    data object OnResumeConnecting : ConnectionState()
    data object TvDisconnected : ConnectionState()
    data object TvConnected : ConnectionState()
    data class RecentConnecting(val deviceModel: DeviceModel) : ConnectionState()
    data class FirstTimeConnect(val deviceModel: DeviceModel) : ConnectionState()
    data object ConnectionFailed : ConnectionState()
    data object ForcelyDisconnect : ConnectionState()
    data object ForcelySilentlyDisconnect : ConnectionState()
    data object SilentlyConnect : ConnectionState()
    /**
     * Holds a callback for the silent-connect path; lambdas compare by identity, so two instances
     * are equal only when they share the same function object.
     */
    data class SilentlyConnectAndDoSomething(val action: () -> Unit) : ConnectionState()

}
