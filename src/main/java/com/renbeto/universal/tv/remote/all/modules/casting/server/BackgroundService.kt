/*
 * Runs a started Android service that serves device storage over a local HTTP server and keeps a
 * playback notification in step with casting state. On creation it starts the server in a
 * coroutine and launches three collectors: one for device disconnects, one that refreshes the
 * notification from playback state, and one that ends the service when casting stops. Intents sent
 * to onStartCommand show notifications, forward play/pause and stop commands to StreamingManager,
 * or ask for the server again. All coroutines share one scope that onDestroy cancels before
 * stopping the server.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.server

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.util.Log
import casting.BaseCastingService
import casting.LocalWebServer
import app.casting.PlayerNotificationHelper
import app.casting.ServerConfig
import com.renbeto.universal.tv.remote.all.modules.casting.ui.player_cast.PlayerState
import dagger.hilt.android.AndroidEntryPoint
import app.cast.CastDeviceState
import app.cast.DeviceListener
import app.casting.getLocalIpAddress
import app.cast.ui.isLongerThanSix
import logging.AppLogger
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import fi.iki.elonen.NanoHTTPD
import plugins.ServerPluginInfo
import javax.inject.Inject

/**
 * Hilt injects the listener and notification helper before onCreate runs, so both lateinit fields
 * are usable there.
 */
@AndroidEntryPoint
class BackgroundService : BaseCastingService() {
    var webServer: LocalWebServer? = null

    var mediaScannerJob: Job? = null

    /**
     * Holds the coroutine that is starting the server, so that startWebServer can refuse a second
     * start while one is in progress.
     */
    private var serverStartJob: Job? = null

    @Inject
    lateinit var singleDeviceListener: DeviceListener

    @Inject
    lateinit var playerServiceHelper: PlayerNotificationHelper

    /**
     * The SupervisorJob keeps a failure in one child coroutine from cancelling the other
     * collectors or the server start.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * The service is only started, never bound, so binding yields no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onCreate() {
        super.onCreate()
        // The server start runs asynchronously in scope, so onCreate returns before the server is
        // listening.
        startWebServer(this)
        scope.launch {
            launch {
                // collectLatest cancels the handling of an older state when a newer one arrives.
                singleDeviceListener.connectionState.collectLatest { connectionState ->
                    if (connectionState is CastDeviceState.DeviceDisconnected) {
                        AppLogger.log("DeviceDisconnected")
                        try {
                            // Only a disconnect of the device currently in use tears down the
                            // session; if both addresses are null they compare equal and teardown
                            // also runs.
                            if (StreamingManager.connectedDevice?.ipAddress == connectionState.connectableDevice?.ipAddress) {
                                StreamingManager.disconnectDevice()
                                playerServiceHelper.dismissNotification(this@BackgroundService)
                                stopSelf()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The job is kept so the stop handler below can cancel notification updates before
            // dismissing the notification.
            mediaScannerJob = launch {
                StreamingManager.playbackStateFlow.collectLatest { collectModelData ->
                    if (isActive && collectModelData.playlist.isNotEmpty() && !collectModelData.isVideoStopped) {
                        val isPlaying = collectModelData.isPlaying
                        AppLogger.log("updateNotification isplaying=$isPlaying")
                        (playerServiceHelper.notificationManager as NotificationManager).notify(
                            100,
                            PlayerNotificationHelper.buildNotification(
                                playerServiceHelper.videoTitle,
                                playerServiceHelper.deviceName,
                                isPlaying,
                                playerServiceHelper.isVideo,
                                this@BackgroundService
                            )
                        )
                    }
                }
            }
            launch {
                StreamingManager.uiEventFlow.collectLatest { uiModel ->
                    AppLogger.log("Service media state = $uiModel")
                    when (uiModel) {

                        else -> {
                            // The when has only an else branch, so this equality test is what
                            // selects the stop case.
                            if (uiModel == PlayerState.CastingStopped) {
                                mediaScannerJob?.cancel()
                                AppLogger.log("Dismissing notification")
                                playerServiceHelper.dismissNotification(this@BackgroundService)
                                stopSelf()
                                // This cancels the coroutine that runs this collector, so no
                                // further UI events are handled after the service stops itself.
                                cancel()
                            }
                        }
                    }
                }
            }
        }
        Log.d("cvvv", "Service Started")
    }

    /**
     * Cancelling the scope first stops the collectors and any server start still in progress
     * before the server itself is stopped.
     */
    override fun onDestroy() {
        try {
            scope.cancel()
            webServer?.stop()
            webServer = null
            playerServiceHelper.dismissNotification(this@BackgroundService)
        } catch (e: Exception) {
        }
        super.onDestroy()
        Log.d("cvv", "Service Destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.action?.let { action ->
            when (action) {
                "ACTIVITY_FINISHED" -> AppLogger.log("Service Event ACTIVITY_FINISHED ")
                "PLAY_PAUSE_CLICKED_FROM_NOTIFICATION" -> {
                    AppLogger.log("Service Event PLAY_PAUSE_CLICKED_FROM_NOTIFICATION ")
                    StreamingManager.onUpdateState(MediaCastCommand.PlayPauseVideo)

                }

                "START_WEB_SERVER" -> {
                    AppLogger.log("Service Event START_WEB_SERVER ")
                    startWebServer(this@BackgroundService)
                }

                "VIDEO_CATING_STARTED_NOTIFICATION" -> {
                    AppLogger.log("Service Event VIDEO_CATING_STARTED_NOTIFICATION ")
                    // The default covers a missing key and the elvis covers an intent with no
                    // extras, so the title is never null.
                    val videoTitle = intent?.extras?.getString("videoTitle", "") ?: ""
                    val deviceName =
                        StreamingManager.connectedDevice?.friendlyName ?: "Unknown"
                    // The final true marks the notification as video, while the photo branch below
                    // passes false.
                    playerServiceHelper.showNotification(
                        this@BackgroundService,
                        videoTitle,
                        deviceName,
                        true
                    )
                }

                "PHOTO_CATING_STARTED_NOTIFICATION" -> {
                    AppLogger.log("Service Event PHOTO_CATING_STARTED_NOTIFICATION ")
                    val videoTitle = intent?.extras?.getString("videoTitle", "") ?: ""
                    val deviceName =
                        StreamingManager.connectedDevice?.friendlyName ?: "Unknown"
                    playerServiceHelper.showNotification(
                        this@BackgroundService,
                        videoTitle,
                        deviceName,
                        false
                    )

                }

                "STOP_CLICKED" -> {
                    AppLogger.log("Service Event STOP_CLICKED")
                    // The service stops itself and then StopCasting is sent to StreamingManager.
                    this@BackgroundService.stopSelf()
                    stopService(intent)
                    StreamingManager.onUpdateState(MediaCastCommand.StopCasting)


                }


            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun startWebServer(context: Context?) {
        // This guard makes repeated calls from onCreate and START_WEB_SERVER intents start at most
        // one server at a time.
        if (webServer?.isAlive == true || serverStartJob?.isActive == true) return
        serverStartJob = scope.launch {
            AppLogger.log("startWebServer")
            // With a null context the job simply completes, leaving webServer null so a later call
            // can try again.
            if (context == null) return@launch
            val localIp = getLocalIpAddress()
            // The server is only set up when this check on the local address passes; otherwise the
            // job ends without a server.
            if (localIp.isLongerThanSix()) {
                val random = Random()
                var selectedPort = 0
                do {
                    // nextInt(999) yields 0 to 998, so ports fall in 8888 to 9886; for example a
                    // draw of 12 picks 8900.
                    selectedPort = random.nextInt(999) + 8888
                    try {
                        // Binding and closing a ServerSocket tests that the port is free; an
                        // IOException means it is taken and the loop draws another.
                        val socket = ServerSocket(selectedPort)
                        socket.close()
                        break
                    } catch (e: IOException) {
                    }
                } while (true)
                // The chosen port is stored in ServerConfig before the server is built, because
                // the base URL and the log lines below read it from there.
                ServerConfig.PORT = selectedPort
                AppLogger.log("selected port= ${ServerConfig.PORT}")

                val localIp = getLocalIpAddress()
                // The options are assembled as command-line style arguments and then parsed by the
                // loop below.
                val args = arrayOf(
                    "--host",
                    localIp,
                    "--port",
                    ServerConfig.PORT.toString(),
                    "--dir",
                    Environment.getExternalStorageDirectory().absolutePath

                )

                // Defaults
                var port = 8080
                // A null host is passed through to LocalWebServer unchanged when no host flag is
                // given.
                var host: String? = null
                val wwwroot: MutableList<File> = ArrayList()
                var cors: String? = null
                val options: MutableMap<String?, String?> = HashMap()
                var quiet = false

                // Parse command-line, with short and long versions of the options.
                var i = 0
                // The index advances one slot at a time, so value strings such as the port number
                // are also tested as flags and fall through every branch.
                while (i < args.size) {
                    if ("-h".equals(args[i], ignoreCase = true)
                        || "--host".equals(args[i], ignoreCase = true)
                    ) {
                        host = args[i + 1]
                    } else if ("-p".equals(args[i], ignoreCase = true)
                        || "--port".equals(args[i], ignoreCase = true)
                    ) {
                        // A port string that is not a number would throw here, but the only value
                        // supplied is the integer chosen above.
                        port = args[i + 1].toInt()
                    } else if ("-q".equals(args[i], ignoreCase = true)
                        || "--quiet".equals(args[i], ignoreCase = true)
                    ) {
                        quiet = true
                    } else if ("-d".equals(args[i], ignoreCase = true)
                        || "--dir".equals(args[i], ignoreCase = true)
                    ) {
                        wwwroot.add(File(args[i + 1]).absoluteFile)
                    } else if (args[i].startsWith("--cors")) {
                        val equalsIndex = args[i].indexOf('=')
                        // "--cors=abc" yields "abc", while a bare "--cors" yields the wildcard
                        // "*".
                        cors = if (equalsIndex > 0) args[i].substring(equalsIndex + 1) else "*"
                    } else if ("--licence".equals(args[i], ignoreCase = true)) {
                        println(LocalWebServer.LICENSE + "\n")
                    } else if (args[i].startsWith("-X:")) {
                        // For "-X:key=val" the name is "-X:key" and the stored value is "val"; an
                        // entry with no '=' after its first character is ignored.
                        val dot = args[i].indexOf('=')
                        if (dot > 0) {
                            val name = args[i].substring(0, dot)
                            val value = args[i]
                            options[name] = value.substring(dot + 1, value.length)
                        }
                    }
                    ++i
                }
                // If no directory was given, the current working directory is served.
                if (wwwroot.isEmpty()) {
                    //===> No root, none given. Default:
                    wwwroot.add(File(".").absoluteFile)
                }
                options["host"] = host
                options["port"] = "$port"
                options["quiet"] = java.lang.Boolean.toString(quiet)
                var roots = StringBuilder()
                // Canonical paths are joined with ':', so roots "/a" and "/b" give "/a:/b"; a root
                // whose canonical path fails is skipped.
                for (dir in wwwroot) {
                    if (roots.length > 0) {
                        roots.append(":")
                    }
                    try {
                        roots.append(dir.canonicalPath)
                    } catch (ignored: IOException) {
                    }
                }
                options["home"] = roots.toString()

                // Load any plugins
                for (plugin in ServiceLoader.load(
                    ServerPluginInfo::class.java
                )) {
                    for (mime in plugin.getMimeTypes()) {
                        val indexFiles = plugin.getIndexFiles()
                        if (!quiet) {
                            print("# Found plugin for Mime type: \"$mime\"")
                            if (indexFiles != null) {
                                print(" (serving index files: ")
                                for (indexFile in indexFiles) {
                                    print("$indexFile ")
                                }
                            }
                            println(").")
                        }
                        val handler = plugin.getPlugin()
                        if (mime != null && handler != null) {
                            if (indexFiles != null) {
                                for (indexFile in indexFiles) {
                                    // An index file such as "index.md" maps its extension "md" to
                                    // the plugin's MIME type in NanoHTTPD's table.
                                    val dot = indexFile.lastIndexOf('.')
                                    if (dot >= 0) {
                                        NanoHTTPD
                                            .mimeTypes()[indexFile.substring(dot + 1)
                                            .lowercase(
                                                Locale.getDefault()
                                            )] = mime
                                    }
                                }
                                LocalWebServer.indexFiles
                                    .addAll(
                                        listOf(
                                            *indexFiles
                                        )
                                    )
                            }
                            // Registering the handler before initialize means it is already looked
                            // up by MIME type once initialized.
                            LocalWebServer.mimeHandlers
                                .put(mime, handler)
                            handler!!.initialize()
                        }
                    }
                }

                Log.d(
                    "cvrr",
                    "host =" + host + "port = " + port + "rootdirs =" + wwwroot + "cors =" + cors
                )
                // The server is built from the parsed host, port, roots and quiet flag.
                val server = LocalWebServer(host, port, wwwroot, quiet)
                try {
                    server.start()
                } catch (ioe: IOException) {
                    System.err
                        .println("Couldn't start server:\n$ioe")
                    return@launch
                }
                println("Server started, Hit Enter to stop.\n")
                // webServer is only set after start succeeds, so the isAlive check in
                // startWebServer reflects a running server.
                webServer = server
                StreamingManager.onUpdateState(MediaCastCommand.UpdateBaseUrl("${getLocalIpAddress()}:${ServerConfig.PORT}"))
                AppLogger.log("Started web server on ${getLocalIpAddress()},port= ${ServerConfig.PORT}")

                try {
                    runInitialService()
                } catch (e: Exception) {
                    Log.d("MYTAGG", e.message.toString())
                    e.printStackTrace()
                    webServer?.let {
                        synchronized(it) {
                            it.stop()
                        }
                    }
                    webServer?.stop()
                    webServer = null
                    // Clearing serverStartJob is needed because this code still runs inside that
                    // job, which would otherwise count as active and make the restart call below
                    // return at once.
                    serverStartJob = null
                    startWebServer(context)
                }

            }

        }
    }

    private fun runInitialService() {
    }


    companion object {
        private val INITIAL_STATE = 0
    }

}
