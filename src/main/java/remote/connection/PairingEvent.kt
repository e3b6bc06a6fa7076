/*
 * Closed set of pairing events: a pairing dialog request and a pairing success.
 */
package remote.connection

sealed class PairingEvent {
    data object ShowPairingDialog : PairingEvent()
    data object PairingSuccess : PairingEvent()
}
