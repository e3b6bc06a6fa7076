/*
 * A device reached over a TCP/SSL remote client, covering setup, pairing and command sending. At
 * construction a SetupTask builds the KeyStoreManager identity on a background dispatcher. On the
 * main thread it stores the identity in credentials and calls connectImpl. A failed SSL handshake
 * starts a PairingClient, and connectWithSecret passes the secret to its thread; a successful
 * pairing connects again. Commands go as numbered messages to the connection's netHandler, but
 * only while isConnected holds.
 */
package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import androiddevices.MessageBuffer
import androiddevices.RemoteEndpoint
import androiddevices.IdentityStore
import androiddevices.TcpRemoteClient
import app.analytics.TaskStatus
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import app.keystore.KeyStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.AppLogger
import java.net.InetAddress
import java.util.concurrent.CancellationException

class TcpDeviceImpl(
    context: Context,
    endpoint: RemoteEndpoint,
    listener: Device.DeviceCallback,
    handler: Handler
) : BaseDevice(
    context,
    endpoint,
    listener,
    handler
) {
    /**
     * Passed to the PairingClient created after a handshake failure.
     */
    val remotePackage = "com.example.remote"
    /**
     * Set by connectImpl, and cleared by disconnect and by the handshake-failure path.
     */
    var connection: TcpRemoteClient? = null
    /**
     * Set after a handshake failure, with the port one above the endpoint port. It is cleared
     * after any pairing result or by disconnect.
     */
    var pairingClient: PairingClient? = null
    /**
     * Set only by SetupTask. connectImpl dereferences it with !!, so no connect may run before the
     * identity arrives.
     */
    var credentials: KeyStoreManager? = null
    /**
     * Non-null from construction until the identity is handled or disconnect runs. While it is
     * set, isConnected reports true.
     */
    var setupTask: SetupTask? = null

    inner class MClientListener(
        device: BaseDevice,
        callback: Device.DeviceCallback,
        recorder: AudioRecorderHolder,
        buffer: MessageBuffer
    ) : RemoteEventRelay(device, callback, recorder, buffer) {
        /**
         * Recovery runs on the Default dispatcher rather than on the calling thread.
         */
        override fun onSslHandshakeFailed(exception: Exception) {
            CoroutineScope(Dispatchers.Default).launch {
                this@TcpDeviceImpl.onSslHandshakeFailed(this@MClientListener, exception)
            }
        }

        override fun onSslHandshakeCompleted() {
            AppLogger.debug("onSslHandshakeCompleted")
        }

        inner class PairingListener : PairingClient.PairingClientListener {
            override fun onPairingResult(pairingResult: PairingClient.PairingResult?, str: String?) {
                // Any non-success result, including null, posts PairingFailedAction. Success
                // reconnects with z false.
                if (PairingClient.PairingResult.SUCCEEDED != pairingResult) {
                    this@TcpDeviceImpl.post(PairingFailedAction(this@TcpDeviceImpl, str, pairingResult))
                } else {
                    this@TcpDeviceImpl.connectImpl(this@TcpDeviceImpl.listener, false)
                }
                // Cleared in both cases, so connectWithSecret does nothing until another handshake
                // failure creates a new client.
                pairingClient = null
            }

            /**
             * An abort leaves pairingClient set and only posts a retry action.
             */
            override fun onPairingAborted() {
                this@TcpDeviceImpl.post(PairingRetryAction(this@TcpDeviceImpl))
            }
        }

    }

    /**
     * contextHolder moves from PENDING to RUNNING to FINISHED, and the task runs at most once.
     */
    inner class SetupTask : IdentityStore() {
        init {
            contextHolder = TaskStatus.PENDING
        }

        override fun onIdentityReady(keyStoreManager: Any?) {
            val keystore = keyStoreManager as KeyStoreManager?
            if (!initialized) {
                this@TcpDeviceImpl.credentials = keystore
                this@TcpDeviceImpl.connectImpl(this@TcpDeviceImpl.listener, true)
                this@TcpDeviceImpl.setupTask = null
            }
        }
    }

    init {
        val task = SetupTask()
        setupTask = task
        val params = arrayOf<Context>(context)
        val dispatcher = Dispatchers.Default
        // A task can only be started once
        if (task.contextHolder != TaskStatus.PENDING) {
            when (task.contextHolder) {
                TaskStatus.RUNNING -> throw IllegalStateException("Cannot execute task: the task is already running.")
                TaskStatus.FINISHED -> throw IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)")
                else -> Unit
            }
        }
        task.contextHolder = TaskStatus.RUNNING
        // The outer coroutine runs on Main. Only ensureIdentity runs on Default, so
        // onIdentityReady and connectImpl start from the main thread.
        CoroutineScope(dispatcher).launch(Dispatchers.Main) {
            // The identity is made on the background dispatcher and handed over on the main thread.
            task.preExecuteJob = coroutineContext[kotlinx.coroutines.Job]
            // copyOf(1) yields a one-element array holding the Context.
            val background = async(dispatcher) { @Suppress("UNCHECKED_CAST") task.ensureIdentity(params.copyOf(1) as Array<Any?>) }
            task.backgroundJob = background
            val identity = background.await()
            task.contextHolder = TaskStatus.FINISHED
            task.onIdentityReady(identity)
        }
    }

    override fun disconnect() {
        AppLogger.debug("disconnect")
        val task = setupTask
        setupTask = null
        // Cancelling only applies once the task has created its jobs. Earlier, the task is only
        // marked so that its identity is dropped when it arrives.
        task?.initialized = true
        if (task != null && task.preExecuteJob != null) {
            val backgroundJob = task.backgroundJob
            // Both jobs are cancelled only once backgroundJob exists. Before that, the initialized
            // flag alone stops the task.
            if (backgroundJob != null) {
                // Mark the setup task as cancelled and stop its jobs
                task.contextHolder = TaskStatus.FINISHED
                if (backgroundJob.isActive) {
                    CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main) { AppLogger.debug("setup task cancelled") }
                }
                task.preExecuteJob?.cancel(CancellationException("PreExecute: Coroutine Task cancelled"))
                task.backgroundJob?.cancel(CancellationException("doInBackground: Coroutine Task cancelled"))
            }
        }
        // The client is asked to disconnect before its reference is dropped.
        connection?.let {
            it.requestDisconnect()
            connection = null
        }
        pairingClient?.let {
            it.cancel()
            pairingClient = null
        }
    }

    fun resolveHost(): InetAddress? {
        return try {
            // This is a blocking lookup. Any failure, such as an unknown host, gives null, and
            // connectImpl then aborts.
            InetAddress.getByName(endpoint.uri.host)
        } catch (e: Exception) {
            null
        }
    }

    override fun isConnected(): Boolean {
        // The checks run in order. During setup the result is true without a connection. After a
        // handshake failure, connection is null, so the result is false. With a connection, an
        // active pairing client also counts as connected; otherwise the SSL socket decides.
        if (setupTask != null) {
            return true
        }
        if (connection == null) {
            return false
        }
        if (pairingClient != null) {
            return true
        }
        return connection?.sslSocket?.isConnected == true
    }

    override fun connectWithSecret(str: String?) {
        AppLogger.debug("connect")
        if (pairingClient != null) {
            AppLogger.debug("mPairingClient is not null")
            val thread = pairingClient?.thread
            if (thread != null) {
                AppLogger.info("mPairingClient is not e")
                // The first secret wins, and later calls are logged and ignored while one is set.
                // notify wakes one thread waiting on the thread object's monitor, and the
                // synchronized block provides the lock that notify needs.
                synchronized(thread) {
                    if (thread.secret != null) {
                        AppLogger.debug("Secret already set")
                    } else {
                        AppLogger.debug("Secret not already set")
                        thread.secret = str
                        (thread as Object).notify()
                    }
                }
            }
        }
    }

    /**
     * ImeCloseTask is posted to callbackHandler before message 7 is queued on netHandler.
     */
    override fun startStream() {
        if (isConnected()) {
            connection?.let { tcpRemoteClient ->
                tcpRemoteClient.callbackHandler.post(tcpRemoteClient.imeBridge.ImeCloseTask())
                tcpRemoteClient.netHandler.let { handler ->
                    handler.sendMessage(handler.obtainMessage(7))
                }
            }
        }
    }

    override fun writeBytes(bytes: ByteArray?) {
        if (isConnected()) {
            // Sent straight away on the calling thread, unlike sendBytes, which queues the bytes
            // as message 8.
            connection?.sendPacket(bytes)
        }
    }

    override fun sendBytes(bytes: ByteArray?) {
        if (isConnected()) {
            connection?.let { tcpRemoteClient ->
                tcpRemoteClient.netHandler.let { handler ->
                    handler.sendMessage(handler.obtainMessage(8, bytes))
                }
            }
        }
    }

    override fun stopStream() {
        if (isConnected()) {
            connection?.let { tcpRemoteClient ->
                tcpRemoteClient.netHandler.let { handler ->
                    handler.sendMessage(handler.obtainMessage(9))
                }
            }
        }
    }

    override fun sendText(str: String?) {
        if (isConnected()) {
            connection?.let {
                // The text travels in the bundle under "KEY" with what = 11.
                val obtain = Message()
                obtain.what = 11
                obtain.data = Bundle().apply {
                    putString("KEY", str)
                }
                it.netHandler.sendMessage(obtain)
            }
        }
    }

    override fun sendCommand(type: String?, code: String?) {
        if (isConnected()) {
            connection?.let {
                // type and code travel as "arg1" and "arg2" in message 10.
                val bundle = Bundle().apply {
                    putString("arg1", type)
                    putString("arg2", code)
                }
                val obtainMessage: Message = it.netHandler.obtainMessage(10)
                obtainMessage.data = bundle
                it.netHandler.sendMessage(obtainMessage)
            }
        }
    }

    override fun sendIntPair(i: Int, i2: Int) {
        if (isConnected()) {
            connection?.let {
                // i and i2 become the message's arg1 and arg2 fields.
                it.netHandler.sendMessage(it.netHandler.obtainMessage(5, i, i2))
            }
        }
    }

    /**
     * Unlike disconnect, this keeps the pairingClient reference.
     */
    override fun cancelPairing() {
        if (pairingClient != null) {
            AppLogger.debug("cancelPairing")
            pairingClient?.cancel()
        }
    }

    companion object {
        /**
         * For example, manufacturer "Acme" and model "X1" give "Acme X1".
         */
        val DEVICE_NAME =
            android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
    }
}
