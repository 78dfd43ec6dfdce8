/*
 * Persists DatabaseChoiceListValue rows through SQL adapters built once in init, with each
 * suspending write running in a transaction on the shared RoomDatabase. Inserts use INSERT OR
 * IGNORE, so a row that clashes with an existing one is left untouched and the call reports -1
 * instead of a row id. That -1 is the value BaseDao's upsert logic checks before falling back to
 * update. The update statement identifies a row by the pair of conversationId and
 * choiceListValueId.
 */
package app.chat.database

import app.dorveno.db.DatabaseChoiceListValue
import androidx.room.util.performSuspending
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
public class ChoiceListValueDao(
    __db: RoomDatabase,
) : PayloadDaoBase() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseChoiceListValue: EntityInsertAdapter<DatabaseChoiceListValue>

    private val __deleteAdapterOfDatabaseChoiceListValue:
            EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

    private val __updateAdapterOfDatabaseChoiceListValue:
            EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>

    init {
        this.__db = __db
        // The INSERT column list and the bind indices below must stay in step: 1 order, 2
        // choiceListValueName, 3 choiceListValueId, 4 isDefaultValue, 5 label, 6 choiceListId, 7
        // conversationId. Reordering either side silently shifts values into the wrong columns.
        this.__insertAdapterOfDatabaseChoiceListValue = object : EntityInsertAdapter<DatabaseChoiceListValue>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseChoiceListValue` (`order`,`choiceListValueName`,`choiceListValueId`,`isDefaultValue`,`label`,`choiceListId`,`conversationId`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
                statement.bindLong(1, entity.order.toLong())
                statement.bindText(2, entity.choiceListValueName)
                statement.bindText(3, entity.choiceListValueId)
                // SQLite has no boolean type, so isDefaultValue is stored as 1 or 0.
                val _tmp: Int = if (entity.isDefaultValue) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.label)
                statement.bindText(6, entity.choiceListId)
                // The UUID is stored as a blob through convertUUIDToByte, so any lookup on
                // conversationId must bind the same byte form to match.
                statement.bindBlob(7, convertUUIDToByte(entity.conversationId))
            }
        }
        this.__deleteAdapterOfDatabaseChoiceListValue = object :
                EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
            protected override fun createQuery(): String =
                "DELETE FROM `DatabaseChoiceListValue` WHERE `conversationId` = ? AND `choiceListValueId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
                statement.bindBlob(1, convertUUIDToByte(entity.conversationId))
                statement.bindText(2, entity.choiceListValueId)
            }
        }
        // UPDATE OR ABORT rewrites every column of the row matched by the key; on a constraint
        // violation the statement is aborted, its changes are rolled back and the failure surfaces
        // as an exception.
        this.__updateAdapterOfDatabaseChoiceListValue = object :
                EntityDeleteOrUpdateAdapter<DatabaseChoiceListValue>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseChoiceListValue` SET `order` = ?,`choiceListValueName` = ?,`choiceListValueId` = ?,`isDefaultValue` = ?,`label` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `conversationId` = ? AND `choiceListValueId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListValue) {
                statement.bindLong(1, entity.order.toLong())
                statement.bindText(2, entity.choiceListValueName)
                statement.bindText(3, entity.choiceListValueId)
                val _tmp: Int = if (entity.isDefaultValue) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.label)
                statement.bindText(6, entity.choiceListId)
                statement.bindBlob(7, convertUUIDToByte(entity.conversationId))
                // Indices 8 and 9 fill the WHERE clause from the same entity as the SET values, so
                // the key columns are rewritten with their own values and a key change cannot be
                // made through update.
                statement.bindBlob(8, convertUUIDToByte(entity.conversationId))
                statement.bindText(9, entity.choiceListValueId)
            }
        }
    }

    /**
     * All inserts run in one write transaction; the result is parallel to list, holding -1
     * wherever an insert was ignored, e.g. two entries where the second already exists give
     * [newId, -1].
     */
    public override suspend fun insertAll(list: List<DatabaseChoiceListValue>): List<Long> = performSuspending(__db, false, true) { _connection -> this.__insertAdapterOfDatabaseChoiceListValue.insertAndReturnIdsList(_connection, list)
    }

    public override suspend fun insert(entry: DatabaseChoiceListValue): Long = performSuspending(__db, false, true) { _connection -> this.__insertAdapterOfDatabaseChoiceListValue.insertAndReturnId(_connection, entry)
    }

    /**
     * Returns the number of rows changed: 1 when a row with this conversationId and
     * choiceListValueId exists, 0 when none does.
     */
    public override suspend fun update(entry: DatabaseChoiceListValue): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += this.__updateAdapterOfDatabaseChoiceListValue.handle(_connection, entry)
        _result
    }

    public companion object {
        public fun getMigrations(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
