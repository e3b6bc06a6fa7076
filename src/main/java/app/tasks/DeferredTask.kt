package app.tasks

/** Work handed to a Runnable (PremiumActivityRunnable) to be done later, on the thread it runs on. */
fun interface DeferredTask {
    fun perform()
}
