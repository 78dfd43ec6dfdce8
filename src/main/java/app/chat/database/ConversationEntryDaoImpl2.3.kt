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
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.dorveno.db.DatabaseChoiceListValue
import app.dorveno.db.DatabaseDorveNoFieldWithChoiceList
import citation.DatabaseCitation
import app.citations.entities.CitationEntity as DatabaseCitationWithRelated
import citation.DatabaseCitedDetails
import app.citations.entities.CitedDetailsWithRelated as DatabaseCitedDetailsWithRelated
import citation.DatabaseCitedInlineMetadata
import citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import conversation.ConversationEntryEntity
import app.formresult.FormRecordItem
import database.DatabaseEntryBase as DatabaseParticipantMenu
import database.DatabaseParticipantMenuWithRelated
import chat.dorveno.database.DatabaseDorveNoField
import app.chat.entity.RichLinkEntity as CarouselRecord
import app.chat.entity.EntryEntity
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Loads the related rows of entries into caller-supplied maps whose keys are parent ids; list
 * values are appended to and nullable values are replaced, so the maps are filled in place rather
 * than returned.
 */
public class ConversationEntryDaoImpl2 : ConversationEntryDao {

    private val database: RoomDatabase

    private val entryInsertAdapter: EntityInsertAdapter<ConversationEntryEntity>

    private val entryDeleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<ConversationEntryEntity>

    private val inboundWatermarkAdapter: EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>

    private val outboundWatermarkAdapter: EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>

    public companion object {
        // This DAO requires no type converters to be registered with the database.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * Loads the choice list values of the given conversations through the choice list cross reference table.
     */
    private fun loadRelatedChoiceListValue(connection: SQLiteConnection,
                                           map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>>) {
        // With no keys there is nothing to query, and an empty IN list is never built.
        val _keySet: Set<ByteArrayWrapper> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            // true marks a map whose values are lists; each chunk is loaded and merged back into
            // this map.
            recursiveFetchMap(map, true) {
                loadRelatedChoiceListValue(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `DatabaseChoiceListValue`.`order` AS `order`,`DatabaseChoiceListValue`.`choiceListValueName` AS `choiceListValueName`,`DatabaseChoiceListValue`.`choiceListValueId` AS `choiceListValueId`,`DatabaseChoiceListValue`.`isDefaultValue` AS `isDefaultValue`,`DatabaseChoiceListValue`.`label` AS `label`,`DatabaseChoiceListValue`.`choiceListId` AS `choiceListId`,`DatabaseChoiceListValue`.`conversationId` AS `conversationId`,_junction.`conversationId` FROM `DatabaseChoiceListCrossRef` AS _junction INNER JOIN `DatabaseChoiceListValue` ON (_junction.`choiceListId` = `DatabaseChoiceListValue`.`choiceListId`) WHERE _junction.`conversationId` IN (")
            // One placeholder is written per key, so the bound argument count always equals the
            // key count.
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        // SQLite parameter indexes start at 1, and keys are bound in key set order to match the
        // placeholders.
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindBlob(_argIndex, key.array)
            _argIndex++
        }
        // use closes the statement once reading ends, including when a row fails to map and
        // throws.
        _stmt.use {
            while (_stmt.step()) {
                // Column 7 is the junction's conversationId, the key the row belongs to; rows for
                // keys not in the map are ignored.
                val _tmpRelation: MutableList<DatabaseChoiceListValue>? = map[ByteArrayWrapper(_stmt.getBlob(7))]
                if (_tmpRelation != null) {
                    val _tmpOrder: Int = _stmt.getLong(0).toInt()
                    val _tmpChoiceListValueName: String = _stmt.getText(1)
                    val _tmpChoiceListValueId: String = _stmt.getText(2)
                    // SQLite stores booleans as integers; any non-zero value reads as true.
                    val _tmpIsDefaultValue: Boolean = _stmt.getLong(3).toInt() != 0
                    val _tmpLabel: String = _stmt.getText(4)
                    val _tmpChoiceListId: String = _stmt.getText(5)
                    // The conversation id is stored as a UUID blob and converted back here.
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(6))
                    _tmpRelation.add(
                        DatabaseChoiceListValue(
                            _tmpOrder,
                            _tmpChoiceListValueName,
                            _tmpChoiceListValueId,
                            _tmpIsDefaultValue,
                            _tmpLabel,
                            _tmpChoiceListId,
                            _tmpConversationId
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads the participant menus and their option items for the given entries.
     */
    private fun loadRelatedParticipantMenus(connection: SQLiteConnection,
                                            map: ArrayMap<String, DatabaseParticipantMenuWithRelated?>) {
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            // false marks a map holding one nullable value per key rather than a list.
            recursiveFetchMap(map, false) {
                loadRelatedParticipantMenus(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (")
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindText(_argIndex, key)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfEntryId: Int = getColumnIndex(_stmt, "entryId")
            if (_cursorIndexOfEntryId == -1) {
                // Without the entryId column nothing can be matched, so every value stays null;
                // returning inside use still closes the statement.
                return
            }
            // Keys are added only once, so repeated entryIds share one option item list.
            val _collectionOptionItems: ArrayMap<String, MutableList<EntryEntity>> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(0)
                if (!_collectionOptionItems.containsKey(_tmpKey)) {
                    _collectionOptionItems.put(_tmpKey, ArrayList())
                }
            }
            // The first pass only gathers keys for the option item lookup; after the reset the
            // same rows are read again to build the menus.
            _stmt.reset()
            loadOptionItemsByParent(connection, _collectionOptionItems)
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
                // A key matched by several rows keeps the menu from the last row read.
                if (map.containsKey(_tmpKey)) {
                    val _item = DatabaseParticipantMenu(_stmt.getText(0))
                    // getValue cannot miss here, because the first pass put an empty list under
                    // every entryId this query returns.
                    val _tmpOptionItems: MutableList<EntryEntity> = _collectionOptionItems.getValue(_stmt.getText(0))
                    map.put(_tmpKey, DatabaseParticipantMenuWithRelated(_item, _tmpOptionItems))
                }
            }
        }
    }

    /**
     * Loads the citations of the given entries together with their cited reference and cited details.
     */
    private fun loadRelatedCitations(connection: SQLiteConnection, map: ArrayMap<String, MutableList<DatabaseCitationWithRelated>>) {
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchMap(map, true) {
                loadRelatedCitations(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `parentEntryId`,`id` FROM `DatabaseCitation` WHERE `parentEntryId` IN (")
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindText(_argIndex, key)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_cursorIndexOfParentEntryId == -1) {
                return
            }
            val _collectionCitedReference: LongSparseArray<DatabaseCitedReference?> = LongSparseArray()
            val _collectionCitedDetailsMap: LongSparseArray<DatabaseCitedDetailsWithRelated?> = LongSparseArray()
            while (_stmt.step()) {
                // Each citation id is registered with a null value so the child loaders know which
                // ids to query; an id still null after loading has no matching child row.
                _collectionCitedReference.put(_stmt.getLong(1), null)
                _collectionCitedDetailsMap.put(_stmt.getLong(1), null)
            }
            // Resetting rewinds the statement but keeps the bound keys, so the second pass reruns
            // the same query after the child rows have been loaded.
            _stmt.reset()
            loadCitedReferences(connection, _collectionCitedReference)
            loadRelatedCitedDetails(connection, _collectionCitedDetailsMap)
            while (_stmt.step()) {
                val _tmpRelation: MutableList<DatabaseCitationWithRelated>? = map[_stmt.getText(_cursorIndexOfParentEntryId)]
                if (_tmpRelation != null) {
                    val _tmpParentEntryId: String = _stmt.getText(0)
                    val _tmpId: Long = _stmt.getLong(1)
                    val _item = DatabaseCitation(_tmpParentEntryId, _tmpId)
                    val _tmpCitedReference: DatabaseCitedReference? = _collectionCitedReference.get(_stmt.getLong(1))
                    // Every citation must have a cited reference row; a missing one throws
                    // IllegalStateException and aborts the whole load, while cited details may
                    // stay null.
                    if (_tmpCitedReference == null) {
                        error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
                    }
                    val _tmpCitedDetailsMap: DatabaseCitedDetailsWithRelated? = _collectionCitedDetailsMap.get(_stmt.getLong(1))
                    _tmpRelation.add(DatabaseCitationWithRelated(_item, _tmpCitedReference, _tmpCitedDetailsMap))
                }
            }
        }
    }

    /**
     * Loads the pre-chat fields of the given conversations together with their choice list values.
     */
    private fun loadRelatedDatabaseDorveNoFields(connection: SQLiteConnection,
                                                 map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseDorveNoFieldWithChoiceList>>) {
        val _keySet: Set<ByteArrayWrapper> = map.keys
        if (_keySet.isEmpty()) {
            // Returning early keeps an empty map unchanged.
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchMap(map, true) {
                loadRelatedDatabaseDorveNoFields(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display` FROM `DatabaseDorveNoField` WHERE `conversationId` IN (")
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindBlob(_argIndex, key.array)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfConversationId: Int = getColumnIndex(_stmt, "conversationId")
            if (_cursorIndexOfConversationId == -1) {
                return
            }
            val _collectionChoiceListValues: ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>> = ArrayMap()
            while (_stmt.step()) {
                // Column 8 is conversationId; the key is wrapped so the blob compares by content
                // rather than by array identity.
                val _tmpKey = ByteArrayWrapper(_stmt.getBlob(8))
                if (!_collectionChoiceListValues.containsKey(_tmpKey)) {
                    _collectionChoiceListValues.put(_tmpKey, ArrayList())
                }
            }
            _stmt.reset()
            loadRelatedChoiceListValue(connection, _collectionChoiceListValues)
            while (_stmt.step()) {
                // Fields whose conversation id was not requested are skipped, and fields with no
                // choice list values get an empty list.
                val _tmpRelation: MutableList<DatabaseDorveNoFieldWithChoiceList>? = map[ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfConversationId))]
                if (_tmpRelation != null) {
                    val _tmpName: String = _stmt.getText(0)
                    val _tmpOrder: Int = _stmt.getLong(1).toInt()
                    // Both enum columns are stored as text and mapped back by the converter
                    // functions.
                    val _tmpType: PreChatFieldType = toDorveNoFieldType(_stmt.getText(2))
                    val _tmpRequired: Boolean = _stmt.getLong(3).toInt() != 0
                    val _tmpMaxLength: Int = _stmt.getLong(4).toInt()
                    val _tmpUserInput: String = _stmt.getText(5)
                    val _tmpErrorType: PreChatErrorType = toDorveNoErrorType(_stmt.getText(6))
                    val _tmpIsHidden: Boolean = _stmt.getLong(7).toInt() != 0
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(8))
                    // choiceListId is the only nullable column read here; a field without one
                    // still gets its conversation's values.
                    val _tmpChoiceListId: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                    val _tmpDisplay: String = _stmt.getText(10)
                    // The labels are built from the display column alone.
                    val _tmpLabels = PreChatLabels(_tmpDisplay)
                    val _item = DatabaseDorveNoField(
                        _tmpName,
                        _tmpOrder,
                        _tmpLabels,
                        _tmpType,
                        _tmpRequired,
                        _tmpMaxLength,
                        _tmpUserInput,
                        _tmpErrorType,
                        _tmpIsHidden,
                        _tmpConversationId,
                        _tmpChoiceListId
                    )
                    // Choice list values are grouped by conversation id, so all fields of one
                    // conversation receive the same list object.
                    val _tmpChoiceListValues: MutableList<DatabaseChoiceListValue> =
                        _collectionChoiceListValues.getValue(ByteArrayWrapper(_stmt.getBlob(8)))
                    _tmpRelation.add(DatabaseDorveNoFieldWithChoiceList(_item, _tmpChoiceListValues))
                }
            }
        }
    }

    /**
     * Loads the cited details of the given citations together with their inline metadata.
     */
    private fun loadRelatedCitedDetails(connection: SQLiteConnection,
                                        map: LongSparseArray<DatabaseCitedDetailsWithRelated?>) {
        // A LongSparseArray with no entries needs no query.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false) {
                loadRelatedCitedDetails(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN (")
            appendPlaceholders(this, map.size())
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        // keyAt walks the sparse array in ascending key order; each key fills one placeholder.
        for (i in 0..<map.size()) {
            val _item: Long = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfParentId: Int = getColumnIndex(_stmt, "parentId")
            if (_cursorIndexOfParentId == -1) {
                return
            }
            val _collectionCitedInlineMetadata: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>> = LongSparseArray()
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(0)
                // Adding each parentId once gives every cited details row its own list, even when
                // it has no metadata.
                if (!_collectionCitedInlineMetadata.containsKey(_tmpKey)) {
                    _collectionCitedInlineMetadata.put(_tmpKey, ArrayList())
                }
            }
            _stmt.reset()
            loadCitedInlineMetadata(connection, _collectionCitedInlineMetadata)
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_cursorIndexOfParentId)
                // The value is replaced in place, so the array's key set does not change while it
                // is being read.
                if (map.containsKey(_tmpKey)) {
                    val _tmpParentId: Long = _stmt.getLong(0)
                    // The stored text is mapped to the enum by toCitedDetailsType.
                    val _tmpCitedDetailsType: CitedDetailsType = toCitedDetailsType(_stmt.getText(1))
                    val _item = DatabaseCitedDetails(_tmpParentId, _tmpCitedDetailsType)
                    val _tmpCitedInlineMetadata: MutableList<DatabaseCitedInlineMetadata> =
                        checkNotNull(_collectionCitedInlineMetadata.get(_stmt.getLong(0)))
                    map.put(_tmpKey, DatabaseCitedDetailsWithRelated(_item, _tmpCitedInlineMetadata))
                }
            }
        }
    }

    /**
     * Loads the record results related with the map of Database Form Entries that are passed
     * @param con to communicate with the database
     * @param map Map of Database Form Entries with relations that needs to be updated
     */
    private fun loadRelatedRecordResults(con: SQLiteConnection, map: ArrayMap<String, MutableList<FormRecordItem>>) {
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }

        // Large key sets are fetched in chunks
        if (map.size > 999) {
            // Each chunk is loaded by the same function and its lists are merged into this map.
            recursiveFetchMap(map, true) {
                loadRelatedRecordResults(con, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (")
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = con.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindText(_argIndex, key)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_cursorIndexOfParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                // Results are appended in the order SQLite returns them, since the query has no
                // ORDER BY.
                val _tmpRelation: MutableList<FormRecordItem>? = map[_stmt.getText(_cursorIndexOfParentEntryId)]
                if (_tmpRelation != null) {
                    val _tmpParentEntryId: String = _stmt.getText(0)
                    val _tmpRecordReferenceId: String = _stmt.getText(1)
                    val _tmpIsCreated: Boolean = _stmt.getLong(2).toInt() != 0
                    // resultMessage is nullable, while the reference id and the created flag are
                    // always present.
                    val _tmpResultMessage: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    _tmpRelation.add(FormRecordItem(_tmpParentEntryId, _tmpRecordReferenceId, _tmpIsCreated, _tmpResultMessage))
                }
            }
        }
    }

    /**
     * Loads the inline metadata of the given cited details.
     */
    private fun loadCitedInlineMetadata(connection: SQLiteConnection,
                                        map: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size() > 999) {
            // Each chunk holds at most 999 keys and fills the same lists as a direct call.
            recursiveFetchLongSparseArray(map, true) {
                loadCitedInlineMetadata(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset` FROM `DatabaseCitedInlineMetadata` WHERE `parentId` IN (")
            appendPlaceholders(this, map.size())
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (i in 0..<map.size()) {
            val _item: Long = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfParentId: Int = getColumnIndex(_stmt, "parentId")
            if (_cursorIndexOfParentId == -1) {
                return
            }
            while (_stmt.step()) {
                // Inline metadata is grouped by the parentId of the cited details; one parent can
                // gather several items.
                val _tmpRelation: MutableList<DatabaseCitedInlineMetadata>? = map.get(_stmt.getLong(_cursorIndexOfParentId))
                if (_tmpRelation != null) {
                    val _tmpParentId: Long = _stmt.getLong(0)
                    val _tmpCitedLocationOffset: Int = _stmt.getLong(1).toInt()
                    val _tmpId: Long = _stmt.getLong(2)
                    // The claim is absent only when both of its offsets are null
                    val _tmpClaim: CitationClaim? = if (_stmt.isNull(3) && _stmt.isNull(4)) {
                        null
                    } else {
                        val _tmpClaimStartOffset: Int = _stmt.getLong(3).toInt()
                        val _tmpClaimEndOffset: Int = _stmt.getLong(4).toInt()
                        CitationClaim(_tmpClaimStartOffset, _tmpClaimEndOffset)
                    }
                    _tmpRelation.add(DatabaseCitedInlineMetadata(_tmpParentId, _tmpClaim, _tmpCitedLocationOffset, _tmpId))
                }
            }
        }
    }

    /**
     * Loads the rich links of the given entries.
     */
    private fun loadRelatedRichLinks(connection: SQLiteConnection, map: ArrayMap<String, CarouselRecord?>) {
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchMap(map, false) {
                loadRelatedRichLinks(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (")
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindText(_argIndex, key)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_cursorIndexOfParentEntryId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_cursorIndexOfParentEntryId)
                // One rich link is kept per entry; when several rows share a parent the last one
                // read replaces the others.
                if (map.containsKey(_tmpKey)) {
                    val _tmpImageId: String = _stmt.getText(0)
                    val _tmpTitle: String = _stmt.getText(1)
                    val _tmpUrl: String = _stmt.getText(2)
                    val _tmpAssetUrl: String = _stmt.getText(3)
                    val _tmpMimeType: String = _stmt.getText(4)
                    // description is the only optional column of a rich link.
                    val _tmpDescription: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
                    val _tmpName: String = _stmt.getText(6)
                    val _tmpParentEntryId: String = _stmt.getText(7)
                    map[_tmpKey] = CarouselRecord(
                        _tmpImageId,
                        _tmpTitle,
                        _tmpUrl,
                        _tmpAssetUrl,
                        _tmpMimeType,
                        _tmpDescription,
                        _tmpName,
                        _tmpParentEntryId
                    )
                }
            }
        }
    }

    /**
     * Loads the cited references of the given citations.
     */
    private fun loadCitedReferences(connection: SQLiteConnection, map: LongSparseArray<DatabaseCitedReference?>) {
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false) {
                loadCitedReferences(connection, it)
            }
            return
        }
        val _stmtQuery: String = buildString {
            append("SELECT `parentId`,`citedReferenceType`,`url`,`recordId`,`label` FROM `DatabaseCitedReference` WHERE `parentId` IN (")
            appendPlaceholders(this, map.size())
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (i in 0..<map.size()) {
            val _item: Long = map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        _stmt.use {
            val _cursorIndexOfParentId: Int = getColumnIndex(_stmt, "parentId")
            if (_cursorIndexOfParentId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_cursorIndexOfParentId)
                // A parent id with several reference rows keeps the last one read.
                if (map.containsKey(_tmpKey)) {
                    val _tmpParentId: Long = _stmt.getLong(0)
                    val _tmpCitedReferenceType: CitedReferenceType = toCitedReferenceType(_stmt.getText(1))
                    val _tmpUrl: String = _stmt.getText(2)
                    // recordId and label may be null, while url is required.
                    val _tmpRecordId: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpLabel: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    map.put(_tmpKey, DatabaseCitedReference(_tmpParentId, _tmpCitedReferenceType, _tmpUrl, _tmpRecordId, _tmpLabel))
                }
            }
        }
    }
}
