/*
 * Extends a bindable statement with execution returning a single long or an integer count.
 */
package app.db

interface SqlExecutableStatement : SqlStatement{


    fun simpleQueryForLong(): Long

    fun executeUpdateDelete(): Int

}
