/*
 * Describes a schema step from startVersion to endVersion. migrate(connection) accepts only a
 * SupportConnection; it unwraps the connection's database and forwards it to migrate(db). The
 * default migrate(db) throws, so a subclass has to override one of the two methods for the
 * migration to run.
 */
package db.migration

import database.SupportDatabase
import driver.SupportConnection
import errors.UnsupportedOperationError
import sqlite.SqliteConnection

public abstract class Migration(@JvmField public val startVersion: Int, @JvmField public val endVersion: Int) {
    public open fun migrate(connection: SqliteConnection) {
        // Any other connection type throws here, before the database overload is reached.
        if (connection !is SupportConnection) throw UnsupportedOperationError(
            "Migration functionality with a provided SQLiteDriver requires overriding the " +
                    "migrate(SQLiteConnection) function."
        )
        migrate(
            connection.getDatabase()
        )
    }

    /**
     * Should run the necessary migrations.
     *
     * @param db The database.
     */
    public open fun migrate(db: SupportDatabase) {
        throw UnsupportedOperationError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                    "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }
}
