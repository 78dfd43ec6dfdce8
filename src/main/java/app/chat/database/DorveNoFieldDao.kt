/*
 * Persists DatabaseDorveNoField rows, identified by name plus conversationId in its update and
 * delete statements. On the way in, the PreChatFieldType and PreChatErrorType enums are converted
 * to fixed strings and booleans to 1 or 0. Inserts use INSERT OR IGNORE, so a clash reports -1,
 * which BaseDao's upsert logic treats as the cue to update. Update then rewrites all eleven
 * columns of the matching row. deleteByConversationId clears every field of one conversation and
 * returns the removed count, and every write runs in a transaction through adapters built once in
 * init.
 */
package app.chat.database

import chat.dorveno.database.DatabaseDorveNoField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import androidx.room.util.performSuspending
import androidx.room.util.getTotalChangedRows
import androidx.room.util.convertUUIDToByte
import java.util.UUID
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
public class DorveNoFieldDao(
    __db: RoomDatabase,
) : ConversationDeleteDaoBase() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseDorveNoField: EntityInsertAdapter<DatabaseDorveNoField>

    private val __deleteAdapterOfDatabaseDorveNoField:
            EntityDeleteOrUpdateAdapter<DatabaseDorveNoField>

    private val __updateAdapterOfDatabaseDorveNoField:
            EntityDeleteOrUpdateAdapter<DatabaseDorveNoField>

    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseDorveNoField = object : EntityInsertAdapter<DatabaseDorveNoField>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Binds eleven values in the INSERT's column order; type and errorType go through
            // mapFieldType and mapErrorType, so they are stored as text such as "Email" or
            // "RequiredField".
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseDorveNoField) {
                statement.bindText(1, entity.name)
                statement.bindLong(2, entity.order.toLong())
                val _tmp: String = mapFieldType(entity.type)
                statement.bindText(3, _tmp)
                val _tmp_1: Int = if (entity.required) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                statement.bindLong(5, entity.maxLength.toLong())
                statement.bindText(6, entity.userInput)
                val _tmp_2: String = mapErrorType(entity.errorType)
                statement.bindText(7, _tmp_2)
                val _tmp_3: Int = if (entity.isHidden) 1 else 0
                statement.bindLong(8, _tmp_3.toLong())
                statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
                // choiceListId is the only nullable value bound here; a null must go through
                // bindNull because bindText takes a non-null String.
                val _tmpChoiceListId: String? = entity.choiceListId
                if (_tmpChoiceListId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpChoiceListId)
                }
                // The display column is filled from the nested labels object rather than from a
                // top-level property of the entity.
                statement.bindText(11, entity.labels.display)
            }
        }
        this.__deleteAdapterOfDatabaseDorveNoField = object :
                EntityDeleteOrUpdateAdapter<DatabaseDorveNoField>() {
            protected override fun createQuery(): String =
                "DELETE FROM `DatabaseDorveNoField` WHERE `name` = ? AND `conversationId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseDorveNoField) {
                statement.bindText(1, entity.name)
                statement.bindBlob(2, convertUUIDToByte(entity.conversationId))
            }
        }
        // Matches the row by name and conversationId; indices 12 and 13 repeat those values from
        // the same entity, so update cannot rename a field or move it to another conversation.
        this.__updateAdapterOfDatabaseDorveNoField = object :
                EntityDeleteOrUpdateAdapter<DatabaseDorveNoField>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseDorveNoField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`choiceListId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseDorveNoField) {
                statement.bindText(1, entity.name)
                statement.bindLong(2, entity.order.toLong())
                val _tmp: String = mapFieldType(entity.type)
                statement.bindText(3, _tmp)
                val _tmp_1: Int = if (entity.required) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                statement.bindLong(5, entity.maxLength.toLong())
                statement.bindText(6, entity.userInput)
                val _tmp_2: String = mapErrorType(entity.errorType)
                statement.bindText(7, _tmp_2)
                val _tmp_3: Int = if (entity.isHidden) 1 else 0
                statement.bindLong(8, _tmp_3.toLong())
                statement.bindBlob(9, convertUUIDToByte(entity.conversationId))
                val _tmpChoiceListId: String? = entity.choiceListId
                if (_tmpChoiceListId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpChoiceListId)
                }
                statement.bindText(11, entity.labels.display)
                statement.bindText(12, entity.name)
                statement.bindBlob(13, convertUUIDToByte(entity.conversationId))
            }
        }
    }

    /**
     * The ids come back parallel to list, with -1 for each entry whose insert was ignored.
     */
    public override suspend fun insertAll(list: List<DatabaseDorveNoField>): List<Long> = performSuspending(__db, false, true) { _connection -> this.__insertAdapterOfDatabaseDorveNoField.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Deletes every field of one conversation; getTotalChangedRows reports the rows removed by the
     * DELETE just stepped, e.g. 3 when the conversation had three fields and 0 when it had none.
     */
    public override suspend fun deleteByConversationId(conversationId: UUID): Int = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM DatabaseDorveNoField WHERE conversationId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindBlob(1, convertUUIDToByte(conversationId))
            _stmt.step()
            getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the new row id, or -1 when the insert was ignored because of a clash with an
     * existing row.
     */
    public override suspend fun insert(entry: DatabaseDorveNoField): Long = performSuspending(__db, false, true) { _connection -> this.__insertAdapterOfDatabaseDorveNoField.insertAndReturnId(_connection, entry)
    }

    /**
     * Returns 1 when a row with this name and conversationId exists and was rewritten, 0
     * otherwise.
     */
    public override suspend fun update(entry: DatabaseDorveNoField): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += this.__updateAdapterOfDatabaseDorveNoField.handle(_connection, entry)
        _result
    }

    /**
     * Maps each error type to its constant's name. The when has no else branch, so a new enum
     * constant fails compilation here until it gets a string. Changing a string alters only what
     * new rows store.
     */
    private fun mapErrorType(value: PreChatErrorType): String {
        return when (value) {
            PreChatErrorType.EmailFormat ->
                "EmailFormat"
            PreChatErrorType.NumberFormat ->
                "NumberFormat"
            PreChatErrorType.PhoneFormat ->
                "PhoneFormat"
            PreChatErrorType.RequiredField ->
                "RequiredField"
            PreChatErrorType.MaxLength ->
                "MaxLength"
            PreChatErrorType.RequiresTermsAccepted ->
                "RequiresTermsAccepted"
            PreChatErrorType.None ->
                "None"
        }
    }

    /**
     * Same scheme as mapErrorType: one fixed string per field type, checked for exhaustiveness at
     * compile time, and stored in the type column.
     */
    private fun mapFieldType(value: PreChatFieldType): String {
        return when (value) {
            PreChatFieldType.Email ->
                "Email"
            PreChatFieldType.Text ->
                "Text"
            PreChatFieldType.Number ->
                "Number"
            PreChatFieldType.Phone ->
                "Phone"
            PreChatFieldType.Checkbox ->
                "Checkbox"
            PreChatFieldType.ChoiceList ->
                "ChoiceList"
        }
    }

    public companion object {
        public fun getMigrations(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
