/*
 * Keeps a TLS connection to a TV and carries messages both ways over it using two Handler threads
 * and a reader thread. The network HandlerThread, driven by NetMessageHandler through netHandler,
 * opens the socket on what 1. It then starts ReaderLoop, writes raw packets and delimited
 * RemoteMessage protobufs, and tears everything down on what 2. ReaderLoop reads either
 * length-headed raw packets or delimited RemoteMessage objects, depending on
 * ClientListenerService.useProtobuf. Replies are posted back to netHandler, and events go to
 * callbackHandler. On the caller's looper, ClientMessageHandler and the ImeEventBridge tasks turn
 * those events into RemoteCallback calls. The socket, streams and pingMissCount are shared by
 * these threads, and the companion fields hold the last text-field and app state the TV reported.
 */
package androiddevices

import app.analytics.EventUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import com.google.protobuf.ByteString
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.ClientListenerService
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.SequenceDispatcher
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.AssetHandler
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.RemoteCallback
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.TcpDeviceImpl
import com.renbeto.universal.tv.remote.all.data.tv.androidcopy.polo.wire.protobuf.RemoteProto
import app.keystore.KeyStoreManager
import logging.AppLogger
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.security.SecureRandom
import javax.net.ssl.HandshakeCompletedEvent
import javax.net.ssl.HandshakeCompletedListener
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory

class TcpRemoteClient {
    val context: Context
    val address: InetAddress
    val port: Int
    /**
     * Set on the network thread once the handshake succeeds and set back to null by disconnect;
     * ReaderLoop reads from inputStream and all writes go to outputStream.
     */
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    var sslSocket: SSLSocket? = null
    /**
     * Raised by sendPingResponse and by the raw-mode ping timer (netHandler what 4), and set back
     * to 0 on each connect and after each ping response is written.
     */
    var pingMissCount: Int = 0
    /**
     * Text form of the address, used only in log lines, which print NULL when it is absent.
     */
    val host: String?
    val remoteController: RemoteCallback
    val imeBridge: ImeEventBridge = ImeEventBridge()
    val credentials: KeyStoreManager
    /**
     * Created here but taken and dropped only by ReaderLoop and ScreenStateReceiver, so the Wi-Fi
     * radio is kept awake only while a reader is running.
     */
    val wifiLock: WifiManager.WifiLock
    /**
     * Registered at the start of ReaderLoop.run and unregistered when the loop ends, so it sees
     * screen changes only during a live connection.
     */
    val screenReceiver: ScreenStateReceiver = ScreenStateReceiver()
    val readerLoop: ReaderLoop = ReaderLoop()
    /**
     * Parses raw-mode packets and reports what it finds through the same imeBridge used by the
     * protobuf path.
     */
    val messageParser: ClientPacketParser
    /**
     * One serial thread for all netHandler work, so connect, disconnect and every write queued
     * through netHandler run one at a time and never interleave on the stream.
     */
    val handlerThread: HandlerThread = HandlerThread("ATVRemote.Network")
    val netHandler: Handler
    /**
     * Runs on the looper of the Handler given to the constructor, so every listener callback
     * arrives on that thread rather than on the network or reader thread.
     */
    val callbackHandler: Handler
    val messageSender: SequenceDispatcher

    /** The callback thread's handler, and the replies and assets the old packet protocol sends. */
    val handler: Handler get() = callbackHandler
    val pendingRequests: SequenceDispatcher get() = messageSender
    /**
     * Built on first access and then reused, posting to the same callback thread and listener as
     * the rest of the client.
     */
    val assetHandler: AssetHandler by lazy { AssetHandler(callbackHandler, remoteController) }

    /**
     * The order of setup matters: handlerThread must be started before its looper is taken for
     * netHandler, and the parser and dispatcher are built after the bridge and callback handler
     * they use. No connection is made here; the socket is opened only when netHandler handles what
     * 1.
     */
    constructor(context: Context, address: InetAddress, port: Int, clientListener: TcpDeviceImpl.MClientListener, credentials: KeyStoreManager, handler: Handler) {
        this.context = context
        this.address = address
        this.port = port
        this.credentials = credentials
        host = address.hostAddress
        this.remoteController = clientListener
        wifiLock = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(1, "AndroidTVRemote")
        messageParser = ClientPacketParser(imeBridge)
        handlerThread.start()
        netHandler = Handler(handlerThread.looper, NetMessageHandler())
        callbackHandler = Handler(handler.looper, ClientMessageHandler())
        messageSender = SequenceDispatcher(callbackHandler, clientListener)
    }

    /**
     * Replies to the TV's SetActive with a fixed value. If the write throws, the failure is
     * recorded and the listener's onInitialized is called, but the connection is left open.
     */
    fun sendSetActive() {
        val newBuilder = RemoteProto.RemoteMessage.newBuilder()
        val newBuilder2 = RemoteProto.SetActive.newBuilder()
        newBuilder2.setActive(639)
        newBuilder.setSetActive(newBuilder2.build())
        try {
            newBuilder.build().writeDelimitedTo(outputStream)
            EventUtils.logEvent(context, "Success in sendSetActive ")
        } catch (e: Exception) {
            EventUtils.recordException(Exception("Exception in sendSetActive " + e.message))
            remoteController.onInitialized()
            e.printStackTrace()
        }

        // Runs whether or not the write succeeded, handing an ImeEditActionTask with code 0 and
        // nulls to the callback thread, where it reaches the listener's onAppLaunch.
        callbackHandler.post(this.imeBridge.ImeEditActionTask(0, null, null))
    }

    /**
     * Echoes the code the device sent in its Configure, along with this phone's model, maker and
     * OS release. The reader loop posts it to netHandler, so it is written on the network thread.
     */
    fun sendConfigure(code: Int) {
        val newBuilder = RemoteProto.RemoteMessage.newBuilder()
        val newBuilder2 = RemoteProto.Configure.newBuilder()
        newBuilder2.setCode(code)
        // DeviceInfo is filled from the running phone's Build values and this app's package name,
        // so its contents change with the device the app runs on.
        val newBuilder3 = RemoteProto.DeviceInfo.newBuilder()
        newBuilder3.setModel(Build.MODEL)
        newBuilder3.setVendor(Build.MANUFACTURER)
        newBuilder3.setUnknown1(1)
        newBuilder3.setUnknown2(Build.VERSION.RELEASE)
        newBuilder3.setPackageName(context.packageName)
        newBuilder3.setAppVersion("1.1111")
        newBuilder2.setDeviceInfo(newBuilder3.build())
        newBuilder.setConfigure(newBuilder2.build())
        // As in the other protobuf writers, a failed write is recorded and reported through
        // onInitialized without tearing the connection down.
        try {
            newBuilder.build().writeDelimitedTo(outputStream)
            EventUtils.logEvent(context, "Success in sendConfigure ")
        } catch (e: Exception) {
            EventUtils.recordException(Exception("Exception in sendConfigure " + e.message))
            remoteController.onInitialized()
            e.printStackTrace()
        }

    }

    /**
     * Drops all pending netHandler messages and quits the network looper before closing anything,
     * so no queued write or reconnect can run afterwards. Because the looper is gone, this client
     * cannot send again after a disconnect. Each close error is ignored, so the socket is still
     * closed when a stream close fails, and every field is set to null, which ends ReaderLoop on
     * its next check.
     */
    fun disconnect(notifyListener: Boolean) {
        netHandler.removeCallbacksAndMessages(null as Any?)
        handlerThread.quit()
        if (this.inputStream != null) {
            try {
                this.inputStream!!.close()
            } catch (e: IOException) {
            }

            this.inputStream = null
        }

        if (this.outputStream != null) {
            try {
                this.outputStream!!.close()
            } catch (e: IOException) {
            }

            this.outputStream = null
        }

        if (this.sslSocket != null) {
            try {
                this.sslSocket!!.close()
            } catch (e: IOException) {
            }

            this.sslSocket = null
        }

        // Only a notifying disconnect reports what 3 (onDisconnected). The hasMessages check keeps
        // a second notice out of the queue when several disconnects happen close together.
        if (notifyListener) {
            if (!this.callbackHandler.hasMessages(3)) {
                this.callbackHandler.sendEmptyMessage(3)
            }
        }
    }

    /**
     * Queues a raw packet for the network thread to write as what 3; arr must not be null. Packets
     * larger than 65536 bytes, the size of the reader's buffer, are logged and dropped.
     */
    fun sendPacket(arr: ByteArray?) {
        if (arr!!.size > 65536) {
            Log.e("AtvRemote.TcpClient",
                    String.format("Packet size %d exceeds host receive buffer size %d, dropping.", arr.size, 65536))
            return
        }
        // In raw mode each send pushes the ping timer back: the pending what 4 is removed and a
        // new one is set 15 seconds ahead, so the timer fires only after 15 s with no send.
        if (!ClientListenerService.useProtobuf) {
            netHandler.removeMessages(4)
            netHandler.sendEmptyMessageDelayed(4, 15000)
        }
        netHandler.sendMessage(netHandler.obtainMessage(3, arr))
    }

    /**
     * Answers only every third ping request, because the counter must pass 2 first. Starting from
     * 0, calls one and two leave it at 1 and 2 without replying, and call three makes it 3, writes
     * the response and sets it back to 0. The raw-mode ping timer raises the same counter, so
     * timer misses bring the next reply forward.
     */
    fun sendPingResponse(val1: Int) {
        var missCount: Int = pingMissCount
        pingMissCount = missCount + 1
        // After these two steps the local copy equals the new counter value, and that value is
        // what the threshold tests.
        missCount = pingMissCount
        if (missCount > 2) {
            val newBuilder1: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
            val newBuilder: RemoteProto.PingResponse.Builder = RemoteProto.PingResponse.newBuilder()
            newBuilder.setVal1(val1)
            newBuilder1.setPingResponse(newBuilder.build())
            try {
                newBuilder1.build().writeDelimitedTo(outputStream)
                EventUtils.logEvent(context, "Success in sendPing ")
                AppLogger.logger.d("Sending ping response \$val1" + val1, *arrayOfNulls<Any>(0))
            } catch (e: Exception) {
                remoteController.onInitialized()
                e.printStackTrace()
            }
            pingMissCount = 0
            // In raw mode a reply is followed by the hello header sent through sendPacket, which
            // also restarts the 15-second ping timer.
            if (!ClientListenerService.useProtobuf) {
                sendPacket(MessageBuffer.helloHeader)
            }
        }
    }

    /**
     * Asks the network thread for a disconnect that notifies the listener; arg1 1 becomes
     * disconnect(true). A pending connect (what 1) is dropped first. If a disconnect is already
     * queued, nothing more is queued, so repeated calls from the reader loop's error paths
     * collapse into one.
     */
    fun requestDisconnect() {
        val disconnectWhat: Int = 2
        netHandler.removeMessages(1)
        if (netHandler.hasMessages(disconnectWhat)) {
            return
        }
        netHandler.sendMessage(netHandler.obtainMessage(disconnectWhat, 1, 0))
    }

    /**
     * The TLS socket calls this when a handshake completes. It sends what 4 to the callback
     * thread, where ClientMessageHandler calls the listener's onPause.
     */
    inner class HandshakeListener : HandshakeCompletedListener {
        override fun handshakeCompleted(handshakeCompletedEvent: HandshakeCompletedEvent) {
            this@TcpRemoteClient.callbackHandler.sendEmptyMessage(4)
        }
    }

    /**
     * Runs on a new thread started after each successful connect and reads until sslSocket is null
     * or no longer connected. It takes the Wi-Fi lock and registers the screen receiver for its
     * own lifetime only. Raw mode frames packets itself and hands them to messageParser. Protobuf
     * mode decodes RemoteMessage objects and splits the work: replies go to netHandler and
     * listener work to callbackHandler. Every end-of-stream or error path calls requestDisconnect.
     */
    inner class ReaderLoop : Runnable {
        override fun run() {
            wifiLock.acquire()
            val filter = IntentFilter("android.intent.action.SCREEN_ON")
            filter.addAction("android.intent.action.SCREEN_OFF")
            this@TcpRemoteClient.context.registerReceiver(this@TcpRemoteClient.screenReceiver, filter)
            // One receive buffer reused for every packet; any packet that fits is copied out of it
            // before the next read overwrites it.
            val buffer = ByteArray(65536)

            // Checked before each read; disconnect sets sslSocket to null, and that is what stops
            // this loop after an error has queued a disconnect.
            while (true) {
                val socket = this@TcpRemoteClient.sslSocket
                if (socket == null || !socket.isConnected) {
                    break
                }
                AppLogger.logger.d("ClientListener mSocket is connected and not null ", *arrayOfNulls<Any>(0))

                try {
                    if (!ClientListenerService.useProtobuf) {
                        // Raw packets: a 4-byte header whose last two bytes hold the payload length
                        val input = this@TcpRemoteClient.inputStream!!
                        var remaining = 4
                        var headerRead = 0
                        // One read may return fewer bytes than asked, so the loop keeps reading
                        // until all 4 header bytes are in. End of stream sets headerRead to -5,
                        // the marker used for end of stream in all three counters below.
                        while (headerRead < 4) {
                            val read = input.read(buffer, headerRead, remaining)
                            if (read < 0) {
                                headerRead = -5
                                break
                            }
                            headerRead += read
                            remaining -= read
                        }

                        var packetSize: Int
                        if (-5 != headerRead) {
                            // The length is big-endian and unsigned. For header bytes
                            // 0x01 and 0x2C the payload is 300 bytes and the whole packet 304; the
                            // payload lands after the header, at offset 4.
                            val payloadSize = ((buffer[2].toInt() and 0xff) shl 8 or (buffer[3].toInt() and 0xff))
                            packetSize = payloadSize + 4
                            val target: ByteArray
                            val oversized: Boolean
                            // The largest header value gives 65535 + 4 = 65539 bytes, so only
                            // payloads above 65532 bytes overflow the shared buffer. Such a packet
                            // is still read in full, into its own array, so the stream stays
                            // aligned on the next header. It is then marked -2, which means it is
                            // reported but not parsed.
                            if (65536 < packetSize) {
                                target = ByteArray(packetSize)
                                oversized = true
                            } else {
                                target = buffer
                                oversized = false
                            }
                            var payloadRead = 0
                            var toRead = payloadSize
                            // Same loop for the payload, which is written after the header at
                            // offset 4; end of stream turns payloadRead into -5.
                            while (payloadRead < payloadSize) {
                                val read = input.read(target, 4 + payloadRead, toRead)
                                if (read < 0) {
                                    payloadRead = -5
                                    break
                                }
                                payloadRead += read
                                toRead -= read
                            }
                            if (-5 != payloadRead) {
                                if (oversized) {
                                    packetSize = -2
                                }
                            } else {
                                packetSize = -5
                            }
                        } else {
                            packetSize = -5
                        }

                        // End of stream at any point queues a disconnect and leaves the loop at
                        // once.
                        if (-5 == packetSize) {
                            this@TcpRemoteClient.requestDisconnect()
                            break
                        }

                        val callback = this@TcpRemoteClient.callbackHandler
                        // A packet the parser accepts (result >= 0) needs nothing more. An
                        // oversized packet (-2) or one the parser rejects is sent to the callback
                        // thread as what 6, with the size in arg1, and that message is only
                        // logged.
                        if (packetSize >= 0) {
                            val packet = ByteArray(packetSize)
                            // The copy holds the 4 header bytes as well as the payload, so the
                            // parser receives the whole packet. An oversized packet never gets
                            // here, because its payload is in its own array.
                            System.arraycopy(buffer, 0, packet, 0, packetSize)
                            if (this@TcpRemoteClient.messageParser.parse(packet) >= 0) {
                                continue
                            }
                        }
                        callback.sendMessage(callback.obtainMessage(6, packetSize, 0))
                        continue
                    }

                    try {
                        // Reads one varint-length-prefixed message. A null result means the TV
                        // closed the stream: as in raw mode, a disconnect is queued and the loop ends.
                        val remoteMessage = RemoteProto.RemoteMessage.parseDelimitedFrom(this@TcpRemoteClient.inputStream)
                        AppLogger.logger.d("ClientListener RemoteMessage " + remoteMessage)
                        if (remoteMessage == null) {
                            this@TcpRemoteClient.requestDisconnect()
                            break
                        }

                        // Each field is checked on its own, so a single message can trigger
                        // several actions. Replies are posted to netHandler so that they are
                        // written on the network thread, never on this reader thread.
                        if (remoteMessage.hasConfigure()) {
                            this@TcpRemoteClient.netHandler.post { this@TcpRemoteClient.sendConfigure(remoteMessage.getConfigure().getCode()) }
                        }

                        if (remoteMessage.hasSetActive()) {
                            this@TcpRemoteClient.netHandler.post { this@TcpRemoteClient.sendSetActive() }
                        }

                        if (remoteMessage.hasPingRequest()) {
                            this@TcpRemoteClient.netHandler.post { this@TcpRemoteClient.sendPingResponse(remoteMessage.getPingRequest().getVal1()) }
                        }

                        // A voice payload from the TV posts ImeRefreshTask, which calls the
                        // listener's stopVoiceInput.
                        if (remoteMessage.hasVoicePayload()) {
                            this@TcpRemoteClient.callbackHandler.post(this@TcpRemoteClient.imeBridge.ImeRefreshTask())
                        }

                        // Key-inject messages only store textFieldStatus and appInfo in the
                        // companion. The IME handling below and netHandler what 10 read these
                        // values later.
                        if (remoteMessage.hasImeKeyInject()) {
                            if (remoteMessage.getImeKeyInject().hasTextFieldStatus()) {
                                textFieldStatus = remoteMessage.getImeKeyInject().getTextFieldStatus()
                            }

                            if (remoteMessage.getImeKeyInject().hasAppInfo()) {
                                appInfo = remoteMessage.getImeKeyInject().getAppInfo()
                            }
                        }

                        // A positive imeCounter sends the stored field text and selection to the
                        // listener as an editor start, and zero or less posts ImeDismissTask
                        // (onRequestSync). textFieldStatus must already be set by an earlier
                        // message; if it is null, the !! throws and the catch below queues a
                        // disconnect.
                        if (remoteMessage.hasImeBatchEdit()) {
                            if (remoteMessage.getImeBatchEdit().getImeCounter() > 0) {
                                EditorInfo()
                                val text = ExtractedText()
                                text.text = textFieldStatus!!.getValue()
                                text.selectionStart = textFieldStatus!!.getStart()
                                text.selectionEnd = textFieldStatus!!.getEnd()
                                // startInput posts an ImeInputStartTask, so the listener's
                                // onEditorStarted runs on the callback thread, not on this reader
                                // thread.
                                this@TcpRemoteClient.imeBridge.startInput(null as EditorInfo?, false, text, false)
                            } else {
                                this@TcpRemoteClient.callbackHandler.post(this@TcpRemoteClient.imeBridge.ImeDismissTask())
                            }
                        }

                        // A show request replaces the stored status when it carries one, then
                        // sends the stored text and selection to the listener, using the same null
                        // rule as above.
                        if (remoteMessage.hasImeShowRequest()) {
                            if (remoteMessage.getImeShowRequest().hasRemoteTextFieldStatus()) {
                                textFieldStatus = remoteMessage.getImeShowRequest().getRemoteTextFieldStatus()
                            }

                            val text = ExtractedText()
                            text.text = textFieldStatus!!.getValue()
                            text.selectionStart = textFieldStatus!!.getStart()
                            text.selectionEnd = textFieldStatus!!.getEnd()
                            this@TcpRemoteClient.imeBridge.startInput(null as EditorInfo?, false, text, false)
                        }
                        continue
                    } catch (e: Exception) {
                        val logger = AppLogger.logger
                        logger.d("ClientListener RemoteMessage exception %s", e.message)
                        logger.tag("AtvRemote.TcpClient")
                        logger.e(e, "Packet parser threw an exception")
                        if (e.message != null && e.message!!.contains("ssl")) {
                            KeyStoreManager.deleteKeyStore(this@TcpRemoteClient.context)
                        }
                        this@TcpRemoteClient.requestDisconnect()
                        continue
                    }
                } catch (e: Exception) {
                    AppLogger.logger.d("ClientListener RemoteMessage exception " + e.message, *arrayOfNulls<Any>(0))
                    Log.e("AtvRemote.TcpClient", "Packet parser threw an exception", e)
                    this@TcpRemoteClient.requestDisconnect()
                }
            }

            // Cleanup after the loop ends: unregisters the receiver registered at the start, and
            // releases the lock only if it is still held, since a screen-off broadcast may already
            // have released it.
            AppLogger.logger.w("ClientListener mSocket is not connected", *arrayOfNulls<Any>(0))
            this@TcpRemoteClient.context.unregisterReceiver(this@TcpRemoteClient.screenReceiver)
            if (this@TcpRemoteClient.wifiLock.isHeld) {
                this@TcpRemoteClient.wifiLock.release()
            }
        }
    }

    /**
     * Screen on takes the Wi-Fi lock again only while the socket is connected and the lock is not
     * held. Screen off releases it when connected or held, and any release error is swallowed.
     */
    inner class ScreenStateReceiver : BroadcastReceiver() {
        public override fun onReceive(context: Context, intent: Intent) {
            val aciton = intent.action

            if (Intent.ACTION_SCREEN_ON == aciton) {
                if (this@TcpRemoteClient.sslSocket != null && this@TcpRemoteClient.sslSocket!!.isConnected && !this@TcpRemoteClient.wifiLock.isHeld) {
                    this@TcpRemoteClient.wifiLock.acquire()
                }
            } else if (Intent.ACTION_SCREEN_OFF == aciton) {
                try {
                    val connected = this@TcpRemoteClient.sslSocket != null && this@TcpRemoteClient.sslSocket!!.isConnected
                    if (connected || this@TcpRemoteClient.wifiLock.isHeld) {
                        this@TcpRemoteClient.wifiLock.release()
                    }
                } catch (e: Exception) {
                }

            }

        }
    }

    /**
     * Runs on the callback thread and maps each what code to one listener call. Code 1 calls
     * onStop, 2 onConnected (sent after a connect), 3 onDisconnected (sent by a notifying
     * disconnect) and 4 onPause (sent when the handshake completes). Code 5 parses the raw packet
     * in obj, and 6 is only logged. Codes 7, 8 and 9 pass the Exception in obj to onWarning,
     * onExceptionRaised and onError. Unknown codes are ignored, and every message is reported as
     * handled.
     */
    inner class ClientMessageHandler : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            AppLogger.logger.d("ClientListener CallbackCallback handleMessage " + message.what + " " + message.arg1 + " " + message.arg2 + " " + message.obj, *arrayOfNulls<Any>(0))
            when (message.what) {
                1 -> {
                    this@TcpRemoteClient.remoteController.onStop()
                    AppLogger.logger.d("Clientlistener connecting", *arrayOfNulls<Any>(0))
                }
                2 -> {
                    this@TcpRemoteClient.remoteController.onConnected()
                    AppLogger.logger.d("ClientListener connected", *arrayOfNulls<Any>(0))
                }
                3 -> {
                    AppLogger.logger.d("ClientListener onDisconnected", *arrayOfNulls<Any>(0))
                    this@TcpRemoteClient.remoteController.onDisconnected()
                }
                4 -> {
                    AppLogger.logger.d("ClientListener onSslHandshakeCompleted", *arrayOfNulls<Any>(0))
                    this@TcpRemoteClient.remoteController.onPause()
                }
                5 -> {
                    AppLogger.logger.d("ClientListener parse packet", *arrayOfNulls<Any>(0))
                    this@TcpRemoteClient.messageParser.parse(message.obj as ByteArray)
                }
                6 -> {
                    AppLogger.logger.d("ClientListener assigning clientlistener", *arrayOfNulls<Any>(0))
                }
                7 -> {
                    // Sent by NetMessageHandler when SSL setup or the handshake fails, after the
                    // keystore has been deleted.
                    AppLogger.logger.d("ClientListener SSL Handshake failed with" + message.obj as Exception, *arrayOfNulls<Any>(0))
                    this@TcpRemoteClient.remoteController.onWarning(message.obj as Exception)
                }
                8 -> {
                    // Sent when the handshake passed but getting the streams or starting the
                    // reader failed.
                    AppLogger.logger.d("ClientListener onConnectFailed " + message.obj as Exception, *arrayOfNulls<Any>(0))
                    this@TcpRemoteClient.remoteController.onExceptionRaised(message.obj as Exception)
                }
                9 -> {
                    // Sent when a raw packet write on the network thread throws an IOException.
                    AppLogger.logger.d("ClientListener onException" + message.obj as Exception, *arrayOfNulls<Any>(0))
                    this@TcpRemoteClient.remoteController.onError(message.obj as Exception)
                }
            }

            return true
        }
    }

    /**
     * Turns each IME event into a Runnable posted to callbackHandler, so that listener methods run
     * on the callback thread. Each task keeps its arguments from construction and passes them to
     * one RemoteCallback method; ImeByteTask, ImeKeyTask and ImeResetTask do nothing when run.
     */
    inner class ImeEventBridge : ImeCallback {
        /** The client whose callback thread runs these tasks. */
        val client: TcpRemoteClient get() = this@TcpRemoteClient

        public override fun startInput(editorInfo: EditorInfo?, restarting: Boolean, extractedText: ExtractedText?, showInput: Boolean) {
            callbackHandler.post(ImeInputStartTask(editorInfo, restarting, extractedText, showInput))
        }

        inner class ImeByteTask(val value: Byte) : Runnable {
            override fun run() {
                // The listener has nothing to handle for this event.
            }
        }

        inner class ImeCloseTask : Runnable {
            override fun run() {
                remoteController.startVoiceInput()
            }
        }

        inner class ImeCompletionsTask(val completions: Array<CompletionInfo>) : Runnable {
            override fun run() {
                // The cast only changes the declared element type to match the listener's
                // signature; the same array is passed on.
                remoteController.onCompletions(this.completions as Array<CompletionInfo?>)
            }
        }

        /**
         * Posted by the reader loop when a batch edit arrives with an imeCounter of zero or less.
         */
        inner class ImeDismissTask : Runnable {
            override fun run() {
                remoteController.onRequestSync()
            }
        }

        /**
         * Posted with code 0 and null text and info after every SetActive reply, whatever the
         * write's result.
         */
        inner class ImeEditActionTask(val code: Int, val text: String?, val info: BuildInfo?) : Runnable {
            override fun run() {
                remoteController.onAppLaunch(this.code, this.text, this.info)
            }
        }

        inner class ImeEditorTask(val value: Capabilities) : Runnable {
            override fun run() {
                remoteController.onCapabilities(this.value)
            }
        }

        /**
         * Posted by startInput with the field text and selection the TV last reported.
         */
        inner class ImeInputStartTask(val editorInfo: EditorInfo?, val restarting: Boolean, val extractedText: ExtractedText?, val showInput: Boolean) : Runnable {
            override fun run() {
                remoteController.onEditorStarted(this.editorInfo, this.restarting, this.extractedText, this.showInput)
            }
        }

        inner class ImeFocusTask(val focused: Boolean) : Runnable {
            override fun run() {
                remoteController.onPowerState(this.focused)
            }
        }

        inner class ImeKeyTask(value: Byte) : Runnable {
            override fun run() {
                // The listener has nothing to handle for this event.
            }
        }

        inner class ImePerformTask(val action: Int, val extras: Bundle) : Runnable {
            override fun run() {
                remoteController.onResponseBundle(this.action, this.extras)
            }
        }

        /**
         * Posted when the TV sends a voice payload and after a VoiceEnd is written.
         */
        inner class ImeRefreshTask : Runnable {
            override fun run() {
                remoteController.stopVoiceInput()
            }
        }

        inner class ImeResetTask(value: Byte) : Runnable {
            override fun run() {
                // The listener has nothing to handle for this event.
            }
        }

        inner class ImeSelectionTask(val value: Int) : Runnable {
            override fun run() {
                remoteController.onIntAction(this.value)
            }
        }

        inner class ImeEventTask(val event: Int) : Runnable {
            override fun run() {
                remoteController.onReset(this.event)
            }
        }
    }

    /**
     * Runs every network operation on the serial network thread, keyed by what. Code 1 connects, 2
     * disconnects (arg1 1 notifies), 3 writes a raw packet and 4 counts a missed ping. Code 5
     * sends a key press, 6 and 7 begin a voice session at 44100 or 16000, 8 sends a voice chunk
     * and 9 ends the session. Code 10 sends an IME batch edit and 11 requests an app-link launch.
     * Failed protobuf writes call the listener's onInitialized.
     */
    inner class NetMessageHandler : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            AppLogger.logger.d("ClientListener NetCallback handleMessage " + message.what + " " + message.arg1 + " " + message.arg2 + " " + message.obj, *arrayOfNulls<Any>(0))
            when (message.what) {
                1 -> {
                    try {
                        // Key managers come from the stored credentials. The trust managers are
                        // built from the same keystore while holding its lock, so the TV's
                        // certificate must be in that keystore for the handshake to pass.
                        val managers = this@TcpRemoteClient.credentials.keyManagers
                        val trustManagers = synchronized(this@TcpRemoteClient.credentials) {
                            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                            factory.init(this@TcpRemoteClient.credentials.keyStore)
                            factory.trustManagers
                        }
                        // With no key managers there is no client certificate to present, so setup
                        // stops here and takes the handshake-failure path.
                        if (managers.size == 0) {
                            throw IllegalStateException("No key managers")
                        }
                        val sslContext = SSLContext.getInstance("TLS")
                        sslContext.init(managers, trustManagers, SecureRandom())
                        // createSocket connects to the address and port right away. The socket is
                        // stored before the handshake so that disconnect can close it if a later
                        // step fails.
                        val socket = sslContext.socketFactory.createSocket(this@TcpRemoteClient.address, this@TcpRemoteClient.port) as SSLSocket
                        this@TcpRemoteClient.sslSocket = socket
                        socket.needClientAuth = true
                        socket.useClientMode = true
                        // Keep-alive probes are enabled and small writes are not held back, so
                        // short key and ping messages go out at once.
                        socket.keepAlive = true
                        socket.tcpNoDelay = true
                        socket.addHandshakeCompletedListener(this@TcpRemoteClient.HandshakeListener())
                        // Blocks until the TLS handshake ends. A failure throws into the outer
                        // catch, which deletes the stored keystore and reports what 7.
                        socket.startHandshake()

                        // Once the handshake has passed, failures here are reported as what 8 and
                        // do not delete the keystore.
                        try {
                            this@TcpRemoteClient.inputStream = socket.getInputStream()
                            this@TcpRemoteClient.outputStream = this@TcpRemoteClient.sslSocket!!.getOutputStream()
                            // A new reader thread for each connection. The ping counter is reset,
                            // and only after the reader has started is the callback told (what 2)
                            // that the client is connected.
                            val thread = Thread(this@TcpRemoteClient.readerLoop)
                            thread.start()
                            this@TcpRemoteClient.pingMissCount = 0
                            this@TcpRemoteClient.callbackHandler.sendEmptyMessage(2)
                        } catch (e: Exception) {
                            AppLogger.logger.d("Exception in connectImpl " + e.message, *arrayOfNulls<Any>(0))
                            Log.e("AtvRemote.TcpClient", "Failed to connect to " + (this@TcpRemoteClient.host ?: "NULL"), e)
                            this@TcpRemoteClient.disconnect(false)
                            this@TcpRemoteClient.callbackHandler.sendMessage(this@TcpRemoteClient.callbackHandler.obtainMessage(8, e))
                        }
                    } catch (e: Exception) {
                        AppLogger.logger.d("Exception in connectImpl " + e.message, *arrayOfNulls<Any>(0))
                        KeyStoreManager.deleteKeyStore(this@TcpRemoteClient.context)
                        val host = this@TcpRemoteClient.host
                        Log.e("AtvRemote.TcpClient", "SSL Handshake with " + (host ?: "NULL") + " failed: " + e.message)
                        this@TcpRemoteClient.disconnect(false)
                        this@TcpRemoteClient.callbackHandler.sendMessage(this@TcpRemoteClient.callbackHandler.obtainMessage(7, e))
                    }
                }
                2 -> {
                    this@TcpRemoteClient.disconnect(1 == message.arg1)
                }
                // obj must be the byte array queued by sendPacket. It is flushed at once, and an
                // IOException goes to the callback thread as what 9 (onError).
                3 -> try {
                    this@TcpRemoteClient.outputStream!!.write(message.obj as ByteArray)
                    this@TcpRemoteClient.outputStream!!.flush()
                } catch (e: IOException) {
                    this@TcpRemoteClient.callbackHandler.sendMessage(this@TcpRemoteClient.callbackHandler.obtainMessage(9, e))
                }

                // The raw-mode timer fires after 15 s with no send. Starting from 0, the first two
                // firings bring the counter to 1 and 2 and reschedule; the third brings it to 3
                // and disconnects with notice. In protobuf mode nothing is rescheduled.
                4 -> {
                    if (++this@TcpRemoteClient.pingMissCount <= 2) {
                        AppLogger.logger.d("ClientListener pingMissed<2 rescheduling ping", *arrayOfNulls<Any>(0))
                        if (!ClientListenerService.useProtobuf) {
                            netHandler.removeMessages(4)
                            netHandler.sendEmptyMessageDelayed(4, 15000)
                        }
                    } else {
                        AppLogger.logger.d("ClientListener pingMissed>2 disconnecting device", *arrayOfNulls<Any>(0))
                        this@TcpRemoteClient.disconnect(true)
                    }
                }
                5 -> {
                    val remoteMessage: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
                    val keyInject: RemoteProto.KeyInject.Builder = RemoteProto.KeyInject.newBuilder()
                    // arg1 is sent as the key code and arg2 plus one as the direction, so an arg2
                    // of 0 goes out as 1.
                    keyInject.keyCode = message.arg1
                    keyInject.direction = message.arg2 + 1
                    remoteMessage.keyInject = keyInject.build()
                    try {
                        remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                        EventUtils.logEvent(this@TcpRemoteClient.context, "Success in sendKeyPressNew ")
                        AppLogger.logger.d("Sending key press \$keyCode \$direction", *arrayOfNulls<Any>(0))
                    } catch (e: Exception) {
                        this@TcpRemoteClient.remoteController.onInitialized()
                        e.printStackTrace()
                    }
                }
                // Begins a voice session with sessionId -1 at sample rate 44100, using the same
                // channel and format values as what 7.
                6 -> {
                    val remoteMessage: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
                    val voiceBegin: RemoteProto.VoiceBegin.Builder = RemoteProto.VoiceBegin.newBuilder()
                    voiceBegin.sessionId = -1
                    val voiceConfig = RemoteProto.VoiceConfig.newBuilder()
                    voiceConfig.sampleRate = 44100
                    voiceConfig.channelConfig = 16
                    voiceConfig.audioFormat = 2
                    voiceBegin.voiceConfig = voiceConfig.build()
                    remoteMessage.voiceBegin = voiceBegin.build()
                    try {
                        remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                        EventUtils.logEvent(this@TcpRemoteClient.context, "Success in setvoicebegin ")
                    } catch (e: Exception) {
                        this@TcpRemoteClient.remoteController.onInitialized()
                    }
                }
                // The same as what 6, but at sample rate 16000.
                7 -> {
                    val remoteMessage: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
                    val voiceBegin: RemoteProto.VoiceBegin.Builder = RemoteProto.VoiceBegin.newBuilder()
                    voiceBegin.sessionId = -1
                    val voiceConfig: RemoteProto.VoiceConfig.Builder = RemoteProto.VoiceConfig.newBuilder()
                    voiceConfig.sampleRate = 16000
                    voiceConfig.channelConfig = 16
                    voiceConfig.audioFormat = 2
                    voiceBegin.voiceConfig = voiceConfig.build()
                    remoteMessage.voiceBegin = voiceBegin.build()
                    try {
                        remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                        EventUtils.logEvent(this@TcpRemoteClient.context, "Success in sendVoiceNew ")
                    } catch (e: Exception) {
                        this@TcpRemoteClient.remoteController.onInitialized()
                    }
                }
                8 -> {
                    val payload = message.obj as ByteArray
                    val remoteMessage: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
                    // obj holds the audio chunk, which is copied whole into a ByteString and sent
                    // as voicePayload.
                    val payloadBytes: ByteString = ByteString.copyFrom(payload, 0, payload.size)
                    remoteMessage.voicePayload = payloadBytes
                    remoteMessage.build()
                    try {
                        remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                        EventUtils.logEvent(this@TcpRemoteClient.context, "Success in sendVoiceNew ")
                    } catch (e: Exception) {
                        this@TcpRemoteClient.remoteController.onInitialized()
                        e.printStackTrace()
                    }
                }
                9 -> {
                    val remoteMessage: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
                    val voiceEnd: RemoteProto.VoiceEnd.Builder = RemoteProto.VoiceEnd.newBuilder()
                    voiceEnd.sessionId = -1
                    remoteMessage.voiceEnd = voiceEnd.build()
                    try {
                        remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                        EventUtils.logEvent(this@TcpRemoteClient.context, "Success in sendVoiceNew setvoiceend ")
                    } catch (e: Exception) {
                        this@TcpRemoteClient.remoteController.onInitialized()
                        e.printStackTrace()
                    }
                    // Posted whatever the write's result, so the listener's stopVoiceInput runs
                    // even when VoiceEnd could not be sent.
                    callbackHandler.post(imeBridge.ImeRefreshTask())
                }
                // Sends one inserted character, the last one of the arg2 string, at position arg1
                // length minus 1, which is used for both params. For example, arg1 "hello" and
                // arg2 "hello" send str "o" with param1 and param2 both 4. Any exception, such as
                // a missing string, is printed, and the message still counts as handled.
                10 -> {
                    val data = message.data
                    val arg1Value = data.getString("arg1")
                    val arg2Value = data.getString("arg2")
                    try {
                        val remoteMessage: RemoteProto.RemoteMessage.Builder
                        val editInfo: RemoteProto.EditInfo.Builder
                        val batchEdit: RemoteProto.ImeBatchEdit.Builder
                        val imeObject: RemoteProto.ImeObject.Builder
                        // With both stored TV states present, the field counter is taken from
                        // textFieldStatus. Otherwise it is 1, appInfo is still required, and
                        // nothing is sent when arg2 is empty.
                        if (textFieldStatus != null && appInfo != null) {
                            remoteMessage = RemoteProto.RemoteMessage.newBuilder()
                            editInfo = RemoteProto.EditInfo.newBuilder()
                            editInfo.insert = 0
                            batchEdit = RemoteProto.ImeBatchEdit.newBuilder()
                            batchEdit.fieldCounter = textFieldStatus!!.getCounterField()
                            batchEdit.imeCounter = appInfo!!.getCounter()
                            imeObject = RemoteProto.ImeObject.newBuilder()
                            imeObject.param1 = arg1Value!!.length - 1
                            imeObject.param2 = arg1Value.length - 1
                            imeObject.str = arg2Value!!.get(arg2Value.length - 1).toString()
                            editInfo.textFieldStatus = imeObject.build()
                            batchEdit.addEditInfo(editInfo.build())
                            remoteMessage.imeBatchEdit = batchEdit.build()
                            remoteMessage.build()

                            try {
                                remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                                EventUtils.logEvent(this@TcpRemoteClient.context, "Success in setImeBatchEdit textfield not null")
                            } catch (e: Exception) {
                                this@TcpRemoteClient.remoteController.onInitialized()
                            }
                        } else {
                            remoteMessage = RemoteProto.RemoteMessage.newBuilder()
                            editInfo = RemoteProto.EditInfo.newBuilder()
                            editInfo.insert = 0
                            batchEdit = RemoteProto.ImeBatchEdit.newBuilder()
                            batchEdit.fieldCounter = 1
                            batchEdit.imeCounter = appInfo!!.getCounter()
                            if (!arg2Value!!.isEmpty()) {
                                imeObject = RemoteProto.ImeObject.newBuilder()
                                imeObject.param1 = arg1Value!!.length - 1
                                imeObject.param2 = arg1Value.length - 1
                                imeObject.str = arg2Value.get(arg2Value.length - 1).toString()
                                editInfo.textFieldStatus = imeObject.build()
                                batchEdit.addEditInfo(editInfo.build())
                                remoteMessage.imeBatchEdit = batchEdit.build()
                                remoteMessage.build()

                                try {
                                    remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                                    EventUtils.logEvent(this@TcpRemoteClient.context, "Success in setImeBatchEdit ")
                                } catch (e: Exception) {
                                    this@TcpRemoteClient.remoteController.onInitialized()
                                }

                            }
                        }

                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Sends the string stored under KEY in the message data as an app-link launch
                // request.
                11 -> {
                    val keyLink = message.data.getString("KEY")
                    val remoteMessage: RemoteProto.RemoteMessage.Builder = RemoteProto.RemoteMessage.newBuilder()
                    val request: RemoteProto.AppLinkLaunchRequest.Builder = RemoteProto.AppLinkLaunchRequest.newBuilder()
                    request.appLink = keyLink
                    remoteMessage.appLinkLaunchRequest = request.build()
                    remoteMessage.build()
                    try {
                        remoteMessage.build().writeDelimitedTo(this@TcpRemoteClient.outputStream)
                        EventUtils.logEvent(this@TcpRemoteClient.context, "Success in launchApp ")
                    } catch (e: Exception) {
                        this@TcpRemoteClient.remoteController.onInitialized()
                        e.printStackTrace()
                    }
                }
            }

            return true
        }
    }

    /**
     * Shared by every client in the process. The reader thread writes these values from TV
     * messages, and the network thread reads them when it builds batch edits.
     */
    companion object {
        @JvmField
        var appInfo: RemoteProto.AppInfo? = null
        @JvmField
        var textFieldStatus: RemoteProto.TextFieldStatus? = null
    }

}
