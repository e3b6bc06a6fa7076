/*
 * Defines a closeable statement whose parameters are bound by index as double, long, blob, string
 * or null.
 */
package app.db

import java.io.Closeable

interface SqlStatement : Closeable {

    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindString(index: Int, value: String)
    fun bindNull(index: Int)

}
