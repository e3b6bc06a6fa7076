/*
 * App-wide observable flag, starting false, that screens can watch for loading.
 */
package app.analytics

import androidx.lifecycle.MutableLiveData

val loadingFlag = MutableLiveData(false)
