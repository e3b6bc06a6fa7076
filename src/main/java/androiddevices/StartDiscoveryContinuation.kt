/*
 * Restarts discovery with one fresh wrapper around callbacks. It first stops any running session,
 * which also clears the known services.
 */
package androiddevices

fun Discoverer.startDiscovery(
	callbacks: Discoverer.DiscoveryCallback
) {
	val discoverer = this
	if (discoverer.activeListener != null) discoverer.stop()
	val wrapper = discoverer.DiscoveryCallbacks(callbacks)
	discoverer.activeListener = wrapper
	discoverer.discoverers.forEach { discovery ->
		discoverer.activeListener?.let { discovery.start(it) }
	}
}
