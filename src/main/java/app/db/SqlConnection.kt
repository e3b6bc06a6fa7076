/*
 * Declares a closeable database connection that runs plain and cancellable queries, compiles
 * statements, executes SQL text and manages transactions through begin, mark-successful and end
 * calls.
 */
package app.db

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import java.io.Closeable

interface SqlConnection : Closeable {

    fun inTransaction(): Boolean

    fun rawQuery(sql: SqlQuery): Cursor

    fun beginTransaction()

    fun endTransaction()

    fun setTransactionSuccessful()

    fun release()

    fun isOpen(): Boolean

    @Throws(SQLException::class)
    fun execSQL(sql: String)

    fun queryWithSignal(sql: SqlQuery, cancellationSignal: CancellationSignal?): Cursor

    val isDbLockedByCurrentThread: Boolean

    fun compileStatement(sql: String): SqlExecutableStatement
}
