/*
 * Wraps a fixed SQL string as a query that binds no arguments.
 */
package app.db

class SimpleSqlQuery(@JvmField val query: String) : SqlQuery {


    override fun sql() = query

    override fun bindTo(statement: SqlStatement) {}

}
