/*
 * Pairs SQL text with a step that binds its arguments onto a statement.
 */
package app.db

interface SqlQuery {

    fun sql(): String

    fun bindTo(statement: SqlStatement)

}
