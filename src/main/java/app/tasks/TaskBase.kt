/*
 * Abstract unit of work with an integer priority and delay, run through execute against a
 * TaskContext.
 */
package app.tasks

import app.taskcontext.TaskContext

abstract class TaskBase(
    @JvmField val priority: Int,
    @JvmField val delay: Int
) {
    abstract fun execute(context: TaskContext)
}
