package app.ads2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Process-wide state of full-screen ads, shared by every screen and by RemoteApp: whether one is
 * showing, the "loading ad" dialog while an instant ad is fetched (visibleFlow) and the cover shown
 * while waiting to show a loaded one (hiddenFlow).
 */
object FullScreenAdManager {

    class FullScreenAdState(val isShowing: StateFlow<Boolean>)

    /** True while a full-screen ad is on screen; RemoteApp skips the app-open ad meanwhile. */
    val showingState = MutableStateFlow(false)
    val fullScreenAdState = FullScreenAdState(showingState)

    private val busyState = MutableStateFlow(false)
    private val waitingState = MutableStateFlow(false)
    private val lockState = MutableStateFlow(false)
    private val appVisibleState = MutableStateFlow(false)

    /** True while an instant ad is being fetched. */
    val visibleFlow: StateFlow<Boolean> = busyState

    /** True while a loaded ad waits out its delay before it is shown. */
    val hiddenFlow: StateFlow<Boolean> = waitingState

    fun setBusy(busy: Boolean) {
        busyState.value = busy
    }

    suspend fun awaitDelay(millis: Long) {
        waitingState.value = true
        delay(millis)
    }

    /** Ends the wait before a show; the busy state is left to setBusy. */
    fun clearState() {
        waitingState.value = false
    }

    /** Called by an ad's last callback, after the caller's own callback has run. */
    fun releaseLock() {
        lockState.value = false
    }

    fun onAppStart() {
        appVisibleState.value = true
    }

    fun onAppStop() {
        appVisibleState.value = false
    }
}
