/*
 * Stores and reads DatabaseDeployment rows, which have two columns, and treats developerName as
 * the key in its update statement. Writes go through an INSERT OR IGNORE adapter and an UPDATE OR
 * ABORT adapter built once in init, and each write runs in a transaction on the shared
 * RoomDatabase. An ignored insert reports -1, the value BaseDao's upsert path checks when it
 * decides to update instead. loadEntries reads the whole table in a read-only call without a
 * transaction, and deleteAll empties the table.
 */
package app.chat.database

import app.chat.entity.DatabaseDeployment
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
public class DatabaseDeploymentDao(
    __db: RoomDatabase,
) : ConversationEntriesDaoBase() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseDeployment: EntityInsertAdapter<DatabaseDeployment>

    private val __deleteAdapterOfDatabaseDeployment:
            EntityDeleteOrUpdateAdapter<DatabaseDeployment>

    private val __updateAdapterOfDatabaseDeployment:
            EntityDeleteOrUpdateAdapter<DatabaseDeployment>

    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseDeployment = object : EntityInsertAdapter<DatabaseDeployment>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)"

            // Index 1 is developerName and index 2 is organizationId, matching the column order in
            // the INSERT.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
                statement.bindText(1, entity.developerName)
                statement.bindText(2, entity.organizationId)
            }
        }
        this.__deleteAdapterOfDatabaseDeployment = object :
                EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
            protected override fun createQuery(): String = "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
                statement.bindText(1, entity.developerName)
            }
        }
        // Matches on developerName alone and binds it both as the new value and as the key, so
        // update can change organizationId but never rename a deployment.
        this.__updateAdapterOfDatabaseDeployment = object :
                EntityDeleteOrUpdateAdapter<DatabaseDeployment>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseDeployment) {
                statement.bindText(1, entity.developerName)
                statement.bindText(2, entity.organizationId)
                statement.bindText(3, entity.developerName)
            }
        }
    }

    /**
     * The returned ids are parallel to list, with -1 at each position whose row was ignored
     * because it clashed with an existing one.
     */
    public override suspend fun insertAll(list: List<DatabaseDeployment>): List<Long> = performSuspending(__db, false, true) { _connection -> this.__insertAdapterOfDatabaseDeployment.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Read-only call with no transaction; returns an empty list when the table has no rows.
     */
    public override suspend fun loadEntries(): List<DatabaseDeployment> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM DatabaseDeployment"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Column indices are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter; a missing column throws instead of reading the wrong data.
            val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt,
                "developerName")
            val _columnIndexOfOrganizationId: Int = getColumnIndexOrThrow(_stmt,
                "organizationId")
            val _result: MutableList<DatabaseDeployment> = mutableListOf()
            // Each step() advances one row and returns false after the last; every row becomes one
            // DatabaseDeployment built from its two text columns.
            while (_stmt.step()) {
                val _item: DatabaseDeployment
                val _tmpDeveloperName: String
                _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
                val _tmpOrganizationId: String
                _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                _item = DatabaseDeployment(_tmpDeveloperName,_tmpOrganizationId)
                _result.add(_item)
            }
            _result
        } finally {
            // Closing in finally releases the prepared statement even when reading a row throws.
            _stmt.close()
        }
    }

    public override suspend fun insert(entry: DatabaseDeployment): Long = performSuspending(__db, false, true) { _connection -> this.__insertAdapterOfDatabaseDeployment.insertAndReturnId(_connection, entry)
    }

    /**
     * Returns 1 when a row with this developerName exists and was rewritten, 0 when none matched.
     */
    public override suspend fun update(entry: DatabaseDeployment): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += this.__updateAdapterOfDatabaseDeployment.handle(_connection, entry)
        _result
    }

    /**
     * Deletes every row with no WHERE clause and returns Unit, so callers get no count of removed
     * rows.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DatabaseDeployment")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getMigrations(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
