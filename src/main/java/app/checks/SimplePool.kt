/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack, so acquire hands back
 * the most recently released instance, or null when the pool is empty.
 */
package app.checks

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    private val pool = arrayOfNulls<Any>(maxPoolSize)

    private var size = 0

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the object being handed out.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Identity scan over the filled slots, so releasing the same object twice throws instead
        // of storing it twice.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // A full pool rejects the object with false; for example, with size 2, releasing a, b, c
        // returns true, true, false, and the next acquire yields b.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }
}
