// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here serves.
// Ad services are not rebuilt: nothing is fetched, every load answers "no fill" through the caller's
// failure callback, posted on the main looper as the real SDK does. Only the members the app calls.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        /** The SDK's error code for a request that got no ad. */
        const val ERROR_CODE_NO_FILL = 3
    }
}

/** Posts the "no fill" answer of a load on the main looper. */
internal fun postNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        onFailed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null))
    }
}
