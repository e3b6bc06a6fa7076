/*
 * Runs NSD discovery for two service types and merges what they report into two maps: one keyed by
 * the endpoint's "bt" attribute and one keyed by URI authority. DiscoveryCallbacks wraps a
 * caller's DiscoveryCallback and sends every found or lost event through registerService. Only
 * results that change the maps are forwarded, so the same endpoint seen by both service types is
 * not reported twice. startDiscovery sets activeListener, and stop() only stops the sources while
 * it is set; stop() always tries to clear both maps.
 */
package androiddevices

import android.net.nsd.NsdManager
import android.text.TextUtils
import android.util.ArrayMap
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class Discoverer @Inject constructor(nsdManager: NsdManager) {
	/**
	 * Sources are started and stopped in list order, the second service type first.
	 */
	val discoverers: MutableList<Discovery> = ArrayList()
	/**
	 * Holds only endpoints whose "bt" attribute is non-empty; a second add with the same value is
	 * ignored.
	 */
	val servicesByBt = ArrayMap<String, RemoteEndpoint>()
	/**
	 * Holds at most one endpoint per authority; a different endpoint at a known authority replaces
	 * it through the code 3 path.
	 */
	val servicesByAuthority = ArrayMap<String, RemoteEndpoint>()
	var activeListener: Discovery.DiscoveryListener? = null

	init {
		val list: List<Discovery> = ArrayList<Discovery>().apply {
			add(NsdServiceDiscovery(nsdManager, SERVICE_TYPE2))
			add(NsdServiceDiscovery(nsdManager, SERVICE_TYPE1))
		}
		discoverers.addAll(list)
	}

	inner class DiscoveryCallbacks(val callbacks: DiscoveryCallback) : Discovery.DiscoveryListener() {
		/**
		 * Used only as the monitor that guards activeCount in onStarted and onStopped.
		 */
		val latch: StartLatch = StartLatch(1)
		/**
		 * Starts minus stops reported so far; with both sources started and none stopped this is
		 * 2.
		 */
		var activeCount: Int = 0

		override fun onStarted() {
			synchronized(latch) {
				++this.activeCount
			}
		}

		override fun onStopped() {
			synchronized(latch) {
				--this.activeCount
			}
		}

		override fun onStartFailed(i: Int) {
			// Start failures are not forwarded to the callbacks.
		}

		override fun onServiceFound(remoteEndpoint: TvEndpoint?) {
			val registerService: Int = registerService(remoteEndpoint!!, true)
			// Code 0 forwards nothing. For example, a new endpoint B at the authority held by A
			// returns 3, so B takes the map slot and onServicesChanged receives B.
			if (1 != registerService) {
				if (3 == registerService) {
					val authority = remoteEndpoint.uri.authority
					// remoteEndpoint replaces the previous holder of the authority and is passed
					// to onServicesChanged.
					servicesByAuthority[authority] = remoteEndpoint
					callbacks.onServicesChanged(remoteEndpoint)
				}
			} else {
				callbacks.onServiceFound(remoteEndpoint)
			}
		}

		override fun onServiceLost(remoteEndpoint: TvEndpoint?) {
			// registerService returns 2 also for an unknown authority or one held by another
			// endpoint, so those lost events are forwarded too.
			if (2 == registerService(remoteEndpoint!!, false)) {
				callbacks.onServiceLost(remoteEndpoint)
			}
		}

		inner class StartLatch(i: Int) : CountDownLatch(i)
	}

	// Returns 0 when ignored, 1 when added, 2 when removed or absent,
	// 3 when another endpoint already holds the authority.
	fun registerService(remote: TvEndpoint, add: Boolean): Int {
		// A missing attribute becomes an empty string, so such endpoints are matched by authority
		// only.
		val mac = remote.attributes["bt"] as String? ?: ""
		if (!TextUtils.isEmpty(mac)) {
			// A known "bt" value returns 0 for add, before the authority map is
			// checked.
			if (add && servicesByBt.containsKey(mac)) return 0
			// On removal the "bt" entry is dropped whichever endpoint holds that value.
			if (add) servicesByBt[mac] = remote else servicesByBt.remove(mac)
		}
		val authority = remote.uri.authority
		val existing = servicesByAuthority[authority]
		// An unknown authority is stored on add (1); on removal nothing changes and 2 is returned.
		if (existing == null) {
			when {
				add -> servicesByAuthority[authority] = remote
			}
			return if (add) {
				1
			} else {
				2
			}
		}
		// Relies on the endpoint type's equals to tell a repeat from a different device.
		val isSame = existing == remote
		return when {
			add && isSame -> 0
			add && !isSame -> 3
			!add && isSame -> {
				servicesByAuthority.remove(authority)
				2
			}
			else -> 2
		}
	}

	fun stop() {
		// Any exception from a source's stop() skips the remaining stops and the map clearing, and
		// is swallowed.
		try {
			if (this.activeListener != null) {
				for (discovery in discoverers) {
					discovery.stop()
				}
				this.activeListener = null
			}
			this.servicesByBt.clear()
			this.servicesByAuthority.clear()
		} catch (_: Exception) {
		}
	}

	abstract class DiscoveryCallback {
		abstract fun onServiceFound(remoteEndpoint: TvEndpoint?)

		abstract fun onServiceLost(remoteEndpoint: TvEndpoint?)

		abstract fun onServicesChanged(remoteEndpoint: RemoteEndpoint?)
	}

	companion object {
		private const val SERVICE_TYPE2 = "_androidtvremote2._tcp."
		private const val SERVICE_TYPE1 = "_androidtvremote._tcp."
	}
}
