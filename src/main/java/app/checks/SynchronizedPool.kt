/*
 * Thread-safe pool: each acquire and release, including the duplicate check, runs under one
 * private lock.
 */
package app.checks

class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    private val mLock = Any()

    override fun release(instance: T): Boolean {
        synchronized(mLock) { return super.release(instance) }
    }

    override fun acquire(): T? {
        synchronized(mLock) { return super.acquire() }
    }
}
