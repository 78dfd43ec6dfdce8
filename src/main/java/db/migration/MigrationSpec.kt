/*
 * Both migrate hooks do nothing by default. The connection overload forwards to the database
 * overload only for a SupportConnection and ignores other connection types.
 */
package db.migration

import database.SupportDatabase
import driver.SupportConnection
import sqlite.SqliteConnection

public interface MigrationSpec {
    public fun migrate(db: SupportDatabase){}
    public fun migrate(connection: SqliteConnection){
        when (connection) {
            is SupportConnection -> {
                migrate(connection.getDatabase())
            }
        }
    }
}
