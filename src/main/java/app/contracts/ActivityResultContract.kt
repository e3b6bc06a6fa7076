/*
 * Base contract that maps an input to a launch Intent, and a result code plus data Intent to an
 * output.
 */
package app.contracts

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    open fun getSynchronousResult(context: Context, input: I): ResultWrapper<O>? {
        return null
    }

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class ResultWrapper<T>(val value: T) {
    }
}
