/*
 * A process-wide singleton holding one mutable flag and one text value, readable and writable from
 * anywhere.
 */
package app.ui.callbacks

object AppState {
    var enabled: Boolean = false
    var text: String = ""
}
