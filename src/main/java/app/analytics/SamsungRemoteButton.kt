/*
 * Pairs a button's display name with its key-code string.
 */
package app.analytics

data class SamsungRemoteButton(val btnName: String, val keyCode: String)
