package app.chat.database

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.chat.convert.ConversationEntryStatusMapper
import app.chat.entity.ClientMenuEntryData
import app.chat.entity.ConversationEntryData
import app.chat.entity.ConversationEntryError
import app.conversation.data.ConversationEntryRecord
import app.chat.entity.Participant2
import app.conversation.model.DatabaseMessageWithRelated
import app.conversation.update.EntryUpdate
import app.conversation.update.EntryUpdateDetails
import app.valsarex.ValsaRexRecord
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexValidationResult
import database.DatabaseEntriesWithRelated
import database.DatabaseRoutingResult
import database.DatabaseRoutingWorkResult
import app.chat.entity.UnknownEntry
import form.FormInput
import form.FormSection
import form.FormSectionWithRelated
import java.util.UUID
import kotlin.reflect.KClass

// This file holds part 5 of 8 of the ConversationEntryDaoImpl2 class. It contains private loaders
// that read related rows for conversation entries, form sections, form inputs and streaming tokens
// in batches, and fill the lookup maps that the entry queries use.
// Members used here but declared in other parts:
//   private fun loadMessageEntries(connection: SQLiteConnection, map: ArrayMap<String, DatabaseMessageWithRelated?>)
//   private fun toSectionType(value: String): InputSection.SectionType
//   private fun toValsaRexType(value: String): ValsaRexType
//   private fun loadEntryParticipants(connection: SQLiteConnection, map: ArrayMap<String, Participant2?>)
//   private fun loadRoutingResults(connection: SQLiteConnection, map: ArrayMap<String, DatabaseRoutingResult?>)
//   private fun loadRoutingWorkResults(connection: SQLiteConnection, map: ArrayMap<String, DatabaseRoutingWorkResult?>)
//   private fun loadSelectInputs(connection: SQLiteConnection, map: LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>)
//   private fun loadTextInputs(connection: SQLiteConnection, map: LongSparseArray<FormInput.TextInput?>)
//   private fun loadSectionsChunked(dao: ConversationEntryDaoImpl2, connection: SQLiteConnection, map: LongSparseArray<FormInput.DatePickerInput?>)
//   private fun loadEntriesWithParticipants(connection: SQLiteConnection, map: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>)
//   private fun loadUnknownEntries(connection: SQLiteConnection, map: ArrayMap<String, UnknownEntry?>)
//   private fun toConversationEntryType(value: String): ConversationEntryType
//   private fun toInputType(value: String): Input.InputType
//   private fun loadMessages(connection: SQLiteConnection, map: ArrayMap<String, DatabaseMessageWithRelated?>)
public class ConversationEntryDaoImpl2 : ConversationDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfConversationEntryRecord: EntityInsertAdapter<ConversationEntryRecord>

    private val __deleteOrUpdateAdapterOfConversationEntryRecord: EntityDeleteOrUpdateAdapter<ConversationEntryRecord>

    private val __deleteOrUpdateAdapterOfEntryUpdate: EntityDeleteOrUpdateAdapter<EntryUpdate>

    private val __deleteOrUpdateAdapterOfEntryUpdateDetails: EntityDeleteOrUpdateAdapter<EntryUpdateDetails>

    /**
     * Fills each conversation's list with the entries linked to it through
     * DatabaseActiveParticipant, each with all of its related rows. Keys are raw conversation id
     * bytes wrapped so they compare by content.
     */
    private fun loadActiveParticipantEntries(_connection: SQLiteConnection,
            _map: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>>) {
        val __mapKeySet: Set<ByteArrayWrapper> = _map.keys
        // With no conversation keys, no query is run and _map stays unchanged.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large key sets are fetched in chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadActiveParticipantEntriesChunked(this, _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseActiveParticipant` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Adds one "?" per key. For 3 keys the clause ends as "IN (?,?,?)", and the loop below
        // binds them.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // SQLite parameter indexes start at 1, so the n-th key binds to index n.
        var _argIndex: Int = 1
        for (_item: ByteArrayWrapper in __mapKeySet) {
            _stmt.bindBlob(_argIndex, _item.array)
            _argIndex++
        }
        try {
            val _cursorIndexOfSenderDisplayName: Int = 0
            val _cursorIndexOfConversationId: Int = 1
            val _cursorIndexOfIdentifier: Int = 2
            val _cursorIndexOfEntryType: Int = 3
            val _cursorIndexOfTranscriptedTimestamp: Int = 4
            val _cursorIndexOfTimestamp: Int = 5
            val _cursorIndexOfStatus: Int = 6
            val _cursorIndexOfEntryId: Int = 7
            val _cursorIndexOfIsDirty: Int = 8
            val _cursorIndexOfErrorMessage: Int = 9
            val _cursorIndexOfErrorCode: Int = 10
            // Index 11 is the junction row's conversationId, which is the key into _map. The
            // entry's own conversationId (index 1) has the same column name, so a lookup by name
            // could return the wrong column. If the SELECT list changes, these fixed indexes must
            // be updated to match.
            val _itemKeyIndex: Int = 11
            val _collectionSender: ArrayMap<String, Participant2?> = ArrayMap<String, Participant2?>()
            val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionEntriesWithRelated: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
            val _collectionMessageEntry: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionMessageEntryByIdentifier: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
                    ArrayMap<String, DatabaseRoutingResult?>()
            val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
                    ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _collectionStreamingTokens: ArrayMap<String, MutableList<ValsaRexRecord>> =
                    ArrayMap<String, MutableList<ValsaRexRecord>>()
            val _collectionUnknownEntry: ArrayMap<String, UnknownEntry?> = ArrayMap<String, UnknownEntry?>()
            // The first pass only collects the keys of related rows. Each map gets one null slot
            // (or one empty list) per distinct key, so an entry repeated across conversations is
            // fetched only once.
            while (_stmt.step()) {
                // A null value marks a key to be fetched. The single-value loaders replace it when
                // a row exists, and it stays null when none does.
                _collectionSender.put(_stmt.getText(_cursorIndexOfEntryId), null)
                _collectionMessage.put(_stmt.getText(_cursorIndexOfEntryId), null)
                val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
                if (!_collectionEntriesWithRelated.containsKey(_tmpKey)) {
                    // The list is seeded before loading, so the list-valued lookups below can use
                    // getValue and get an empty list rather than a missing key.
                    _collectionEntriesWithRelated.put(_tmpKey, ArrayList<DatabaseEntriesWithRelated>())
                }
                _collectionMessageEntry.put(_stmt.getText(_cursorIndexOfEntryId), null)
                _collectionMessageEntryByIdentifier.put(_stmt.getText(_cursorIndexOfIdentifier), null)
                _collectionRoutingResult.put(_stmt.getText(_cursorIndexOfEntryId), null)
                _collectionRoutingWorkResult.put(_stmt.getText(_cursorIndexOfEntryId), null)
                val _tmpKey_1: String = _stmt.getText(_cursorIndexOfIdentifier)
                if (!_collectionStreamingTokens.containsKey(_tmpKey_1)) {
                    _collectionStreamingTokens.put(_tmpKey_1, ArrayList<ValsaRexRecord>())
                }
                _collectionUnknownEntry.put(_stmt.getText(_cursorIndexOfEntryId), null)
            }
            // Rewinds the statement so the second loop reads the same rows again. The bound keys
            // stay in place, so every entry seen while collecting keys is seen again while
            // building results.
            _stmt.reset()
            loadEntryParticipants(_connection, _collectionSender)
            loadMessages(_connection, _collectionMessage)
            loadEntriesWithParticipants(_connection, _collectionEntriesWithRelated)
            loadMessageEntries(_connection, _collectionMessageEntry)
            // This map is keyed by the entry's identifier, not its entryId, so one entry can link
            // to two different message rows through the two columns.
            loadMessageEntries(_connection, _collectionMessageEntryByIdentifier)
            loadRoutingResults(_connection, _collectionRoutingResult)
            loadRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            // Streaming tokens are keyed by identifier, matching the targetMessageIdentifier
            // column they are queried by.
            loadStreamingTokens(_connection, _collectionStreamingTokens)
            loadUnknownEntries(_connection, _collectionUnknownEntry)
            // The second pass runs only after every related map is filled, so each lookup below
            // sees its final value. An entry that belongs to several conversations in _map is
            // added once to each of their lists.
            while (_stmt.step()) {
                val _tmpRelation: MutableList<ClientMenuEntryData>? =
                        _map.get(ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex)))
                if (_tmpRelation != null) {
                    val _tmpSenderDisplayName: String = _stmt.getText(_cursorIndexOfSenderDisplayName)
                    // conversationId is stored as a blob and turned back into a UUID.
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_cursorIndexOfConversationId))
                    val _tmpIdentifier: String = _stmt.getText(_cursorIndexOfIdentifier)
                    val _tmpEntryType: ConversationEntryType =
                            toConversationEntryType(_stmt.getText(_cursorIndexOfEntryType))
                    val _tmpTranscriptedTimestamp: Long?
                    if (_stmt.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                        _tmpTranscriptedTimestamp = null
                    } else {
                        _tmpTranscriptedTimestamp = _stmt.getLong(_cursorIndexOfTranscriptedTimestamp)
                    }
                    val _tmpTimestamp: Long = _stmt.getLong(_cursorIndexOfTimestamp)
                    // The status is stored as an integer and narrowed to Int before it is mapped
                    // to an enum.
                    val _tmpStatus: ConversationEntryStatus =
                            ConversationEntryStatusMapper.toConversationEntryStatus(_stmt.getLong(_cursorIndexOfStatus).toInt())
                    val _tmpEntryId: String = _stmt.getText(_cursorIndexOfEntryId)
                    // Any non-zero value counts as dirty.
                    val _tmpIsDirty: Boolean = _stmt.getLong(_cursorIndexOfIsDirty).toInt() != 0
                    val _tmpError: ConversationEntryError?
                    if (_stmt.isNull(_cursorIndexOfErrorMessage) && _stmt.isNull(_cursorIndexOfErrorCode)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String?
                        if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                        }
                        val _tmpErrorCode: Int?
                        if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                        }
                        _tmpError = ConversationEntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry: ConversationEntryData =
                            ConversationEntryData(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
                    val _tmpSender: Participant2? = _collectionSender.get(_stmt.getText(_cursorIndexOfEntryId))
                    // Every entry must have a sender. If none was found, this throws; the finally
                    // block still closes the statement, and rows already added to _map stay there.
                    if (_tmpSender == null) {
                        throw IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpMessage: DatabaseMessageWithRelated? =
                            _collectionMessage.get(_stmt.getText(_cursorIndexOfEntryId))
                    // getValue cannot throw here, because the first pass seeded an empty list for
                    // every entryId this statement returns. An entry with no related rows gets
                    // that empty list.
                    val _tmpEntriesWithRelated: MutableList<DatabaseEntriesWithRelated> =
                            _collectionEntriesWithRelated.getValue(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpMessageEntry: DatabaseMessageWithRelated? =
                            _collectionMessageEntry.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpMessageEntryByIdentifier: DatabaseMessageWithRelated? =
                            _collectionMessageEntryByIdentifier.get(_stmt.getText(_cursorIndexOfIdentifier))
                    val _tmpRoutingResult: DatabaseRoutingResult? =
                            _collectionRoutingResult.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpRoutingWorkResult: DatabaseRoutingWorkResult? =
                            _collectionRoutingWorkResult.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpStreamingTokens: MutableList<ValsaRexRecord> =
                            _collectionStreamingTokens.getValue(_stmt.getText(_cursorIndexOfIdentifier))
                    val _tmpUnknownEntry: UnknownEntry? =
                            _collectionUnknownEntry.get(_stmt.getText(_cursorIndexOfEntryId))
                    _tmpRelation.add(ClientMenuEntryData(_tmpEntry, _tmpSender, _tmpMessage, _tmpEntriesWithRelated, _tmpMessageEntry, _tmpMessageEntryByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpUnknownEntry))
                }
            }
        } finally {
            // Closes the statement on every exit, including the early returns and any exception
            // thrown while building rows.
            _stmt.close()
        }
    }

    /**
     * Appends to each entry's list the form sections whose parentEntryId matches, together with
     * the select, date picker and text input found for each section.
     */
    private fun loadSingleInputSections(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<FormSectionWithRelated>>) {
        // With no keys, no query is run and _map stays unchanged.
        if (_map.isEmpty()) {
            return
        }
        // The keys are split into batches of at most 999. For example, 2500 keys become three
        // queries of 999, 999 and 502.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadSingleInputSectionsChunked(this, _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i in _map.keys) {
            _stmt.bindText(_argIndex, i)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            // Same early return as the other loaders. Every list in _map is left as the caller
            // passed it.
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfParentEntryId: Int = 0
            val _cursorIndexOfNextSectionInputId: Int = 1
            val _cursorIndexOfSubmitForm: Int = 2
            val _cursorIndexOfSectionType: Int = 3
            val _cursorIndexOfId: Int = 4
            val _collectionSelectInput:
                    LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?> =
                    LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>()
            val _collectionDatePickerInput: LongSparseArray<FormInput.DatePickerInput?> =
                    LongSparseArray<FormInput.DatePickerInput?>()
            val _collectionTextInput: LongSparseArray<FormInput.TextInput?> =
                    LongSparseArray<FormInput.TextInput?>()
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_cursorIndexOfId)
                // The section's own id is the parent key for all three input tables. Each input
                // map gets a slot for it, and at most one input of each kind is attached per
                // section.
                _collectionSelectInput.put(_tmpKey, null)
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
                _collectionDatePickerInput.put(_tmpKey_1, null)
                val _tmpKey_2: Long
                _tmpKey_2 = _stmt.getLong(_cursorIndexOfId)
                _collectionTextInput.put(_tmpKey_2, null)
            }
            _stmt.reset()
            loadSelectInputs(_connection, _collectionSelectInput)
            loadDatePickerInputs(_connection, _collectionDatePickerInput)
            loadTextInputs(_connection, _collectionTextInput)
            while (_stmt.step()) {
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<FormSectionWithRelated>? = _map.get(_tmpKey_3)
                if (_tmpRelation != null) {
                    val _item: FormSectionWithRelated
                    val _tmpParent: FormSection
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(_cursorIndexOfParentEntryId)
                    val _tmpNextSectionInputId: String?
                    if (_stmt.isNull(_cursorIndexOfNextSectionInputId)) {
                        _tmpNextSectionInputId = null
                    } else {
                        _tmpNextSectionInputId = _stmt.getText(_cursorIndexOfNextSectionInputId)
                    }
                    val _tmpSubmitForm: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfSubmitForm)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfSubmitForm).toInt()
                    }
                    // submitForm keeps three states: NULL stays null, 0 becomes false, and any
                    // other value becomes true.
                    _tmpSubmitForm = _tmp?.let { it != 0 }
                    val _tmpSectionType: InputSection.SectionType
                    _tmpSectionType = toSectionType(_stmt.getText(_cursorIndexOfSectionType))
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_cursorIndexOfId)
                    _tmpParent =
                            FormSection(parentEntryId = _tmpParentEntryId, nextSectionInputId = _tmpNextSectionInputId, submitForm = _tmpSubmitForm, sectionType = _tmpSectionType, id = _tmpId)
                    val _tmpSelectInputsList: FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?
                    val _tmpKey_4: Long
                    _tmpKey_4 = _stmt.getLong(_cursorIndexOfId)
                    _tmpSelectInputsList = _collectionSelectInput.get(_tmpKey_4)
                    val _tmpDatePickerInputsList: FormInput.DatePickerInput?
                    val _tmpKey_5: Long
                    _tmpKey_5 = _stmt.getLong(_cursorIndexOfId)
                    _tmpDatePickerInputsList = _collectionDatePickerInput.get(_tmpKey_5)
                    val _tmpTextInputsList: FormInput.TextInput?
                    val _tmpKey_6: Long
                    _tmpKey_6 = _stmt.getLong(_cursorIndexOfId)
                    _tmpTextInputsList = _collectionTextInput.get(_tmpKey_6)
                    _item =
                            FormSectionWithRelated(parent = _tmpParent, selectInputsList = _tmpSelectInputsList, datePickerInputsList = _tmpDatePickerInputsList, textInputsList = _tmpTextInputsList)
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same two-pass approach as loadActiveParticipantEntries, but joins through
     * DatabaseUnreadMessageConversationEntries. The same column indexes, sender rule and seeding
     * rules apply.
     */
    private fun loadUnreadMessageEntries(_connection: SQLiteConnection,
            _map: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>>) {
        val __mapKeySet: Set<ByteArrayWrapper> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadUnreadMessageEntriesChunked(this, _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseUnreadMessageConversationEntries` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: ByteArrayWrapper in __mapKeySet) {
            _stmt.bindBlob(_argIndex, _item.array)
            _argIndex++
        }
        try {
            val _cursorIndexOfSenderDisplayName: Int = 0
            val _cursorIndexOfConversationId: Int = 1
            val _cursorIndexOfIdentifier: Int = 2
            val _cursorIndexOfEntryType: Int = 3
            val _cursorIndexOfTranscriptedTimestamp: Int = 4
            val _cursorIndexOfTimestamp: Int = 5
            val _cursorIndexOfStatus: Int = 6
            val _cursorIndexOfEntryId: Int = 7
            val _cursorIndexOfIsDirty: Int = 8
            val _cursorIndexOfErrorMessage: Int = 9
            val _cursorIndexOfErrorCode: Int = 10
            val _itemKeyIndex: Int = 11
            val _collectionSender: ArrayMap<String, Participant2?> = ArrayMap<String, Participant2?>()
            val _collectionMessage: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionEntriesWithRelated: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>> =
                    ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>()
            val _collectionMessageEntry: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionMessageEntryByIdentifier: ArrayMap<String, DatabaseMessageWithRelated?> =
                    ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionRoutingResult: ArrayMap<String, DatabaseRoutingResult?> =
                    ArrayMap<String, DatabaseRoutingResult?>()
            val _collectionRoutingWorkResult: ArrayMap<String, DatabaseRoutingWorkResult?> =
                    ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _collectionStreamingTokens: ArrayMap<String, MutableList<ValsaRexRecord>> =
                    ArrayMap<String, MutableList<ValsaRexRecord>>()
            val _collectionUnknownEntry: ArrayMap<String, UnknownEntry?> = ArrayMap<String, UnknownEntry?>()
            while (_stmt.step()) {
                _collectionSender.put(_stmt.getText(_cursorIndexOfEntryId), null)
                _collectionMessage.put(_stmt.getText(_cursorIndexOfEntryId), null)
                val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
                if (!_collectionEntriesWithRelated.containsKey(_tmpKey)) {
                    _collectionEntriesWithRelated.put(_tmpKey, ArrayList<DatabaseEntriesWithRelated>())
                }
                _collectionMessageEntry.put(_stmt.getText(_cursorIndexOfEntryId), null)
                // Keyed by identifier, in line with the by-identifier message lookup below.
                _collectionMessageEntryByIdentifier.put(_stmt.getText(_cursorIndexOfIdentifier), null)
                _collectionRoutingResult.put(_stmt.getText(_cursorIndexOfEntryId), null)
                _collectionRoutingWorkResult.put(_stmt.getText(_cursorIndexOfEntryId), null)
                val _tmpKey_1: String = _stmt.getText(_cursorIndexOfIdentifier)
                if (!_collectionStreamingTokens.containsKey(_tmpKey_1)) {
                    _collectionStreamingTokens.put(_tmpKey_1, ArrayList<ValsaRexRecord>())
                }
                _collectionUnknownEntry.put(_stmt.getText(_cursorIndexOfEntryId), null)
            }
            _stmt.reset()
            loadEntryParticipants(_connection, _collectionSender)
            loadMessages(_connection, _collectionMessage)
            loadEntriesWithParticipants(_connection, _collectionEntriesWithRelated)
            loadMessageEntries(_connection, _collectionMessageEntry)
            loadMessageEntries(_connection, _collectionMessageEntryByIdentifier)
            loadRoutingResults(_connection, _collectionRoutingResult)
            loadRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            loadStreamingTokens(_connection, _collectionStreamingTokens)
            loadUnknownEntries(_connection, _collectionUnknownEntry)
            while (_stmt.step()) {
                val _tmpRelation: MutableList<ClientMenuEntryData>? =
                        _map.get(ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex)))
                if (_tmpRelation != null) {
                    val _tmpSenderDisplayName: String = _stmt.getText(_cursorIndexOfSenderDisplayName)
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(_cursorIndexOfConversationId))
                    val _tmpIdentifier: String = _stmt.getText(_cursorIndexOfIdentifier)
                    val _tmpEntryType: ConversationEntryType =
                            toConversationEntryType(_stmt.getText(_cursorIndexOfEntryType))
                    val _tmpTranscriptedTimestamp: Long?
                    if (_stmt.isNull(_cursorIndexOfTranscriptedTimestamp)) {
                        _tmpTranscriptedTimestamp = null
                    } else {
                        _tmpTranscriptedTimestamp = _stmt.getLong(_cursorIndexOfTranscriptedTimestamp)
                    }
                    val _tmpTimestamp: Long = _stmt.getLong(_cursorIndexOfTimestamp)
                    val _tmpStatus: ConversationEntryStatus =
                            ConversationEntryStatusMapper.toConversationEntryStatus(_stmt.getLong(_cursorIndexOfStatus).toInt())
                    val _tmpEntryId: String = _stmt.getText(_cursorIndexOfEntryId)
                    val _tmpIsDirty: Boolean = _stmt.getLong(_cursorIndexOfIsDirty).toInt() != 0
                    val _tmpError: ConversationEntryError?
                    if (_stmt.isNull(_cursorIndexOfErrorMessage) && _stmt.isNull(_cursorIndexOfErrorCode)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String?
                        if (_stmt.isNull(_cursorIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _stmt.getText(_cursorIndexOfErrorMessage)
                        }
                        val _tmpErrorCode: Int?
                        if (_stmt.isNull(_cursorIndexOfErrorCode)) {
                            _tmpErrorCode = null
                        } else {
                            _tmpErrorCode = _stmt.getLong(_cursorIndexOfErrorCode).toInt()
                        }
                        _tmpError = ConversationEntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry: ConversationEntryData =
                            ConversationEntryData(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
                    val _tmpSender: Participant2? = _collectionSender.get(_stmt.getText(_cursorIndexOfEntryId))
                    if (_tmpSender == null) {
                        // An entry with no sender throws here, and the statement is still closed
                        // in finally.
                        throw IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpMessage: DatabaseMessageWithRelated? =
                            _collectionMessage.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpEntriesWithRelated: MutableList<DatabaseEntriesWithRelated> =
                            _collectionEntriesWithRelated.getValue(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpMessageEntry: DatabaseMessageWithRelated? =
                            _collectionMessageEntry.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpMessageEntryByIdentifier: DatabaseMessageWithRelated? =
                            _collectionMessageEntryByIdentifier.get(_stmt.getText(_cursorIndexOfIdentifier))
                    val _tmpRoutingResult: DatabaseRoutingResult? =
                            _collectionRoutingResult.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpRoutingWorkResult: DatabaseRoutingWorkResult? =
                            _collectionRoutingWorkResult.get(_stmt.getText(_cursorIndexOfEntryId))
                    val _tmpStreamingTokens: MutableList<ValsaRexRecord> =
                            _collectionStreamingTokens.getValue(_stmt.getText(_cursorIndexOfIdentifier))
                    val _tmpUnknownEntry: UnknownEntry? =
                            _collectionUnknownEntry.get(_stmt.getText(_cursorIndexOfEntryId))
                    _tmpRelation.add(ClientMenuEntryData(_tmpEntry, _tmpSender, _tmpMessage, _tmpEntriesWithRelated, _tmpMessageEntry, _tmpMessageEntryByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpUnknownEntry))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends the streaming token rows for each message identifier to that identifier's list. The
     * list must already exist in _map; rows for keys not in _map are skipped.
     */
    private fun loadStreamingTokens(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<ValsaRexRecord>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadStreamingTokensChunked(this, _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason` FROM `DatabaseValsaRex` WHERE `targetMessageIdentifier` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // This is looked up by name, since only one column is called targetMessageIdentifier.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "targetMessageIdentifier")
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfTokenType: Int = 0
            val _cursorIndexOfSequenceNumber: Int = 1
            val _cursorIndexOfTimestamp: Int = 2
            val _cursorIndexOfTargetMessageIdentifier: Int = 3
            val _cursorIndexOfText: Int = 4
            val _cursorIndexOfValid: Int = 5
            val _cursorIndexOfReason: Int = 6
            // The query has no ORDER BY, so tokens are appended in whatever order SQLite returns
            // them. Callers that need sequence order must sort by sequenceNumber.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<ValsaRexRecord>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpTokenType: ValsaRexType = toValsaRexType(_stmt.getText(_cursorIndexOfTokenType))
                    // Stored as a 64-bit integer and narrowed to Int, so values outside the Int
                    // range wrap around.
                    val _tmpSequenceNumber: Int = _stmt.getLong(_cursorIndexOfSequenceNumber).toInt()
                    val _tmpTimestamp: Long = _stmt.getLong(_cursorIndexOfTimestamp)
                    val _tmpTargetMessageIdentifier: String = _stmt.getText(_cursorIndexOfTargetMessageIdentifier)
                    val _tmpText: String?
                    if (_stmt.isNull(_cursorIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_cursorIndexOfText)
                    }
                    val _tmpValidationResult: ValsaRexValidationResult?
                    if (!_stmt.isNull(_cursorIndexOfValid) || !_stmt.isNull(_cursorIndexOfReason)) {
                        val _tmpValid: Boolean = _stmt.getLong(_cursorIndexOfValid).toInt() != 0
                        val _tmpReason: String?
                        if (_stmt.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null
                        } else {
                            _tmpReason = _stmt.getText(_cursorIndexOfReason)
                        }
                        _tmpValidationResult = ValsaRexValidationResult(_tmpValid, _tmpReason)
                    } else {
                        _tmpValidationResult = null
                    }
                    _tmpRelation.add(ValsaRexRecord(_tmpTokenType, _tmpSequenceNumber, _tmpTimestamp, _tmpTargetMessageIdentifier, _tmpText, _tmpValidationResult))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills the null slot for each section id with that section's date picker input. Sections
     * without one keep null.
     */
    private fun loadDatePickerInputs(_connection: SQLiteConnection,
            _map: LongSparseArray<FormInput.DatePickerInput?>) {
        if (_map.isEmpty()) {
            return
        }
        // Over 999 section ids, the map is processed in chunks. The false flag marks a
        // single-value map, which is filled in place rather than appended to.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadSectionsChunked(this, _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            // LongSparseArray keys are read by position, from 0 up to size - 1.
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            // If the key column is absent, the method returns without filling anything, and every
            // placeholder stays null. The finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            val _cursorIndexOfParentSectionId: Int = 0
            val _cursorIndexOfId: Int = 1
            val _cursorIndexOfLabel: Int = 2
            val _cursorIndexOfHintText: Int = 3
            val _cursorIndexOfRequired: Int = 4
            val _cursorIndexOfDateFormat: Int = 5
            val _cursorIndexOfStartDate: Int = 6
            val _cursorIndexOfMinimumDate: Int = 7
            val _cursorIndexOfMaximumDate: Int = 8
            val _cursorIndexOfInputType: Int = 9
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Only keys that were requested are filled. Rows for other sections are skipped
                // and leave the map unchanged.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: FormInput.DatePickerInput
                    val _tmpParentSectionId: Long
                    _tmpParentSectionId = _stmt.getLong(_cursorIndexOfParentSectionId)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_cursorIndexOfLabel)
                    val _tmpHintText: String?
                    if (_stmt.isNull(_cursorIndexOfHintText)) {
                        _tmpHintText = null
                    } else {
                        _tmpHintText = _stmt.getText(_cursorIndexOfHintText)
                    }
                    val _tmpRequired: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_cursorIndexOfRequired)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfRequired).toInt()
                    }
                    // required keeps three states, the same way: NULL stays null, 0 becomes false,
                    // and anything else becomes true.
                    _tmpRequired = _tmp?.let { it != 0 }
                    val _tmpDateFormat: String?
                    if (_stmt.isNull(_cursorIndexOfDateFormat)) {
                        _tmpDateFormat = null
                    } else {
                        _tmpDateFormat = _stmt.getText(_cursorIndexOfDateFormat)
                    }
                    val _tmpStartDate: String?
                    if (_stmt.isNull(_cursorIndexOfStartDate)) {
                        _tmpStartDate = null
                    } else {
                        _tmpStartDate = _stmt.getText(_cursorIndexOfStartDate)
                    }
                    val _tmpMinimumDate: String?
                    if (_stmt.isNull(_cursorIndexOfMinimumDate)) {
                        _tmpMinimumDate = null
                    } else {
                        _tmpMinimumDate = _stmt.getText(_cursorIndexOfMinimumDate)
                    }
                    val _tmpMaximumDate: String?
                    if (_stmt.isNull(_cursorIndexOfMaximumDate)) {
                        _tmpMaximumDate = null
                    } else {
                        _tmpMaximumDate = _stmt.getText(_cursorIndexOfMaximumDate)
                    }
                    val _tmpInputType: Input.InputType
                    _tmpInputType = toInputType(_stmt.getText(_cursorIndexOfInputType))
                    _item_1 =
                            FormInput.DatePickerInput(parentSectionId = _tmpParentSectionId, id = _tmpId, label = _tmpLabel, hintText = _tmpHintText, required = _tmpRequired, dateFormat = _tmpDateFormat, startDate = _tmpStartDate, minimumDate = _tmpMinimumDate, maximumDate = _tmpMaximumDate, inputType = _tmpInputType)
                    // This replaces the null placeholder for the section id. If several date
                    // picker rows share one parentSectionId, the last row returned wins.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * This DAO declares no type converters that must be supplied from outside.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * These helpers take the DAO explicitly, so the chunking callbacks can call the private
         * loaders again on each smaller batch.
         */
        private fun loadSingleInputSectionsChunked(dao: ConversationEntryDaoImpl2,
                _connection: SQLiteConnection,
                _map: ArrayMap<String, MutableList<FormSectionWithRelated>>) {
            dao.loadSingleInputSections(_connection, _map)
        }

        private fun loadActiveParticipantEntriesChunked(dao: ConversationEntryDaoImpl2,
                _connection: SQLiteConnection,
                _map: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>>) {
            dao.loadActiveParticipantEntries(_connection, _map)
        }

        private fun loadUnreadMessageEntriesChunked(dao: ConversationEntryDaoImpl2,
                _connection: SQLiteConnection,
                _map: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>>) {
            dao.loadUnreadMessageEntries(_connection, _map)
        }

        private fun loadStreamingTokensChunked(dao: ConversationEntryDaoImpl2,
                _connection: SQLiteConnection,
                _map: ArrayMap<String, MutableList<ValsaRexRecord>>) {
            dao.loadStreamingTokens(_connection, _map)
        }
    }
}
