/*
 * Object reuse contract: acquire hands out a pooled instance or null, and release returns one to
 * the pool.
 */
package app.checks

interface Pool<T : Any> {

    fun release(instance: T): Boolean

    fun acquire(): T?
}
