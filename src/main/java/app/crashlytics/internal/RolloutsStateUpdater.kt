/*
 * Reacts to rollout-state changes by turning each assignment into a record with its value
 * truncated. It stores that list in the user metadata and schedules a disk write only when the
 * stored list actually changed.
 */
package app.crashlytics.internal

import android.util.Log
import com.appsflyer.internal.F_2
import metadata.RolloutAssignmentRecord
import metadata.RolloutAssignmentValue
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

class RolloutsStateUpdater(val userMetadata: UserMetadata) : RolloutsStateListener {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        // For example, a 300-character parameter value keeps only its first 256 characters, while
        // shorter values pass through unchanged.
        val records: List<RolloutAssignmentValue> = rolloutsState.rolloutAssignments.map { assignment ->
            val value = assignment.parameterValue
            RolloutAssignmentRecord(
                assignment.rolloutId,
                assignment.parameterKey,
                // Parameter values are capped at 256 characters
                if (value.length > 256) value.substring(0, 256) else value,
                assignment.variantId,
                assignment.templateVersion
            )
        }
        // Holding the rollouts lock across the update and the read means the list handed to the
        // write is the one this call produced.
        synchronized(userMetadata.rollouts) {
            if (userMetadata.rollouts.updateRolloutAssignmentList(records)) {
                val updated = userMetadata.rollouts.rolloutAssignmentList
                // The write is queued on the disk-write worker instead of running on the calling
                // thread, and it is skipped when the update reports no change.
                userMetadata.workers.diskWrite.submit(F_2(1, userMetadata, updated))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }

}
