/*
 * Declares a discovery source that is started with one listener and stopped, and the listener for
 * start, stop, failure and service events.
 */
package androiddevices

abstract class Discovery {
    abstract class DiscoveryListener {
        abstract fun onStartFailed(i: Int)
        abstract fun onStarted()
        abstract fun onStopped()
        abstract fun onServiceFound(remoteEndpoint: TvEndpoint?)
        abstract fun onServiceLost(remoteEndpoint: TvEndpoint?)
    }

    abstract fun start(discoveryListener: DiscoveryListener)
    abstract fun stop()
}
