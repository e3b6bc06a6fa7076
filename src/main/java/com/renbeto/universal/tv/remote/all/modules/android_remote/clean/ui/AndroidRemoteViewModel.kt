/*
 * Turns connection requests from the UI into TV status updates and into starting, binding,
 * unbinding and stopping the client listener service held by the injected RemoteController.
 * handleEvent is the entry point. Each ConnectionState branch sets the status, the connecting and
 * connected flags, the device and the pending action. It then either tears the link down with
 * disconnectDevice, restarts it with startClientListenerService, or calls reconnectDevice, which
 * runs that same pair as a single job. The service's own status reaches connectionState through
 * the callback set in init, and isConnecting, isConnected and monitorConnecting read that state.
 */
package com.renbeto.universal.tv.remote.all.modules.android_remote.clean.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidremote.ui.ActionCallback
import androidremote.ui.TvConnectionStatus
import androidremote.ui.antiCrackStop
import app.analytics.EventUtils
import app.analytics.AnalyticsSetup
import logging.AppLogger
import app.p2p.WifiP2pHelper
import app.ui2.RemoteViewModel
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import remote.control.RemoteController
import remote.control.RemoteStateCallback
import remote.control.ServiceStarter

@HiltViewModel
class AndroidRemoteViewModel @Inject constructor(
    val androidConnectionRepository : RemoteController,
    wifiP2pHelper: WifiP2pHelper,

): RemoteViewModel(wifiP2pHelper)  {

    /**
     * Status shown by the UI; it stays null until the first onTvStatus call, and only handleEvent
     * and onTvStatus change it.
     */
    private val statusState = MutableStateFlow<TvConnectionStatus?>(null)
    val status = statusState.asStateFlow()
    /**
     * Written by the collector launched in onDeviceChanged and set directly to NO_CONNECTION by
     * both forced-disconnect branches; monitorConnecting waits on it.
     */
    internal val connectionState = MutableStateFlow<ClientListenerService.ConnectionStatus?>(null)
    private val connectionStateFlow = connectionState.asStateFlow()
    /**
     * The single collector copying the service's status flow into connectionState; it is replaced
     * on every device change.
     */
    private var connectTvJob: Job ?= null
    /**
     * Set only by SilentlyConnectAndDoSomething and run once on TvConnected. SilentlyConnect and
     * TvConnected are the only branches that don't clear it before acting.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set true by the silent and resume branches; only FirstTimeConnect sets it back to false.
     */
    var connecting = false
    /**
     * Becomes true only on TvConnected and false on either forced disconnect or ConnectionFailed;
     * Session.isActive reports it.
     */
    var connected = false
    var disconnectListener :ActionCallback?= null

    /** The TV the remote works with, kept while it reconnects. */
    val connectedDevice get() = device

    /** The connection the user asked for: active from the pick of a TV until it is given up. */
    val session = Session()
    inner class Session {
        fun isActive() = connected
    }

    /** After the TV dropped the connection, it can still be reached while the phone has a network. */
    fun isStillConnected() = canReconnect()

    /** The connection service is still bound, so a reconnect goes through it. */
    fun isAnyoneConnected() = androidConnectionRepository.serviceBound

    init {
        androidConnectionRepository.stateCallback = object : RemoteStateCallback {
            override fun onDeviceChanged(flow: StateFlow<*>) {
                // The previous collector job is passed to antiCrackStop before the new one starts,
                // so two device flows do not both write connectionState.
                connectTvJob?.antiCrackStop()
                connectTvJob = viewModelScope.launch {
                    flow.collect {
                        AppLogger.log("ServiceConnectedStatusCollector Collected :$it")
                        // Emissions of any other type are logged and dropped, leaving
                        // connectionState unchanged.
                        if(it is ClientListenerService.ConnectionStatus)
                            connectionState.value=(it)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Clearing all three listeners leaves the repository with no reference back to this
        // cleared view model.
        androidConnectionRepository.stateCallback = null
        androidConnectionRepository.connectionListener = null
        androidConnectionRepository.inputListener = null
    }


     /**
      * Teardown order: the repository flags are cleared, then disconnect runs, then an enter key
      * is sent when keys are ready, then the service is unbound, stopped and forgotten. Any
      * exception ends the steps at that point and goes unreported.
      */
     fun disconnectDevice(){
        AppLogger.log("destroyOrDisconnectDevice")
        val context =androidConnectionRepository.context
        try {
            androidConnectionRepository.connecting = false
            androidConnectionRepository.deviceReady = false
            androidConnectionRepository.disconnect()
            if (androidConnectionRepository.isKeysReady()) {
                androidConnectionRepository.keys?.sendEnterKey()
            }
            if (androidConnectionRepository.service != null) {
                // Pending messages are dropped first, so only one delayed message 2 stays queued,
                // even when teardown runs twice in a row.
                androidConnectionRepository.handler.removeCallbacksAndMessages(null)
                androidConnectionRepository.handler.sendEmptyMessageDelayed(
                    2,
                    1000
                )
                // serviceBound is reset here so the next startClientListenerService binds again.
                if (androidConnectionRepository.serviceBound) {
                    context.unbindService(androidConnectionRepository.serviceConnection)
                    androidConnectionRepository.serviceBound = false
                    context.stopService(androidConnectionRepository.intent)
                }
                androidConnectionRepository.service =  null
            }

        }catch (e: Exception){
        }
    }

 /**
  * This turns true as soon as handleEvent sets CONNECTINGG, even before the service reports
  * anything.
  */
 fun isConnecting() =connectionStateFlow.value == ClientListenerService.ConnectionStatus.CONNECTING || status.value == TvConnectionStatus.CONNECTINGG
 fun isConnected() =connectionStateFlow.value == ClientListenerService.ConnectionStatus.CONNECTED

    fun handleEvent(event: ConnectionState) {
        AppLogger.log("Activity Event =$event")
        Handler(Looper.getMainLooper()).post {
            AppLogger.log("Main thread event =$event")
        }
        when (event) {
            is ConnectionState.FirstTimeConnect -> {
                pendingAction = null
                connecting = false
                onTvStatus(TvConnectionStatus.CONNECTINGG)
                device = event.deviceModel
                ClientListenerService.isNewAndroidTv = event.deviceModel.isNewAndroidTv
                androidConnectionRepository.connecting = false
                // Tearing down first leaves service null and serviceBound false, so the start that
                // follows creates and binds a fresh service.
                disconnectDevice()
                startClientListenerService()

            }
            is ConnectionState.SilentlyConnect -> {
                connecting = true
                onTvStatus(TvConnectionStatus.CONNECTINGG)
                reconnectDevice()
            }
            is ConnectionState.OnResumeConnecting -> {
                connecting = true
                // Without a remembered device, the flag falls back to false.
                ClientListenerService.isNewAndroidTv = device?.isNewAndroidTv ?: false
                pendingAction = null
                onTvStatus(TvConnectionStatus.CONNECTINGG)
                reconnectDevice()
            }

            is ConnectionState.SilentlyConnectAndDoSomething -> {
                connecting = true
                pendingAction = event.action
                onTvStatus(TvConnectionStatus.CONNECTINGG)
                reconnectDevice()
            }
            ConnectionState.TvConnected -> {
                // The queued action runs before the status turns CONNECTEDD.
                pendingAction?.invoke()
                pendingAction = null
                onTvStatus(TvConnectionStatus.CONNECTEDD)
                connected = true
            }
            ConnectionState.TvDisconnected -> {
                pendingAction = null
                onTvStatus(TvConnectionStatus.DISCONNECTEDG)
            }
            ConnectionState.ForcelyDisconnect -> {
                AppLogger.log("ForcelyDisconnect")
                connected = false
                onTvStatus(TvConnectionStatus.IDLEE)
                pendingAction = null
                device = null
                // isConnected turns false at once, without waiting for the service to report.
                connectionState.value = ClientListenerService.ConnectionStatus.NO_CONNECTION
                disconnectDevice()
                disconnectListener?.callBack()
                AnalyticsSetup.onEventRemoteDisconnect()
            }
            // This branch matches ForcelyDisconnect except that it neither calls
            // disconnectListener nor sends the disconnect analytics event.
            ConnectionState.ForcelySilentlyDisconnect -> {
                AppLogger.log("ForcelyDisconnect")
                connected = false
                onTvStatus(TvConnectionStatus.IDLEE)
                pendingAction = null
                device = null
                connectionState.value = ClientListenerService.ConnectionStatus.NO_CONNECTION
                disconnectDevice()
            }
            // Unlike the forced branches, connectionState is left as it was, and the listener is
            // called before the teardown.
            ConnectionState.ConnectionFailed -> {
                AppLogger.log("NN ConnectionFailed")
                connected = false
                onTvStatus(TvConnectionStatus.IDLEE)
                pendingAction = null
                device = null
                disconnectListener?.callBack()
                disconnectDevice()
            }

            is ConnectionState.RecentConnecting -> {
                pendingAction = null
                onTvStatus(TvConnectionStatus.CONNECTINGG)
                device = event.deviceModel
                ClientListenerService.isNewAndroidTv = event.deviceModel.isNewAndroidTv
                androidConnectionRepository.connecting = false
                disconnectDevice()
                startClientListenerService()
            }
        }
    }


    fun onTvStatus(state: TvConnectionStatus) {
        statusState.value = state
    }


    /**
     * When canReconnect fails, nothing restarts and the status stays CONNECTINGG. While a
     * reconnect job is still active, further requests are ignored, so repeated silent events start
     * only one restart.
     */
    private fun reconnectDevice() {
        viewModelScope.launch {
            if (!canReconnect()) return@launch
            AppLogger.log("ReconnectDevice" + " before")
            if (reconnectJob == null || !reconnectJob!!.isActive) {
                AppLogger.log("ReconnectDevice" + " after")
                reconnectJob =viewModelScope.launch{
                    androidConnectionRepository.connecting = false
                    disconnectDevice()
                    startClientListenerService()
                }

            }
        }
    }
    private var reconnectJob : Job? =null

    /**
     * Gives the connect up when the TV neither connects nor asks for its PIN in time.
     */
    suspend fun monitorConnecting() {
        // first checks the current value before waiting, so a state that is already CONNECTED
        // returns at once. A state stuck at CONNECTING gives null after 30 000 ms, which then
        // leads to ConnectionFailed.
        val settled = withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
            connectionState.first {
                it == ClientListenerService.ConnectionStatus.CONNECTED ||
                    it == ClientListenerService.ConnectionStatus.PAIRING ||
                    it == ClientListenerService.ConnectionStatus.FAILED
            }
        }
        if (settled == null) handleEvent(ConnectionState.ConnectionFailed)
    }

    companion object {
        private const val CONNECT_TIMEOUT_MS = 30_000L

        /**
         * Collects the bound service's connection status into the view model until the calling
         * coroutine is cancelled; with no service bound the state is only cleared.
         */
        suspend fun observeConnection(viewModel: AndroidRemoteViewModel) {
            ServiceConnectedStatusCollector(viewModel.androidConnectionRepository.service?.connectionStatus, viewModel).run()
        }
    }
    /**
     * With no service, the intent is created, stored and started (as a foreground service from
     * Android O on). The service is bound whenever it is not bound yet, and updateState always
     * runs. The intent!! relies on an intent stored here or by an earlier start, and exceptions
     * are recorded through EventUtils.
     */
    private fun startClientListenerService() {
        AppLogger.log("startClientListenerService")
        try {
            val  service =androidConnectionRepository.service
            val context = androidConnectionRepository.context
            if (service == null) {
                val intent = Intent(context, ClientListenerService::class.java)
                androidConnectionRepository.intent = intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   ServiceStarter.startForeground(context, intent)
                } else context.startService(Intent(androidConnectionRepository.intent))
                AppLogger.log("Starting service")
            }
            if (!androidConnectionRepository.serviceBound) {
                AppLogger.log("Binding service")
                context.bindService(
                    androidConnectionRepository.intent!!,
                    androidConnectionRepository.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
            // bindService returns before any connection callback runs, so on a fresh start this
            // branch is taken.
            if (androidConnectionRepository.service == null) {
                androidConnectionRepository.state = 5
                AppLogger.log("Service is null")
            }
            androidConnectionRepository.updateState()
            AppLogger.log("Service is not null")
        }catch (e: Exception){
            EventUtils.recordException(Exception("startClientListenerService: ${e.message}"))
        }

    }
}
