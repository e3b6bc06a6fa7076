/*
 * Exposes the Android attribution measurement calls as suspend functions. For the API status,
 * source and trigger calls, MeasurementManagerImpl gets the platform MeasurementManager from the
 * context, suspends the coroutine and hands its continuation, wrapped in OutcomeReceiverAdapter,
 * to the manager as the result receiver. In this implementation, the web source, web trigger and
 * deletion calls always throw through their helpers and never reach the manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import os.OutcomeReceiverAdapter

abstract class MeasurementClient {

    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerWebSource(request: WebSourceRequest)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerWebTrigger(request: WebTriggerRequest)
    abstract suspend fun deleteRegistrations(deletionRequest: DeletionRequest)

    /**
     * The lint suppressions mean no API level is checked here, so this class should only be built
     * where MeasurementManager exists.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl constructor(context: Context) : MeasurementClient() {
        // If the system service is unavailable, assigning null to this non-null property throws
        // NullPointerException during construction.
        val manager: MeasurementManager = context.getSystemService(
            MeasurementManager::class.java
        )

        // The block's own return value is not used; the coroutine resumes only when the manager
        // delivers the status through the receiver.
        override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine {
            // The executor runs each callback directly on whichever thread the manager delivers it
            // on, with no thread switch.
            return@suspendCancellableCoroutine manager.getMeasurementApiStatus(
                { t -> t.run() },
                OutcomeReceiverAdapter(it)
            )
        }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ) {
            // The result value is discarded, so this call only waits for the receiver to resume
            // the coroutine.
            suspendCancellableCoroutine<Any> {
                return@suspendCancellableCoroutine manager.registerSource(
                    attributionSource,
                    inputEvent,
                    { t -> t.run() },
                    OutcomeReceiverAdapter(it)
                )
            }
        }

        override suspend fun registerWebSource(request: WebSourceRequest) {
            // The helper never returns normally.
            suspendCancellableCoroutine<Any> {
                UnavailableWebSourceApi.throwUnavailable()
                throw NullPointerException()
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> {
                // Follows the same pattern as registerSource: it suspends until the receiver
                // resumes the coroutine.
                return@suspendCancellableCoroutine manager.registerTrigger(trigger, { t -> t.run() }, OutcomeReceiverAdapter(it))
            }
        }

        override suspend fun registerWebTrigger(request: WebTriggerRequest) {
            // The helper never returns normally.
            suspendCancellableCoroutine<Any> {
                UnavailableWebTriggerApi.throwUnavailable()
                throw NullPointerException()
            }
        }

        override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
            // The helper never returns normally.
            suspendCancellableCoroutine<Any> {
                UnavailableDeletionApi.throwUnavailable()
                throw NullPointerException()
            }
        }
    }
}
