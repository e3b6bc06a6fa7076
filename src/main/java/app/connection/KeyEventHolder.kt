/*
 * Shares one LiveData string that both input dialogs write key events into.
 */
package app.connection

import androidx.lifecycle.MutableLiveData

object KeyEventHolder {

    val keyEvents = MutableLiveData("")

}
