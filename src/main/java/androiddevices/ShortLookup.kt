/*
 * A 37-entry short table; only indices 0, 2, 3, 8, 9 and 10 are nonzero.
 */
package androiddevices

val ShortLookup = ShortArray(37).apply {
    this[0] = 12
    this[2] = 16
    this[3] = 5
    this[8] = 4
    this[9] = 1
    this[10] = 1
}
