package app.ads.repeat

import com.mobile.monetization.admob.models.AdRepeatInfo
import kotlinx.coroutines.delay

/**
 * Runs block once the unit's current repeat delay has passed.
 */
suspend fun AdRepeatInfo.afterDelayedRepeat(block: () -> Unit) {
    delay(currentRepeatMillis)
    block()
}
