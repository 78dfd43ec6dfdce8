/*
 * Supplies Room paging with conversation entries bundled with their related rows.
 * LimitOffsetPagingSource runs the paging and calls convertRows with each page's SQL, and
 * convertRows walks that result twice on one statement. The first pass records only relation keys
 * in per-relation maps. The DAO's read calls then load each relation in one batch per map, and the
 * second pass builds every entry and attaches the values found in the maps. All steps share one
 * read-only connection, and the statement is closed whatever happens.
 */
package app.chat.database

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entity.ConversationEntryData
import app.chat.entity.ClientMenuEntryData as ConversationEntryWithRelations
import app.chat.entity.ConversationEntryError as EntryError
import app.chat.entity.Participant2
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import app.chat.convert.ConversationEntryStatusMapper as EntryStatusConverter
import database.DatabaseRoutingWorkResult as EntryContent
import database.DatabaseRoutingResult as EntryDetail
import database.DatabaseEntriesWithRelated as EntryRecord
import app.valsarex.ValsaRexRecord as IdentifierRecord
import app.chat.entity.UnknownEntry
import java.util.UUID
import app.conversation.model.DatabaseMessageWithRelated as EntryPayload

/**
 * Pages through conversation entries and loads the related rows of every entry on the page.
 */
internal class ConversationEntryPagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: ConversationEntryDaoImpl,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<ConversationEntryWithRelations>(sourceQuery, db, *tables) {

    /**
     * Returns one ConversationEntryWithRelations per row of the page, in row order. An empty page
     * gives an empty list, and the batch read calls still run, with empty maps.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int,
    ): List<ConversationEntryWithRelations> =
        performSuspending(
            dao.database(),
            true,
            false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Applies the query's own argument bindings to the freshly prepared statement; the
            // later reset keeps these bindings for the second pass.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Column indexes are resolved once by name; getColumnIndexOrThrow fails if the
                // page query's projection lacks any of these columns.
                val _columnIndexOfSenderDisplayName: Int = getColumnIndexOrThrow(_stmt, "senderDisplayName")
                val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfEntryType: Int = getColumnIndexOrThrow(_stmt, "entryType")
                val _columnIndexOfTranscriptedTimestamp: Int = getColumnIndexOrThrow(_stmt, "transcriptedTimestamp")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
                val _columnIndexOfIsDirty: Int = getColumnIndexOrThrow(_stmt, "isDirty")
                val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
                val _columnIndexOfErrorCode: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                // Each map is keyed by the column its relation joins on. Values start as null or
                // as an empty list, and the maps are handed to the batch reads below, whose
                // results are read back from the same maps.
                val _collectionSender: ArrayMap<String, Participant2?> = ArrayMap()
                val _collectionEntryPayload: ArrayMap<String, EntryPayload?> = ArrayMap()
                // List-valued relations get an empty ArrayList per key before the batch reads run,
                // so every key seen in the first pass already has a list.
                val _collectionEntryRecords: ArrayMap<String, MutableList<EntryRecord>> = ArrayMap()
                val _collectionLinkedPayload: ArrayMap<String, EntryPayload?> = ArrayMap()
                val _collectionIdentifierPayload: ArrayMap<String, EntryPayload?> = ArrayMap()
                val _collectionEntryDetail: ArrayMap<String, EntryDetail?> = ArrayMap()
                val _collectionEntryContent: ArrayMap<String, EntryContent?> = ArrayMap()
                // This map and the identifier payload map are keyed by the identifier column;
                // every other map here is keyed by entryId.
                val _collectionIdentifierRecords: ArrayMap<String, MutableList<IdentifierRecord>> = ArrayMap()
                val _collectionUnknownEntry: ArrayMap<String, UnknownEntry?> = ArrayMap()
                // First pass collects the keys of all related rows.
                while (_stmt.step()) {
                    // Putting a key with a null value also removes duplicates: if two rows share
                    // an entryId, that relation is requested once and both rows read the same
                    // value.
                    _collectionSender.put(_stmt.getText(_columnIndexOfEntryId), null)
                    _collectionEntryPayload.put(_stmt.getText(_columnIndexOfEntryId), null)
                    // The containsKey guard keeps an existing list instead of replacing it when
                    // the same key appears again.
                    val _tmpEntryRecordsKey: String = _stmt.getText(_columnIndexOfEntryId)
                    if (!_collectionEntryRecords.containsKey(_tmpEntryRecordsKey)) {
                        _collectionEntryRecords.put(_tmpEntryRecordsKey, ArrayList())
                    }
                    _collectionLinkedPayload.put(_stmt.getText(_columnIndexOfEntryId), null)
                    _collectionIdentifierPayload.put(_stmt.getText(_columnIndexOfIdentifier), null)
                    _collectionEntryDetail.put(_stmt.getText(_columnIndexOfEntryId), null)
                    _collectionEntryContent.put(_stmt.getText(_columnIndexOfEntryId), null)
                    val _tmpIdentifierRecordsKey: String = _stmt.getText(_columnIndexOfIdentifier)
                    if (!_collectionIdentifierRecords.containsKey(_tmpIdentifierRecordsKey)) {
                        _collectionIdentifierRecords.put(_tmpIdentifierRecordsKey, ArrayList())
                    }
                    _collectionUnknownEntry.put(_stmt.getText(_columnIndexOfEntryId), null)
                }
                // reset rewinds the statement to before its first row without clearing its
                // bindings, so the second loop reads the same page again.
                _stmt.reset()
                // Each read call uses this same connection and receives one of the key maps
                // gathered above; the second pass reads whatever values these calls leave in the
                // maps.
                dao.readParticipants(_connection, _collectionSender)
                dao.readMessages(_connection, _collectionEntryPayload)
                dao.readEntryParticipants(_connection, _collectionEntryRecords)
                dao.readReplyMessages(_connection, _collectionLinkedPayload)
                // readReplyMessages runs a second time here with the map keyed by identifier,
                // which is separate from the map keyed by entryId that the previous call received.
                dao.readReplyMessages(_connection, _collectionIdentifierPayload)
                dao.readRoutingResults(_connection, _collectionEntryDetail)
                dao.readRoutingWorkResults(_connection, _collectionEntryContent)
                dao.readStreamingTokens(_connection, _collectionIdentifierRecords)
                dao.readUnknownEntries(_connection, _collectionUnknownEntry)
                // In the second pass, each entry is rebuilt from its columns and joined to the
                // loaded relations by the same keys used in the first pass.
                val _result: MutableList<ConversationEntryWithRelations> = ArrayList()
                while (_stmt.step()) {
                    val _tmpSenderDisplayName: String = _stmt.getText(_columnIndexOfSenderDisplayName)
                    // conversationId is stored as bytes and converted to a UUID with Room's
                    // helper.
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
                    val _tmpIdentifier: String = _stmt.getText(_columnIndexOfIdentifier)
                    val _tmpEntryType: ConversationEntryType =
                        dao.entryTypeFromString(_stmt.getText(_columnIndexOfEntryType))
                    // transcriptedTimestamp is nullable, so SQL NULL becomes Kotlin null instead
                    // of the 0 that getLong would return.
                    val _tmpTranscriptedTimestamp: Long? =
                        if (_stmt.isNull(_columnIndexOfTranscriptedTimestamp)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfTranscriptedTimestamp)
                        }
                    val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
                    // Status is stored as an integer code and mapped to ConversationEntryStatus by
                    // the status converter.
                    val _tmpStatus: ConversationEntryStatus =
                        EntryStatusConverter.toStatus(_stmt.getLong(_columnIndexOfStatus).toInt())
                    val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
                    // isDirty is stored as an integer, and any nonzero value reads as true.
                    val _tmpIsDirty: Boolean = _stmt.getLong(_columnIndexOfIsDirty).toInt() != 0
                    val _tmpError: EntryError?
                    if (_stmt.isNull(_columnIndexOfErrorMessage) && _stmt.isNull(_columnIndexOfErrorCode)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String?
                        if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                        }
                        val _tmpErrorCode: Int?
                        if (_stmt.isNull(_columnIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getLong(_columnIndexOfErrorCode).toInt()
                        }
                        _tmpError = EntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry =
                        ConversationEntryData(
                            _tmpSenderDisplayName,
                            _tmpConversationId,
                            _tmpIdentifier,
                            _tmpEntryType,
                            _tmpTranscriptedTimestamp,
                            _tmpTimestamp,
                            _tmpStatus,
                            _tmpError,
                            _tmpEntryId,
                            _tmpIsDirty,
                        )
                    val _tmpSender: Participant2? = _collectionSender.get(_stmt.getText(_columnIndexOfEntryId))
                    // A missing sender fails the whole page with IllegalStateException instead of
                    // dropping the entry, so every entryId on the page must resolve to a
                    // participant.
                    if (_tmpSender == null) {
                        throw IllegalStateException(
                            "Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.",
                        )
                    }
                    val _tmpEntryPayload: EntryPayload? =
                        _collectionEntryPayload.get(_stmt.getText(_columnIndexOfEntryId))
                    // getValue throws if the key is absent; the first pass added a key for every
                    // entryId on the page.
                    val _tmpEntryRecords: MutableList<EntryRecord> =
                        _collectionEntryRecords.getValue(_stmt.getText(_columnIndexOfEntryId))
                    val _tmpLinkedPayload: EntryPayload? =
                        _collectionLinkedPayload.get(_stmt.getText(_columnIndexOfEntryId))
                    // This lookup uses identifier, not entryId, to match how this map was keyed.
                    val _tmpIdentifierPayload: EntryPayload? =
                        _collectionIdentifierPayload.get(_stmt.getText(_columnIndexOfIdentifier))
                    val _tmpEntryDetail: EntryDetail? =
                        _collectionEntryDetail.get(_stmt.getText(_columnIndexOfEntryId))
                    val _tmpEntryContent: EntryContent? =
                        _collectionEntryContent.get(_stmt.getText(_columnIndexOfEntryId))
                    val _tmpIdentifierRecords: MutableList<IdentifierRecord> =
                        _collectionIdentifierRecords.getValue(_stmt.getText(_columnIndexOfIdentifier))
                    val _tmpUnknownEntry: UnknownEntry? =
                        _collectionUnknownEntry.get(_stmt.getText(_columnIndexOfEntryId))
                    // Arguments are positional and must follow the parameter order of
                    // ConversationEntryWithRelations.
                    _result.add(
                        ConversationEntryWithRelations(
                            _tmpEntry,
                            _tmpSender,
                            _tmpEntryPayload,
                            _tmpEntryRecords,
                            _tmpLinkedPayload,
                            _tmpIdentifierPayload,
                            _tmpEntryDetail,
                            _tmpEntryContent,
                            _tmpIdentifierRecords,
                            _tmpUnknownEntry,
                        ),
                    )
                }
                _result
            } finally {
                // Closing in finally releases the statement even when the sender check throws.
                _stmt.close()
            }
        }
}
