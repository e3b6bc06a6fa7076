/*
 * Checks a DiscoveryType against several types, matching them by name.
 */
package app.brands

fun DiscoveryType.isAnyOf(vararg discoveryTypes: DiscoveryType): Boolean = discoveryTypes.any { discoveryType -> this.name == discoveryType.name }
