package app.admob.show

import android.app.Activity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * What a full-screen ad request tells its caller. The ad is shown on getActivity() within
 * getScope()/getLifecycle(), after beforeAdShow(); it ends in onShown or onShowFailed.
 */
interface AdShowListener {
    fun onLoadFailed(ex: Exception)

    fun getScope(): CoroutineScope

    fun getActivity(): Activity?

    fun onShowFailed(ex: Exception)

    suspend fun beforeAdShow()

    fun getLifecycle(): Lifecycle

    fun onShown()
}
