/*
 * Starts the last-device reconnect as a child job of the receiving scope and returns without
 * waiting for it to finish.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.recentDeviceCoroutine(activity: AndroidRemoteActivity, recentDevice: String) {
    launch {
        activity.lastDeviceReconnectCoroutine(recentDevice)
    }
}
