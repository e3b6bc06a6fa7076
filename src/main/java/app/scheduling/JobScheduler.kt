package app.scheduling

/** Ids of the posted background jobs. */
object JobScheduler {
    /** The id of the media dispatch job. */
    const val jobId = 0
}
