/*
 * A connection that prepares SQL statements and, as an AutoCloseable, works with use.
 */
package sqlite

import androidx.sqlite.SQLiteStatement

interface SqliteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement

    override fun close()
}
