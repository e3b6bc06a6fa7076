/*
 * Exposes the saved devices as a Room-backed flow and deletes rows by id on the IO dispatcher.
 */
package app.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SavedDeviceViewModel @Inject constructor(val savedDevicesDao: SavedDevicesDao): ViewModel() {

    val devices : Flow<List<SavedDevice>> = savedDevicesDao.getAll()
    fun delete(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception from the delete is caught and dropped, so the flow keeps its
                // previous list and the caller gets no signal.
                savedDevicesDao.delete(id)
            } catch (e: Exception) {
            }
        }
    }
}
