package app.chat.database

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

import androidx.room.util.convertByteToUUID

import database.DatabaseRoutingResult
import database.DatabaseRoutingWorkResult
import database.EntryPayloadDetail
import database.EntryPayloadItem
import app.conversation.model.DatabaseMessageWithRelated
import ic1.SelectOption
import app.chat.entity.ConversationRecord
import app.chat.entity.ConversationEntryError
import ec1.ConversationEntryWithRelated
import ec1.DatabaseConversationEntry
import ec1.EntrySender
import form.FormInput
import app.valsarex.ValsaRexRecord
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import app.chat.convert.ConversationEntryStatusMapper

import java.util.UUID

/**
 * Fills caller-supplied maps with related rows. Each fetch method keeps the caller's keys and only
 * replaces values, so a key with no matching row keeps its null value, or its empty list.
 */
class ConversationEntryDaoImpl2(
    __db: androidx.room.RoomDatabase,
) : ConversationEntryDao() {

    private val __db: androidx.room.RoomDatabase

    private val __insertAdapterOfConversationRecord: androidx.room.EntityInsertAdapter<ConversationRecord>

    private val __updateAdapterOfConversationRecord: androidx.room.EntityDeleteOrUpdateAdapter<ConversationRecord>

    private val __updateAdapterOfConversationInboundHighWatermarkUpdate: androidx.room.EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>

    private val __updateAdapterOfConversationOutboundHighWatermarkUpdate: androidx.room.EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>

    private fun fetchRoutingResults(_connection: j4.b_2, _map: ArrayMap<String, DatabaseRoutingResult?>) {
        val _keySet = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Splitting above 999 keeps each IN list within 999 bound parameters, SQLite's
        // long-standing default limit on host parameters per statement.
        if (_map.size > 999) {
            // Too many keys for one statement: fetch in batches.
            e4.k.a(_map, false) { _tmpMap -> fetchRoutingResults(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (")
        // The placeholder count here must equal the number of values bound below. The binding loop
        // binds exactly one value per key, starting at index 1 as SQLite requires.
        e4.s.a(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: j4.d_2 = _connection.F0(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.j1(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = e4.o_2.c(_stmt, "parentEntryId")
            // Without the key column no row can be matched. The map is left with its null values,
            // and the finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey = _stmt.d2(_itemKeyIndex)
                // Only keys the caller asked for are filled. If several rows share a
                // parentEntryId, each put overwrites the previous one, so the last row read wins.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _stmt.d2(0)
                    val _tmpRecordId = _stmt.d2(1)
                    val _tmpFailureType: RoutingFailureType = stringToRoutingFailureType(_stmt.d2(2))
                    val _tmpRoutingType: RoutingType = stringToRoutingType(_stmt.d2(3))
                    val _tmpFailureReason = _stmt.d2(4)
                    val _tmpParentEntryId = _stmt.d2(5)
                    var _tmpEstimatedWaitTime: EstimatedWaitTime? = null
                    // EstimatedWaitTime is built only when at least one of columns 6 and 7 is
                    // non-null. If both are null it stays null. For example, isEWTRequested = 1
                    // with a null wait gives EstimatedWaitTime(true, null).
                    if (!_stmt.isNull(6) || !_stmt.isNull(7)) {
                        val _tmp: Int? = if (_stmt.isNull(6)) null else _stmt.getLong(6).toInt()
                        // 0 maps to false and any other value to true. A NULL column stays null
                        // rather than becoming false.
                        val _tmpIsEWTRequested: Boolean? = if (_tmp != null) _tmp != 0 else null
                        val _tmpEstimatedWaitTimeInSeconds: Int? = if (_stmt.isNull(7)) null else _stmt.getLong(7).toInt()
                        _tmpEstimatedWaitTime = EstimatedWaitTime(_tmpIsEWTRequested, _tmpEstimatedWaitTimeInSeconds)
                    }
                    _map.put(_tmpKey, DatabaseRoutingResult(_tmpId, _tmpRecordId, _tmpFailureType, _tmpRoutingType, _tmpFailureReason, _tmpEstimatedWaitTime, _tmpParentEntryId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Works in two passes over the same rows. The first pass gathers the keys for every relation,
     * and the second builds the results. All related fetches must finish in between, because the
     * second pass reads their filled maps.
     */
    private fun fetchConversationEntriesByIdentifier(_connection: j4.b_2, _map: ArrayMap<String, ConversationEntryWithRelated?>) {
        val _keySet = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Too many keys for one statement: fetch in batches.
            e4.k.a(_map, false) { _tmpMap -> fetchConversationEntriesByIdentifier(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `identifier` IN (")
        e4.s.a(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: j4.d_2 = _connection.F0(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.j1(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = e4.o_2.c(_stmt, "identifier")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionSender = ArrayMap<String, EntrySender?>()
            val _collectionRelatedMessage = ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionEntryPayloadItems = ArrayMap<String, MutableList<EntryPayloadItem>>()
            val _collectionMessage = ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionMessageByIdentifier = ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionRoutingResult = ArrayMap<String, DatabaseRoutingResult?>()
            val _collectionRoutingWorkResult = ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _collectionStreamingTokens = ArrayMap<String, MutableList<ValsaRexRecord>>()
            val _collectionEntryPayloadDetail = ArrayMap<String, EntryPayloadDetail?>()
            while (_stmt.step()) {
                // Most relations are keyed by entryId (column 7). The messageByIdentifier and
                // streaming-token relations are keyed by identifier (column 2).
                _collectionSender.put(_stmt.d2(7), null)
                _collectionRelatedMessage.put(_stmt.d2(7), null)
                val _tmpEntryIdKey = _stmt.d2(7)
                // List-valued relations get an empty list up front. This lets getValue in the
                // second pass find every key, and it gives entries with no child rows an empty
                // list rather than a missing one.
                if (!_collectionEntryPayloadItems.containsKey(_tmpEntryIdKey)) {
                    _collectionEntryPayloadItems.put(_tmpEntryIdKey, mutableListOf())
                }
                _collectionMessage.put(_stmt.d2(7), null)
                _collectionMessageByIdentifier.put(_stmt.d2(2), null)
                _collectionRoutingResult.put(_stmt.d2(7), null)
                _collectionRoutingWorkResult.put(_stmt.d2(7), null)
                val _tmpIdentifierKey = _stmt.d2(2)
                if (!_collectionStreamingTokens.containsKey(_tmpIdentifierKey)) {
                    _collectionStreamingTokens.put(_tmpIdentifierKey, mutableListOf())
                }
                _collectionEntryPayloadDetail.put(_stmt.d2(7), null)
            }
            // Rewinds the statement so the second loop reads the same rows with the same bound
            // keys.
            _stmt.reset()
            fetchSenders(_connection, _collectionSender)
            fetchRelatedMessages(_connection, _collectionRelatedMessage)
            fetchEntryPayloadItems(_connection, _collectionEntryPayloadItems)
            fetchMessages(_connection, _collectionMessage)
            // The same fetch runs twice with different key maps: once by entryId and once by
            // identifier.
            fetchMessages(_connection, _collectionMessageByIdentifier)
            fetchRoutingResults(_connection, _collectionRoutingResult)
            fetchRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            fetchStreamingTokens(_connection, _collectionStreamingTokens)
            fetchEntryPayloadDetails(_connection, _collectionEntryPayloadDetail)
            while (_stmt.step()) {
                val _tmpKey = _stmt.d2(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpSenderDisplayName = _stmt.d2(0)
                    // conversationId is stored as a blob, not as text.
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(1))
                    val _tmpIdentifier = _stmt.d2(2)
                    val _tmpEntryType: ConversationEntryType = stringToConversationEntryType(_stmt.d2(3))
                    val _tmpTranscriptedTimestamp: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
                    val _tmpTimestamp = _stmt.getLong(5)
                    // Status is stored as an integer and mapped back here.
                    val _tmpStatus: ConversationEntryStatus = ConversationEntryStatusMapper.toConversationEntryStatus(_stmt.getLong(6).toInt())
                    val _tmpEntryId = _stmt.d2(7)
                    val _tmpIsDirty = _stmt.getLong(8).toInt() != 0
                    val _tmpError: ConversationEntryError?
                    if (_stmt.isNull(9) && _stmt.isNull(10)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String? = if (_stmt.isNull(9)) null else _stmt.d2(9)
                        val _tmpErrorCode: Int? = if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt()
                        _tmpError = ConversationEntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry = DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
                    val _tmpSender = _collectionSender.get(_stmt.d2(7))
                    // Every entry must have a sender. One missing sender row throws and aborts
                    // loading the whole batch, not just that entry.
                    if (_tmpSender == null) {
                        throw IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpRelatedMessage = _collectionRelatedMessage.get(_stmt.d2(7))
                    // getValue cannot fail here, because the first pass created a list for every
                    // entryId seen.
                    val _tmpEntryPayloadItems = _collectionEntryPayloadItems.getValue(_stmt.d2(7))
                    val _tmpMessage = _collectionMessage.get(_stmt.d2(7))
                    val _tmpMessageByIdentifier = _collectionMessageByIdentifier.get(_stmt.d2(2))
                    val _tmpRoutingResult = _collectionRoutingResult.get(_stmt.d2(7))
                    val _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_stmt.d2(7))
                    val _tmpStreamingTokens = _collectionStreamingTokens.getValue(_stmt.d2(2))
                    val _tmpEntryPayloadDetail = _collectionEntryPayloadDetail.get(_stmt.d2(7))
                    _map.put(_tmpKey, ConversationEntryWithRelated(_tmpEntry, _tmpSender, _tmpRelatedMessage, _tmpEntryPayloadItems, _tmpMessage, _tmpMessageByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpEntryPayloadDetail))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun fetchRoutingWorkResults(_connection: j4.b_2, _map: ArrayMap<String, DatabaseRoutingWorkResult?>) {
        val _keySet = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Too many keys for one statement: fetch in batches.
            e4.k.a(_map, false) { _tmpMap -> fetchRoutingWorkResults(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
        e4.s.a(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: j4.d_2 = _connection.F0(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.j1(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = e4.o_2.c(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey = _stmt.d2(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _stmt.d2(0)
                    val _tmpWorkType: RoutingWorkType = stringToRoutingWorkType(_stmt.d2(1))
                    val _tmpParentEntryId = _stmt.d2(2)
                    _map.put(_tmpKey, DatabaseRoutingWorkResult(_tmpId, _tmpWorkType, _tmpParentEntryId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same two-pass load as the identifier variant, but keyed by transcriptedTimestamp in a
     * LongSparseArray.
     */
    private fun fetchConversationEntriesByTranscriptedTimestamp(_connection: j4.b_2, _map: LongSparseArray<ConversationEntryWithRelated?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            // Too many keys for one statement: fetch in batches.
            e4.k.b(_map, false) { _tmpMap -> fetchConversationEntriesByTranscriptedTimestamp(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (")
        e4.s.a(_stringBuilder, _map.size())
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: j4.d_2 = _connection.F0(_sql)
        val _size = _map.size()
        var _argIndex = 1
        for (i in 0 until _size) {
            // Keys are bound in index order from the sparse array, as longs.
            _stmt.g(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = e4.o_2.c(_stmt, "transcriptedTimestamp")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionSender = ArrayMap<String, EntrySender?>()
            val _collectionRelatedMessage = ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionEntryPayloadItems = ArrayMap<String, MutableList<EntryPayloadItem>>()
            val _collectionMessage = ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionMessageByIdentifier = ArrayMap<String, DatabaseMessageWithRelated?>()
            val _collectionRoutingResult = ArrayMap<String, DatabaseRoutingResult?>()
            val _collectionRoutingWorkResult = ArrayMap<String, DatabaseRoutingWorkResult?>()
            val _collectionStreamingTokens = ArrayMap<String, MutableList<ValsaRexRecord>>()
            val _collectionEntryPayloadDetail = ArrayMap<String, EntryPayloadDetail?>()
            while (_stmt.step()) {
                _collectionSender.put(_stmt.d2(7), null)
                _collectionRelatedMessage.put(_stmt.d2(7), null)
                val _tmpEntryIdKey = _stmt.d2(7)
                if (!_collectionEntryPayloadItems.containsKey(_tmpEntryIdKey)) {
                    _collectionEntryPayloadItems.put(_tmpEntryIdKey, mutableListOf())
                }
                _collectionMessage.put(_stmt.d2(7), null)
                _collectionMessageByIdentifier.put(_stmt.d2(2), null)
                _collectionRoutingResult.put(_stmt.d2(7), null)
                _collectionRoutingWorkResult.put(_stmt.d2(7), null)
                val _tmpIdentifierKey = _stmt.d2(2)
                if (!_collectionStreamingTokens.containsKey(_tmpIdentifierKey)) {
                    _collectionStreamingTokens.put(_tmpIdentifierKey, mutableListOf())
                }
                _collectionEntryPayloadDetail.put(_stmt.d2(7), null)
            }
            _stmt.reset()
            fetchSenders(_connection, _collectionSender)
            fetchRelatedMessages(_connection, _collectionRelatedMessage)
            fetchEntryPayloadItems(_connection, _collectionEntryPayloadItems)
            fetchMessages(_connection, _collectionMessage)
            fetchMessages(_connection, _collectionMessageByIdentifier)
            fetchRoutingResults(_connection, _collectionRoutingResult)
            fetchRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            fetchStreamingTokens(_connection, _collectionStreamingTokens)
            fetchEntryPayloadDetails(_connection, _collectionEntryPayloadDetail)
            while (_stmt.step()) {
                // A row whose transcriptedTimestamp is NULL yields no key and is skipped rather
                // than stored.
                val _tmpKey: Long? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getLong(_itemKeyIndex)
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _tmpSenderDisplayName = _stmt.d2(0)
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(1))
                    val _tmpIdentifier = _stmt.d2(2)
                    val _tmpEntryType: ConversationEntryType = stringToConversationEntryType(_stmt.d2(3))
                    val _tmpTranscriptedTimestamp: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
                    val _tmpTimestamp = _stmt.getLong(5)
                    val _tmpStatus: ConversationEntryStatus = ConversationEntryStatusMapper.toConversationEntryStatus(_stmt.getLong(6).toInt())
                    val _tmpEntryId = _stmt.d2(7)
                    val _tmpIsDirty = _stmt.getLong(8).toInt() != 0
                    val _tmpError: ConversationEntryError?
                    if (_stmt.isNull(9) && _stmt.isNull(10)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String? = if (_stmt.isNull(9)) null else _stmt.d2(9)
                        val _tmpErrorCode: Int? = if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt()
                        _tmpError = ConversationEntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry = DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
                    val _tmpSender = _collectionSender.get(_stmt.d2(7))
                    if (_tmpSender == null) {
                        throw IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpRelatedMessage = _collectionRelatedMessage.get(_stmt.d2(7))
                    val _tmpEntryPayloadItems = _collectionEntryPayloadItems.getValue(_stmt.d2(7))
                    val _tmpMessage = _collectionMessage.get(_stmt.d2(7))
                    val _tmpMessageByIdentifier = _collectionMessageByIdentifier.get(_stmt.d2(2))
                    val _tmpRoutingResult = _collectionRoutingResult.get(_stmt.d2(7))
                    val _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_stmt.d2(7))
                    val _tmpStreamingTokens = _collectionStreamingTokens.getValue(_stmt.d2(2))
                    val _tmpEntryPayloadDetail = _collectionEntryPayloadDetail.get(_stmt.d2(7))
                    val _item = ConversationEntryWithRelated(_tmpEntry, _tmpSender, _tmpRelatedMessage, _tmpEntryPayloadItems, _tmpMessage, _tmpMessageByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpEntryPayloadDetail)
                    _map.put(_tmpKey, _item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads select inputs keyed by parentSectionId, each with its option list, using the same
     * two-pass pattern.
     */
    private fun fetchSelectInputs(_connection: j4.b_2, _map: LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            // Too many keys for one statement: fetch in batches.
            e4.k.b(_map, false) { _tmpMap -> fetchSelectInputs(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (")
        e4.s.a(_stringBuilder, _map.size())
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: j4.d_2 = _connection.F0(_sql)
        val _size = _map.size()
        var _argIndex = 1
        for (i in 0 until _size) {
            _stmt.g(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = e4.o_2.c(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionOptions = LongSparseArray<MutableList<SelectOption>>()
            while (_stmt.step()) {
                // Options are grouped by column 0 (parentSectionId), so inputs that share a
                // section share one option list.
                val _tmpOptionsKey = _stmt.getLong(0)
                if (!_collectionOptions.containsKey(_tmpOptionsKey)) {
                    _collectionOptions.put(_tmpOptionsKey, mutableListOf())
                }
            }
            _stmt.reset()
            fetchSelectOptions(_connection, _collectionOptions)
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId = _stmt.d2(1)
                    val _tmpLabel = _stmt.d2(2)
                    val _tmpHintText: String? = if (_stmt.isNull(3)) null else _stmt.d2(3)
                    // required is three-state: NULL stays null, 0 is false, and any other value is
                    // true.
                    val _tmp: Int? = if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt()
                    val _tmpRequired: Boolean? = if (_tmp != null) _tmp != 0 else null
                    // multipleSelection is read as non-null. A value of 0 means false.
                    val _tmpMultipleSelection = _stmt.getLong(5).toInt() != 0
                    val _tmpSelectedOptionIndex: Int? = if (_stmt.isNull(6)) null else _stmt.getLong(6).toInt()
                    val _tmpInputType: Input.InputType = stringToInputType(_stmt.d2(7))
                    val _tmpSelectInput = FormInput.DatabaseSelectInput(_tmpParentSectionId, _tmpId, _tmpLabel, _tmpHintText, _tmpRequired, _tmpMultipleSelection, _tmpSelectedOptionIndex, _tmpInputType)
                    // The first pass created a list for every column-0 value, so this lookup finds
                    // a list even when no options exist.
                    val _tmpOptions = checkNotNull(_collectionOptions.get(_stmt.getLong(0)))
                    _map.put(_tmpKey, FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated(_tmpSelectInput, _tmpOptions))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
