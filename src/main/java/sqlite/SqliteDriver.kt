/*
 * Opens a SqliteConnection for the given database file name.
 */
package sqlite

interface SqliteDriver {
    fun open(fileName: String): SqliteConnection
}
