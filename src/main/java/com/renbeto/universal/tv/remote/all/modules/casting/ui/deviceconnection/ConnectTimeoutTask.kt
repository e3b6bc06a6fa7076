package com.renbeto.universal.tv.remote.all.modules.casting.ui.deviceconnection

import kotlinx.coroutines.CoroutineScope

/** The connect timeout of the device screen, run as the screen's connectJob. */
class ConnectTimeoutTask(private val activity: CastingDeviceActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.connectTimeoutTask(scope)
    }
}
