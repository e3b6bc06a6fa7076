package androiddevices

fun startDiscovery(
	discoverer: Discoverer,
	callbacks: Discoverer.DiscoveryCallback
) {
	// A restart first stops running discoveries and clears both endpoint maps.
	if (discoverer.activeListener != null) discoverer.stop()
	val wrapper = androiddevices.DiscoveryCallbacks(callbacks)
	discoverer.activeListener = wrapper
	discoverer.discoverers.forEach { discovery ->
		discoverer.activeListener?.let { discovery.start(it) }
	}
}
