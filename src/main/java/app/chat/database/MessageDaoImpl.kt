/*
 * Persists ConversationEntry2 objects as rows of the DatabaseMessage table through Room adapters.
 * Each public suspending method calls performSuspending on the database as a write (not read-only)
 * inside a transaction, then passes the connection to a companion helper that runs one of the
 * adapters built in init. Enum fields are written as text through explicit when mappings, and the
 * message format goes through MessageFormatMapper. Inserts skip conflicting rows, while updates
 * locate their row by entryId.
 */
package app.chat.database

import app.chat.convert.MessageFormatMapper
import app.conversation.model.ConversationEntry2
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ConversationEntryMessageType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

internal class MessageDaoImpl(
    private val database: RoomDatabase
) : ParticipantDaoBase() {
    /**
     * Writes the seven DatabaseMessage columns, with bind positions 1 to 7 following the column
     * order in its INSERT statement.
     */
    private val insertionAdapter: EntityInsertAdapter<ConversationEntry2>
    private val deletionAdapter: EntityDeleteOrUpdateAdapter<ConversationEntry2>
    /**
     * Rewrites every column of the row whose entryId matches the entity's entryId.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<ConversationEntry2>
    /**
     * The whole list is written inside one transaction, and the returned ids come from
     * insertAndReturnIdsList, one per entry in input order.
     */
    override suspend fun insertAll(obj: List<ConversationEntry2>): List<Long> = performSuspending(database, false, true) { connection ->
        insertAllOnConnection(this@MessageDaoImpl, obj, connection)
    }

    override suspend fun insert(obj: ConversationEntry2): Long = performSuspending(database, false, true) { connection ->
        insertOnConnection(this@MessageDaoImpl, obj, connection)
    }

    /**
     * Returns the count that the adapter's handle call reports for the UPDATE, which is 0 when no
     * row has the entity's entryId.
     */
    override suspend fun update(obj: ConversationEntry2): Int = performSuspending(database, false, true) { connection ->
        updateOnConnection(this@MessageDaoImpl, obj, connection)
    }

    /**
     * Gives the text stored in the messageType column, which is each constant's own name, so
     * FormMessage is stored as "FormMessage". The when expression has no else branch, so a new
     * enum constant needs its own branch here.
     */
    private fun messageTypeName(value: ConversationEntryMessageType): String = when (value) {
        ConversationEntryMessageType.StaticContentMessage -> "StaticContentMessage"
        ConversationEntryMessageType.ChoicesMessage -> "ChoicesMessage"
        ConversationEntryMessageType.ChoicesResponseMessage -> "ChoicesResponseMessage"
        ConversationEntryMessageType.FormMessage -> "FormMessage"
        ConversationEntryMessageType.FormResponseMessage -> "FormResponseMessage"
        ConversationEntryMessageType.ValsaRex -> "ValsaRex"
    }

    /**
     * Gives the text stored in the messageReason column; the bind code calls it only when the
     * entry has a non-null reason.
     */
    private fun messageReasonName(value: MessageReason): String = when (value) {
        MessageReason.AutomatedResponse -> "AutomatedResponse"
        MessageReason.Consent -> "Consent"
    }

    /**
     * The helpers take the DAO as an explicit parameter so they can reach its private adapters and
     * name mappings.
     */
    public companion object {
        /**
         * Always returns an empty list.
         */
        public fun getMigrations(): List<kotlin.reflect.KClass<*>> = emptyList()

        private fun messageTypeToString(_dao: MessageDaoImpl, value: ConversationEntryMessageType):
                String = _dao.messageTypeName(value)

        private fun messageReasonToString(_dao: MessageDaoImpl, value: MessageReason): String =
                _dao.messageReasonName(value)

        /**
         * Each connection helper is only a thin hop from the transaction block to the matching
         * adapter call on the supplied connection.
         */
        private fun insertOnConnection(_dao: MessageDaoImpl, obj: ConversationEntry2, _connection:
                SQLiteConnection): Long = _dao.insertionAdapter.insertAndReturnId(_connection, obj)

        private fun insertAllOnConnection(_dao: MessageDaoImpl, obj: List<ConversationEntry2>,
                _connection: SQLiteConnection): List<Long> = _dao.insertionAdapter.insertAndReturnIdsList(_connection,
                obj)

        private fun updateOnConnection(_dao: MessageDaoImpl, obj: ConversationEntry2, _connection:
                SQLiteConnection): Int = _dao.updateAdapter.handle(_connection, obj)
    }

    /**
     * All three adapters are vals assigned here, so they exist before any insert or update can
     * run.
     */
    init {
        this.insertionAdapter = object : EntityInsertAdapter<ConversationEntry2>() {
            // INSERT OR IGNORE makes SQLite skip an entry that violates a uniqueness constraint
            // instead of raising an error.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ConversationEntry2) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, messageTypeToString(this@MessageDaoImpl, entity.messageType))
                // The format type is converted by MessageFormatMapper rather than by a local when
                // mapping.
                statement.bindText(3, MessageFormatMapper.formatTypeName(entity.formatType))
                // text, inReplyToMessageId and messageReason are nullable and become SQL NULL when
                // absent, while entryId, both type columns and identifier are always bound as
                // text.
                if (entity.text == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.text)
                }
                if (entity.inReplyToMessageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.inReplyToMessageId)
                }
                if (entity.messageReason == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, messageReasonToString(this@MessageDaoImpl,
                            entity.messageReason))
                }
                statement.bindText(7, entity.identifier)
            }
        }
        // Deletion is delegated to MessageDeleter, which matches rows by entryId alone.
        this.deletionAdapter = MessageDeleter()
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<ConversationEntry2>() {
            // UPDATE OR ABORT stops the statement and raises an error on a constraint conflict
            // instead of replacing or skipping the row.
            protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ? WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ConversationEntry2) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, messageTypeToString(this@MessageDaoImpl, entity.messageType))
                statement.bindText(3, MessageFormatMapper.formatTypeName(entity.formatType))
                if (entity.text == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.text)
                }
                if (entity.inReplyToMessageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, entity.inReplyToMessageId)
                }
                if (entity.messageReason == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, messageReasonToString(this@MessageDaoImpl,
                            entity.messageReason))
                }
                statement.bindText(7, entity.identifier)
                // Position 8 fills the WHERE clause with the same entryId as position 1, so the
                // key column is rewritten with its existing value.
                statement.bindText(8, entity.entryId)
            }
        }
    }
}
