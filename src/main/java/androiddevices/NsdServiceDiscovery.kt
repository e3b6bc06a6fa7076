/*
 * Discovers DNS-SD services of one type through NsdManager and reports found and lost services to
 * a DiscoveryListener as TvEndpoint objects. start registers a ServiceDiscoveryListener. Its found
 * and lost callbacks queue tasks on a single-thread executor. Each task takes the shared
 * resolvePermit before calling resolveService, so a resolve waits until ServiceResolver releases
 * the permit after the previous resolve succeeds or fails. A successful resolve builds an endpoint
 * and routes it through a ResolvedCallback to the listener's found or lost method.
 */
package androiddevices

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import java.net.InetAddress
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

/** Both service types resolve through one NsdManager, which resolves one service at a time. */
private val resolvePermit = Semaphore(1)

class NsdServiceDiscovery(private val nsdManager: NsdManager, private val androidtvremoteService: String): Discovery(){
    // Non-null from start until a stopServiceDiscovery call succeeds.
    private var discoveryListener: ServiceDiscoveryListener? = null
    // With one thread, a queued task waiting on the permit holds up every task behind it.
    private val executor = Executors.newSingleThreadExecutor()

    override fun start(listener: DiscoveryListener) {
        if (discoveryListener != null) {
            // Stops any earlier discovery first, so this object keeps at most one registered
            // listener.
            stop()
        }

        discoveryListener = ServiceDiscoveryListener(listener)
        nsdManager.discoverServices(
            androidtvremoteService,
            NsdManager.PROTOCOL_DNS_SD,
            discoveryListener
        )
    }

    // If stopServiceDiscovery throws, the error is printed and discoveryListener keeps its value,
    // so the next start calls stop again.
    override fun stop() {
        discoveryListener?.apply {
            try {
                nsdManager.stopServiceDiscovery(this)
                discoveryListener = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class ServiceDiscoveryListener(private val listener: DiscoveryListener) :
        NsdManager.DiscoveryListener {

        override fun onDiscoveryStarted(serviceType: String) {
            listener.onStarted()
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
            // Resolving moves off the callback thread. A null serviceInfo throws
            // NullPointerException here.
            executor.submit(ServiceFoundTask(serviceInfo!!))
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
            // Lost services are also resolved, so the listener gets a full TvEndpoint instead of
            // the raw NsdServiceInfo.
            executor.submit(ServiceLostTask(serviceInfo!!))
        }

        override fun onDiscoveryStopped(serviceType: String) {
            listener.onStopped()
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            listener.onStartFailed(errorCode)
        }

        /**
         * Stop failures are ignored and the listener is not told.
         */
        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}

        inner class ServiceLostTask(private val serviceInfo: NsdServiceInfo) : Runnable {
            override fun run() {
                // Blocks the executor thread until the previous resolve has released the permit.
                resolvePermit.acquire()
                nsdManager.resolveService(
                    serviceInfo,
                    ServiceResolver(LostServiceCallback())
                )
            }

            inner class LostServiceCallback : ResolvedCallback {
                override fun onResolved(endpoint: TvEndpoint?) {
                    listener.onServiceLost(endpoint)
                }
            }
        }

        inner class ServiceFoundTask(private val serviceInfo: NsdServiceInfo) : Runnable {
            override fun run() {
                resolvePermit.acquire()
                nsdManager.resolveService(
                    serviceInfo,
                    ServiceResolver(FoundServiceCallback())
                )
            }

            inner class FoundServiceCallback : ResolvedCallback {
                override fun onResolved(endpoint: TvEndpoint?) {
                    listener.onServiceFound(endpoint)
                }
            }
        }
    }

    inner class ServiceResolver(private val callback: ResolvedCallback?) :
        NsdManager.ResolveListener {
        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            // Releasing on failure keeps queued tasks from waiting forever. A failed resolve
            // reports nothing to the callback.
            resolvePermit.release()
        }
        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
            // The permit is released before delivery, so the next queued resolve can start while
            // this result is handled.
            resolvePermit.release()
            if (callback != null) {
                // From API 34 the first entry of hostAddresses is used, and null if the list is
                // empty. Earlier versions use host.
                val address: InetAddress? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val addresses = serviceInfo.hostAddresses

                    if (addresses.isNotEmpty()) serviceInfo.hostAddresses[0] else null
                } else {
                    serviceInfo.host
                }

                // An endpoint without an address has no URI, so it is not reported.
                if (address != null) callback.onResolved(
                    TvEndpoint(address,
                        serviceInfo.port,
                        serviceInfo.serviceType,
                        serviceInfo.serviceName)
                )
            }
            // Logs every resolved service, including those not reported for lack of an address.
            Log.d("IP", serviceInfo.host?.hostAddress.toString())
            Log.d("Port", serviceInfo.port.toString())
            Log.d("ServiceType", serviceInfo.serviceType.toString())
            Log.d("ServiceName", serviceInfo.serviceName.toString())
        }
    }

    // Implemented by the found and lost callbacks to send a resolved endpoint to the matching
    // DiscoveryListener method.
    interface ResolvedCallback {
        fun onResolved(endpoint: TvEndpoint?)
    }
}
