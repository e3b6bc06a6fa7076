package app.connectivity

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the active network has internet capability, as NetworkChecker last saw it; RemoteApp
 * seeds it at setup and the ping loop keeps it current.
 */
@JvmField
val internetState = MutableStateFlow(false)

/**
 * Whether the last round of the ping loop found the device online ("online" visits are logged from
 * it).
 */
@JvmField
val pingState = MutableStateFlow(false)
