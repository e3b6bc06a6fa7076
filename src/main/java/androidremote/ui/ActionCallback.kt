/*
 * Single-method interface, so a lambda can serve as a no-argument callback.
 */
package androidremote.ui

fun interface ActionCallback {
    fun callBack()
}
