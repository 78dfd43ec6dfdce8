package app.chat.database

import android.net.Uri
import androidx.collection.LongSparseArray as d0
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import app.chat.convert.StringMapJsonMapper
import app.chat.convert.UriMapper
import app.chat.entity.ConversationRecord
import app.chat.entity.Participant2
import database.DatabaseEntriesWithRelated
import database.DatabaseEntry
import database.DatabaseParticipantMenuWithRelated
import app.chat.entity.UnknownEntry
import androidx.room.util.recursiveFetchHashMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders
import form.DatabaseInput.DatabaseTextInput
import form.FormHeader
import form.FormInput
import form.DatabaseFormInputsWithRelated as FormInputsWithSections
import form.FormSectionWithRelated
import app.formresult.FormErrorItem
import app.formresult.FormRecordItem
import app.formresult.FormResultContent
import app.formresult.FormResultItem
import androidx.sqlite.SQLiteStatement as d_2
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w
import app.chat.entity.WebViewEntity

/**
 * Reads conversation entries and their related rows. Each load helper fills a map the caller
 * supplies, keyed by parent id, using one IN query per call that holds at most 999 keys.
 */
class ConversationEntryDaoImpl2(
    private val database: w,
    private val insertionAdapter: g<ConversationRecord>,
    private val deleteOrUpdateAdapter: androidx.room.EntityDeleteOrUpdateAdapter<ConversationRecord>,
    private val outboundWatermarkAdapter: androidx.room.EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>,
) : ConversationDao() {

    // Loads text input UI block
    private fun loadTextInputs(
        _connection: j4.b_2,
        map: d0<DatabaseTextInput>,
    ) {
        if (map.g()) {
            return
        }
        // The same 999-parameter cap applies here. Larger maps are passed on with this loader as
        // the callback and are never bound directly.
        if (map.m() > 999) {
            recursiveFetchLongSparseArray(map, false) { loadTextInputs(_connection, it) }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN ("
        )
        val _inputSize = map.m()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        // SQLite parameters are numbered from 1, so the bind counter starts at 1 while the key
        // index starts at 0. There is one parameter per key, matching the count given for the IN
        // list.
        var _argIndex = 1
        for (index in 0 until map.m()) {
            _stmt.bindLong(_argIndex, map.h(index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            // Without the key column there is nothing to match rows on, so the load returns and
            // leaves the map untouched. The finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                if (map.d(_tmpKey)) {
                    val _tmpParentSectionId: Long
                    _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId: String
                    // Positions follow the SELECT column order, so reordering that list shifts
                    // every index. Columns read without a NULL check, such as id, label and
                    // inputType, must be NOT NULL in the table.
                    _tmpId = _stmt.getText(1)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(2)
                    val _tmpHintText: String?
                    if (_stmt.isNull(3)) {
                        _tmpHintText = null
                    } else {
                        _tmpHintText = _stmt.getText(3)
                    }
                    val _tmpRequired: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(4)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(4).toInt()
                    }
                    // The value is stored as an integer: 0 reads as false, any other value as
                    // true, and NULL stays null rather than defaulting to false.
                    _tmpRequired = _tmp?.let { it != 0 }
                    val _tmpTextInputType: Input.TextInput.TextInputType?
                    val _tmp_1: String?
                    if (_stmt.isNull(5)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(5)
                    }
                    _tmpTextInputType = _tmp_1?.let { toTextInputType(it) }
                    val _tmpPlaceholder: String?
                    if (_stmt.isNull(6)) {
                        _tmpPlaceholder = null
                    } else {
                        _tmpPlaceholder = _stmt.getText(6)
                    }
                    val _tmpPrefixText: String?
                    if (_stmt.isNull(7)) {
                        _tmpPrefixText = null
                    } else {
                        _tmpPrefixText = _stmt.getText(7)
                    }
                    val _tmpMaximumCharacterCount: Int?
                    val _tmp_2: Int?
                    if (_stmt.isNull(8)) {
                        _tmp_2 = null
                    } else {
                        // The column is read as a 64-bit value and narrowed with toInt, which
                        // keeps only the low 32 bits. For example, 4294967297 would read back as
                        // 1.
                        _tmp_2 = _stmt.getLong(8).toInt()
                    }
                    _tmpMaximumCharacterCount = _tmp_2
                    val _tmpTextContentType: Input.TextInput.TextContentType?
                    val _tmp_3: String?
                    if (_stmt.isNull(9)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(9)
                    }
                    _tmpTextContentType = _tmp_3?.let { toTextContentType(it) }
                    val _tmpKeyboardType: Input.TextInput.TextKeyboardType?
                    val _tmp_4: String?
                    if (_stmt.isNull(10)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(10)
                    }
                    _tmpKeyboardType = _tmp_4?.let { toTextKeyboardType(it) }
                    val _tmpInputType: Input.InputType
                    _tmpInputType = toInputType(_stmt.getText(11))
                    map.i(
                        _tmpKey,
                        DatabaseTextInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpKeyboardType,_tmpInputType)
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun loadEntriesWithParticipants(
        _connection: j4.b_2,
        _map: androidx.collection.a_2<String, MutableList<DatabaseEntriesWithRelated>>,
    ) {
        // This iterator is taken before the size checks and reused for binding, so the map's keys
        // must not change until binding is done.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        // 999 matches SQLite's long-standing default cap on bound parameters in one statement.
        // Larger maps go to k.a with this same loader as the callback, and this call returns
        // without querying.
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                loadEntriesWithParticipants(_connection, it)
            }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN ("
        )
        val _inputSize = _map.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        run {
            var _argIndex = 1
            while (_iterator.hasNext()) {
                val _item: String = _iterator.next()
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionUnit: d0<Participant2?> = d0<Participant2?>()
            val _collectionParticipantMenu: androidx.collection.a_2<String, DatabaseParticipantMenuWithRelated?> = androidx.collection.a_2<String, DatabaseParticipantMenuWithRelated?>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                // The first pass only gathers keys. Repeated unitId or entryId values collapse
                // into one key each, so each related row is fetched once however many entries
                // share it.
                _tmpKey_1 = _stmt.getLong(3)
                _collectionUnit.i(_tmpKey_1, null)
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                _collectionParticipantMenu.put(_tmpKey_2, null)
            }
            // The statement is rewound and stepped a second time. Participants and menus must be
            // loaded in between, because building entries during the first pass would find every
            // unit lookup still empty.
            _stmt.reset()
            loadUnitParticipants(_connection, _collectionUnit)
            loadParticipantMenus(_connection, _collectionParticipantMenu)
            while (_stmt.step()) {
                val _tmpKey_5: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<DatabaseEntriesWithRelated>? = _map.get(_tmpKey_5)
                if (_tmpRelation != null) {
                    val _tmpEntry: DatabaseEntry
                    val _tmpEntryId: String
                    _tmpEntryId = _stmt.getText(0)
                    val _tmpOperation: ParticipantChangedOperation
                    _tmpOperation = toParticipantChangedOperation(_stmt.getText(1))
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(2)
                    val _tmpUnitId: Long
                    _tmpUnitId = _stmt.getLong(3)
                    _tmpEntry = DatabaseEntry(_tmpEntryId,_tmpOperation,_tmpDisplayName,_tmpUnitId)
                    val _tmpParticipantCollection: Participant2? = _collectionUnit.e(_stmt.getLong(3))
                    val _tmpParticipant: Participant2
                    if (_tmpParticipantCollection != null) {
                        _tmpParticipant = _tmpParticipantCollection
                    } else {
                        // A missing participant row is not tolerated. This throws
                        // IllegalStateException and ends the whole batch, and the finally block
                        // still closes the statement.
                        error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
                    }
                    // Unlike the participant, a missing menu is allowed and leaves that relation
                    // null.
                    val _tmpMaybeParticipantCollection: DatabaseParticipantMenuWithRelated? = _collectionParticipantMenu.get(_stmt.getText(0))
                    val _tmpMaybeParticipant: DatabaseParticipantMenuWithRelated?
                    _tmpMaybeParticipant = _tmpMaybeParticipantCollection
                    // Rows are appended, so every matching row for an entryId lands in its list.
                    // Lists must already exist in the map, because keys whose list is null are
                    // skipped.
                    _tmpRelation.add(
                        DatabaseEntriesWithRelated(_tmpEntry,_tmpParticipant,_tmpMaybeParticipant)
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun loadUnknownEntries(
        _connection: j4.b_2,
        _map: androidx.collection.a_2<String, UnknownEntry?>,
    ) {
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                loadUnknownEntries(_connection, it)
            }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN ("
        )
        val _inputSize = _map.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey_9: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_9)) {
                    val _tmpEntry: UnknownEntry
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(1)
                    _tmpEntry = UnknownEntry(_tmpId,_tmpParentEntryId)
                    // put replaces any earlier value. If several unknown-entry rows share a
                    // parentEntryId, only the last one stepped is kept.
                    _map.put(_tmpKey_9, _tmpEntry)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun loadWebViews(
        _connection: j4.b_2,
        _map: androidx.collection.a_2<String, WebViewEntity?>,
    ) {
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                loadWebViews(_connection, it)
            }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN ("
        )
        val _inputSize = _map.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey_12: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_12)) {
                    val _tmpRelation: WebViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(0)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(1)
                    val _tmpUrl: Uri
                    val _tmp: String?
                    if (_stmt.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(2)
                    }
                    // A NULL url is handed on as null rather than skipping the row, and
                    // UriMapper.parseUri decides what it becomes. The same holds for formattedUrl.
                    _tmpUrl = UriMapper.parseUri(_tmp)
                    val _tmpQueryParams: Map<String, String>
                    // Query and path params are read without a NULL check and are decoded from
                    // JSON text into a string map.
                    _tmpQueryParams = StringMapJsonMapper.fromJson(_stmt.getText(3))
                    val _tmpPathParams: Map<String, String>
                    _tmpPathParams = StringMapJsonMapper.fromJson(_stmt.getText(4))
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(5)
                    val _tmpFormattedUrl: Uri
                    val _tmp_1: String?
                    if (_stmt.isNull(6)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(6)
                    }
                    _tmpFormattedUrl = UriMapper.parseUri(_tmp_1)
                    _tmpRelation = WebViewEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl)
                    // As with unknown entries, only the last web view row per parentEntryId
                    // survives in the map.
                    _map.put(_tmpKey_12, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun loadFormInputs(
        _connection: j4.b_2,
        _map: androidx.collection.a_2<String, FormInputsWithSections?>,
    ) {
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                loadFormInputs(_connection, it)
            }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN ("
        )
        val _inputSize = _map.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionSections_6: androidx.collection.a_2<String, MutableList<FormSectionWithRelated>> = androidx.collection.a_2<String, MutableList<FormSectionWithRelated>>()
            while (_stmt.step()) {
                val _tmpKey_14: String = _stmt.getText(0)
                // Every form is seeded with an empty section list, so a form with no section rows
                // still gets an empty list instead of a missing key.
                if (!_collectionSections_6.containsKey(_tmpKey_14)) {
                    _collectionSections_6.put(_tmpKey_14, ArrayList<FormSectionWithRelated>())
                }
            }
            // Rewind after the key pass. Sections must be loaded before the second pass wraps the
            // lists in FormInputsWithSections.
            _stmt.reset()
            loadSingleInputSections(_connection, _collectionSections_6)
            while (_stmt.step()) {
                val _tmpKey_17: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_17)) {
                    val _tmpFormInputs: FormInputsWithSections
                    val _tmpParentEntryId_1: String = _stmt.getText(0)
                    val _tmpFormTitle_1: String = _stmt.getText(1)
                    val _tmpMessage: String = _stmt.getText(2)
                    val _tmpDatabaseFormHeader: FormHeader = FormHeader(_tmpParentEntryId_1, _tmpFormTitle_1, _tmpMessage)
                    // getValue throws NoSuchElementException on a missing key. The first pass
                    // seeded every parentEntryId that the same statement can return here.
                    val _tmpSectionsCollection: MutableList<FormSectionWithRelated> = _collectionSections_6.getValue(_stmt.getText(0))
                    _tmpFormInputs = FormInputsWithSections(_tmpDatabaseFormHeader,_tmpSectionsCollection)
                    _map.put(_tmpKey_17, _tmpFormInputs)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun loadFormResponses(
        _connection: j4.b_2,
        _map: androidx.collection.a_2<String, FormResultContent?>,
    ) {
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, false) {
                loadFormResponses(_connection, it)
            }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN ("
        )
        val _inputSize = _map.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionInputs: androidx.collection.a_2<String, MutableList<FormInput>> = androidx.collection.a_2<String, MutableList<FormInput>>()
            val _collectionRecords: androidx.collection.a_2<String, MutableList<FormRecordItem>> = androidx.collection.a_2<String, MutableList<FormRecordItem>>()
            val _collectionErrors: androidx.collection.a_2<String, MutableList<FormErrorItem>> = androidx.collection.a_2<String, MutableList<FormErrorItem>>()
            // All three child collections are keyed by the same parentEntryId. Each form response
            // therefore gets an input, record and error list even when it has no rows of that
            // kind.
            while (_stmt.step()) {
                val _tmpKey_18: String
                _tmpKey_18 = _stmt.getText(0)
                if (!_collectionInputs.containsKey(_tmpKey_18)) {
                    _collectionInputs.put(_tmpKey_18, ArrayList<FormInput>())
                }
                val _tmpKey_19: String
                _tmpKey_19 = _stmt.getText(0)
                if (!_collectionRecords.containsKey(_tmpKey_19)) {
                    _collectionRecords.put(_tmpKey_19, ArrayList<FormRecordItem>())
                }
                val _tmpKey_20: String
                _tmpKey_20 = _stmt.getText(0)
                if (!_collectionErrors.containsKey(_tmpKey_20)) {
                    _collectionErrors.put(_tmpKey_20, ArrayList<FormErrorItem>())
                }
            }
            // Inputs, records and errors must be loaded before the second pass, because each
            // result is built from the lists held in these maps.
            _stmt.reset()
            loadInputValues(_connection, _collectionInputs)
            loadRecordResults(_connection, _collectionRecords)
            loadFormErrors(_connection, _collectionErrors)
            while (_stmt.step()) {
                val _tmpKey_21: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_21)) {
                    val _tmpResult: FormResultContent
                    val _tmpFormResult: FormResultItem
                    val _tmpParentEntryId_2: String
                    _tmpParentEntryId_2 = _stmt.getText(0)
                    val _tmpResultType: FormResult.FormResultType
                    _tmpResultType = toFormResultType(_stmt.getText(1))
                    val _tmpFormTitle_2: String?
                    if (_stmt.isNull(2)) {
                        _tmpFormTitle_2 = null
                    } else {
                        _tmpFormTitle_2 = _stmt.getText(2)
                    }
                    _tmpFormResult = FormResultItem(_tmpParentEntryId_2,_tmpResultType,_tmpFormTitle_2)
                    // These lookups rely on the first-pass seeding, since getValue would throw for
                    // an unseeded key.
                    val _tmpInputsCollection: MutableList<FormInput> = _collectionInputs.getValue(_stmt.getText(0))
                    val _tmpInputsCollection_1: MutableList<FormRecordItem> = _collectionRecords.getValue(_stmt.getText(0))
                    val _tmpInputsCollection_2: MutableList<FormErrorItem> = _collectionErrors.getValue(_stmt.getText(0))
                    _tmpResult = FormResultContent(_tmpFormResult,_tmpInputsCollection,_tmpInputsCollection_1,_tmpInputsCollection_2)
                    _map.put(_tmpKey_21, _tmpResult)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun loadFormErrors(
        _connection: j4.b_2,
        _map: androidx.collection.a_2<String, MutableList<FormErrorItem>>,
    ) {
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchHashMap(_map, true) {
                loadFormErrors(_connection, it)
            }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN ("
        )
        val _inputSize = _map.size
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: d_2 = _connection.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey_33: String = _stmt.getText(_itemKeyIndex)
                val _tmpCollectionErrorsCollection: MutableList<FormErrorItem>? = _map.get(_tmpKey_33)
                if (_tmpCollectionErrorsCollection != null) {
                    val _tmpErrorType: FormError.ErrorType
                    val _tmpParentEntryId_3: String
                    _tmpParentEntryId_3 = _stmt.getText(0)
                    _tmpErrorType = toFormErrorType(_stmt.getText(1))
                    val _tmpErrorMessage: String
                    _tmpErrorMessage = _stmt.getText(2)
                    val _tmpErrorCode: String?
                    if (_stmt.isNull(3)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getText(3)
                    }
                    // Errors are appended, so one form response can carry several errors. Rows
                    // whose key has no prepared list are dropped.
                    _tmpCollectionErrorsCollection.add(
                        element = FormErrorItem(_tmpParentEntryId_3,_tmpErrorType,_tmpErrorMessage,_tmpErrorCode)
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each converter accepts only the exact stored names, matched case-sensitively, and throws
     * IllegalArgumentException otherwise. Renaming a constant or storing a new name makes every
     * read of such a row fail.
     */
    private fun toCitedDetailsType(value: String): CitedDetailsType {
        when (value) {
            "InlineMetadata" -> return CitedDetailsType.InlineMetadata
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

    private fun toCitedReferenceType(value: String): CitedReferenceType {
        when (value) {
            "Link" -> return CitedReferenceType.Link
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

    /**
     * "ValsaRex" is also an entry type. This converter and the entry-type converter map the
     * same string to different enums, so the column decides which one applies.
     */
    private fun toConversationEntryMessageType(value: String): Message.ConversationEntryMessageType {
        when (value) {
            "FormResponseMessage" -> return Message.ConversationEntryMessageType.FormResponseMessage
            "ChoicesMessage" -> return Message.ConversationEntryMessageType.ChoicesMessage
            "StaticContentMessage" -> return Message.ConversationEntryMessageType.StaticContentMessage
            "ValsaRex" -> return Message.ConversationEntryMessageType.ValsaRex
            "ChoicesResponseMessage" -> return Message.ConversationEntryMessageType.ChoicesResponseMessage
            "FormMessage" -> return Message.ConversationEntryMessageType.FormMessage
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

    /**
     * Any string outside this list throws instead of falling back to UnknownEntry, even though
     * UnknownEntry is one of the accepted names.
     */
    private fun toConversationEntryType(value: String): ConversationEntryType {
        when (value) {
            "Message" -> return ConversationEntryType.Message
            "ProgressIndicator" -> return ConversationEntryType.ProgressIndicator
            "TypingStoppedIndicator" -> return ConversationEntryType.TypingStoppedIndicator
            "UnknownEntry" -> return ConversationEntryType.UnknownEntry
            "RoutingResult" -> return ConversationEntryType.RoutingResult
            "DeliveryAcknowledgement" -> return ConversationEntryType.DeliveryAcknowledgement
            "ValsaRex" -> return ConversationEntryType.ValsaRex
            "ParticipantChanged" -> return ConversationEntryType.ParticipantChanged
            "ReadAcknowledgement" -> return ConversationEntryType.ReadAcknowledgement
            "TypingStartedIndicator" -> return ConversationEntryType.TypingStartedIndicator
            "TypingIndicator" -> return ConversationEntryType.TypingIndicator
            "RoutingWorkResult" -> return ConversationEntryType.RoutingWorkResult
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

    /**
     * Error types follow the same rule: an unknown name throws rather than defaulting.
     */
    private fun toFormErrorType(value: String): FormError.ErrorType {
        when (value) {
            "ApiResultErrorCode" -> return FormError.ErrorType.ApiResultErrorCode
            "InvalidFormResponse" -> return FormError.ErrorType.InvalidFormResponse
            "InternalServerError" -> return FormError.ErrorType.InternalServerError
            "FormRequestExpired" -> return FormError.ErrorType.FormRequestExpired
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

}
