package app.analytics

/**
 * Where a one-shot background task is: not started, running, or done (or cancelled).
 */
enum class TaskStatus { PENDING, RUNNING, FINISHED }
