package androidremote.ui

import kotlinx.coroutines.Job

/**
 * Stops a collector job before another one takes its place.
 */
fun Job.antiCrackStop() = cancel()
