package app.chat.database

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray as d0
import com.salesforce.android.smi.network.`data`.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.`data`.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.`data`.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.`data`.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.`data`.domain.prechat.PreChatErrorType
import androidx.room.util.ByteArrayWrapper as a_2
import androidx.room.util.convertUUIDToByte
import androidx.room.util.convertByteToUUID
import app.chat.entity.ClientMenuEntryData
import app.chat.entity.ConversationData
import app.chat.entity.ConversationRecord
import app.chat.entity.ParticipantWrapperData
import ic1.FormOptionItemEntity
import androidx.sqlite.SQLiteConnection as b_2
import androidx.sqlite.SQLiteStatement as d_2
import form.FormInputSelection
import form.FormInputValue
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import chat.dorveno.database.DatabaseTermsAndConditions
import app.dorveno.db.DatabaseDorveNoFieldWithChoiceList
import app.chat.entity.ParticipantRefData
import androidx.room.EntityDeleteOrUpdateAdapter as f
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w
import app.chat.convert.DorveNoErrorTypeMapper
import java.util.UUID

// Room DAO for conversations: reads conversations together with their participants,
// pre-chat fields and entries, and loads the input values of form entries.
@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
)
public class ConversationEntryDaoImpl2 : ConversationDao() {
  private val __db: w

  private val __writeHelper: g<ConversationRecord>

  private val __updateAdapterOfConversationRecord_1: f<ConversationRecord>

  private val __updateAdapterOfConversationInboundHighWatermarkUpdate: f<ConversationInboundHighWatermarkUpdate>

  private val __updateAdapterOfConversationOutboundHighWatermarkUpdate: f<ConversationOutboundHighWatermarkUpdate>

  /**
   * Returns the conversation from the first row only, or null when the query yields no row.
   * Related rows are still loaded for every row that the first pass visits.
   */
  private fun queryConversation(_sql: String, conversationId: UUID, dao: ConversationEntryDaoImpl2,
      _connection: b_2): ConversationData? {
    val _stmt: d_2 = _connection.prepare(_sql)
    val _result: ConversationData?
    try {
      _stmt.bindBlob(1, convertUUIDToByte(conversationId))
      val _cursorIndexOfIdentifier: Int = e4.o_2.d(_stmt, "identifier")
      val _cursorIndexOfDeveloperName: Int = e4.o_2.d(_stmt, "developerName")
      val _cursorIndexOfCreatedAt: Int = e4.o_2.d(_stmt, "createdAt")
      val _cursorIndexOfInboundHighWatermarkEntryId: Int = e4.o_2.d(_stmt, "inboundHighWatermarkEntryId")
      val _cursorIndexOfOutboundHighWatermarkEntryId: Int = e4.o_2.d(_stmt, "outboundHighWatermarkEntryId")
      val _cursorIndexOfLastActivityTimestamp: Int = e4.o_2.d(_stmt, "lastActivityTimestamp")
      val _cursorIndexOfDorveNoSubmissionTimestamp: Int = e4.o_2.d(_stmt, "dorveNoSubmissionTimestamp")
      val _cursorIndexOfIsTermsAndConditionsEnabled: Int = e4.o_2.d(_stmt, "isTermsAndConditionsEnabled")
      val _cursorIndexOfIsTermsAndConditionsRequired: Int = e4.o_2.d(_stmt, "isTermsAndConditionsRequired")
      val _cursorIndexOfLabel: Int = e4.o_2.d(_stmt, "label")
      val _cursorIndexOfIsChecked: Int = e4.o_2.d(_stmt, "isChecked")
      val _cursorIndexOfErrorType: Int = e4.o_2.d(_stmt, "errorType")
      val _collectionParticipants: ArrayMap<a_2, MutableList<ParticipantWrapperData>> = ArrayMap()
      val _collectionDorveNoFields: ArrayMap<a_2, MutableList<DatabaseDorveNoFieldWithChoiceList>> = ArrayMap()
      val _collectionInboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionOutboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionActiveParticipants: ArrayMap<a_2, MutableList<ParticipantRefData>> = ArrayMap()
      val _collectionLastActivityEntry: d0<ClientMenuEntryData?> = d0()
      val _collectionActiveParticipantEntries: ArrayMap<a_2, MutableList<ClientMenuEntryData>> = ArrayMap()
      val _collectionUnreadMessageEntries: ArrayMap<a_2, MutableList<ClientMenuEntryData>> = ArrayMap()
      // First pass: collect the keys of all related rows
      while (_stmt.step()) {
        val _tmpKey: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionParticipants.containsKey(_tmpKey)) {
          _collectionParticipants.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionDorveNoFields.containsKey(_tmpKey_1)) {
          _collectionDorveNoFields.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        }
        if (_tmpKey_2 != null) {
          _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null)
        }
        val _tmpKey_3: String?
        if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        }
        if (_tmpKey_3 != null) {
          _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null)
        }
        val _tmpKey_4: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
          _collectionActiveParticipants.put(_tmpKey_4, ArrayList())
        }
        _collectionLastActivityEntry.i(_stmt.getLong(_cursorIndexOfLastActivityTimestamp), null)
        val _tmpKey_5: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipantEntries.containsKey(_tmpKey_5)) {
          _collectionActiveParticipantEntries.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionUnreadMessageEntries.containsKey(_tmpKey_6)) {
          _collectionUnreadMessageEntries.put(_tmpKey_6, ArrayList())
        }
      }
      // The statement is rewound so the second pass sees the same rows. The related-row maps are
      // only complete after every load call below has run.
      _stmt.reset()
      // All loads run before any ConversationData is built. The getValue lookups further down
      // depend on every identifier already having a list.
      dao.loadConversationParticipants(_connection, _collectionParticipants)
      dao.loadDorveNoFields(_connection, _collectionDorveNoFields)
      // Inbound and outbound ids go into separate maps, so an entry referenced by both is looked
      // up twice.
      dao.loadEntriesByIdentifier(_connection, _collectionInboundHighWatermarkEntry)
      dao.loadEntriesByIdentifier(_connection, _collectionOutboundHighWatermarkEntry)
      dao.loadActiveParticipants(_connection, _collectionActiveParticipants)
      // The last-activity entry is keyed by timestamp rather than by conversation. Two
      // conversations with the same lastActivityTimestamp share one slot.
      dao.loadEntriesByTranscriptTimestamp(_connection, _collectionLastActivityEntry)
      dao.loadActiveParticipantEntries(_connection, _collectionActiveParticipantEntries)
      dao.loadUnreadMessageEntries(_connection, _collectionUnreadMessageEntries)
      if (_stmt.step()) {
        val _tmpIdentifier: UUID = convertByteToUUID(_stmt.getBlob(_cursorIndexOfIdentifier))
        val _tmpDeveloperName: String = _stmt.getText(_cursorIndexOfDeveloperName)
        val _tmpCreatedAt: Long? = if (_stmt.isNull(_cursorIndexOfCreatedAt)) null else _stmt.getLong(_cursorIndexOfCreatedAt)
        val _tmpInboundHighWatermarkEntryId: String? = if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) null else _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        val _tmpOutboundHighWatermarkEntryId: String? = if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) null else _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        val _tmpLastActivityTimestamp: Long = _stmt.getLong(_cursorIndexOfLastActivityTimestamp)
        val _tmpDorveNoSubmissionTimestamp: Long? = if (_stmt.isNull(_cursorIndexOfDorveNoSubmissionTimestamp)) null else _stmt.getLong(_cursorIndexOfDorveNoSubmissionTimestamp)
        val _tmpTermsAndConditions: DatabaseTermsAndConditions?
        if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && (_stmt.isNull(_cursorIndexOfLabel) && (_stmt.isNull(_cursorIndexOfIsChecked) && _stmt.isNull(_cursorIndexOfErrorType))))) {
          _tmpTermsAndConditions = null
        } else {
          val _tmpIsEnabled: Boolean = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsEnabled).toInt() != 0
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsRequired).toInt()
          }
          // isRequired keeps SQL NULL as null instead of false. Any nonzero integer counts as
          // true.
          val _tmpIsRequired: Boolean? = _tmp?.let { it != 0 }
          val _tmpLabel: String? = if (_stmt.isNull(_cursorIndexOfLabel)) null else _stmt.getText(_cursorIndexOfLabel)
          val _tmpIsChecked: Boolean = _stmt.getLong(_cursorIndexOfIsChecked).toInt() != 0
          val _tmpErrorType: PreChatErrorType = DorveNoErrorTypeMapper.toDorveNoErrorType(_stmt.getText(_cursorIndexOfErrorType))
          _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsEnabled, _tmpIsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
        }
        val _tmpConversation: ConversationRecord = ConversationRecord(_tmpIdentifier, _tmpDeveloperName, _tmpCreatedAt, _tmpInboundHighWatermarkEntryId, _tmpOutboundHighWatermarkEntryId, _tmpLastActivityTimestamp, _tmpDorveNoSubmissionTimestamp, _tmpTermsAndConditions)
        // getValue throws if the key is absent. The first pass put every identifier in this map,
        // so the key is present as long as the rows read back after reset are unchanged.
        val _tmpParticipants: MutableList<ParticipantWrapperData> = _collectionParticipants.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpDorveNoFields: MutableList<DatabaseDorveNoFieldWithChoiceList> = _collectionDorveNoFields.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpKey_7: String?
        if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
          _tmpKey_7 = null
        } else {
          _tmpKey_7 = _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        }
        // Stays null when the column is null, and also when the referenced entry was not found by
        // loadEntriesByIdentifier, because the first pass stored null as a placeholder.
        val _tmpInboundHighWatermarkEntry: ClientMenuEntryData? = if (_tmpKey_7 != null) _collectionInboundHighWatermarkEntry.get(_tmpKey_7) else null
        val _tmpKey_8: String?
        if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
          _tmpKey_8 = null
        } else {
          _tmpKey_8 = _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        }
        val _tmpOutboundHighWatermarkEntry: ClientMenuEntryData? = if (_tmpKey_8 != null) _collectionOutboundHighWatermarkEntry.get(_tmpKey_8) else null
        val _tmpActiveParticipants: MutableList<ParticipantRefData> = _collectionActiveParticipants.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        // Null when no entry was loaded for this exact timestamp.
        val _tmpLastActivityEntry: ClientMenuEntryData? = _collectionLastActivityEntry.e(_stmt.getLong(_cursorIndexOfLastActivityTimestamp))
        val _tmpActiveParticipantEntries: MutableList<ClientMenuEntryData> = _collectionActiveParticipantEntries.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpUnreadMessageEntries: MutableList<ClientMenuEntryData> = _collectionUnreadMessageEntries.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        _result = ConversationData(_tmpConversation, _tmpParticipants, _tmpDorveNoFields, _tmpInboundHighWatermarkEntry, _tmpOutboundHighWatermarkEntry, _tmpActiveParticipants, _tmpLastActivityEntry, _tmpActiveParticipantEntries, _tmpUnreadMessageEntries)
      } else {
        _result = null
      }
    } finally {
      _stmt.close()
    }
    return _result
  }

  /**
   * The bind indices below must follow the placeholder order in _sql. The timestamp, the
   * conversation id and the limit each take two slots, so each is bound twice with the same value.
   */
  private fun queryConversations(_sql: String, isOlderThanTimestamp: Boolean, timestamp: Long,
      conversationId: UUID?, orderByActivityDescending: Boolean, limit: Int,
      dao: ConversationEntryDaoImpl2, _connection: b_2): MutableList<ConversationData> {
    val _stmt: d_2 = _connection.prepare(_sql)
    // SQLite has no boolean type, so the flag is bound as 1 or 0.
    val _tmpIsOlderThanTimestamp: Long = if (isOlderThanTimestamp) 1L else 0L
    val _result: MutableList<ConversationData>
    try {
      _stmt.bindLong(1, _tmpIsOlderThanTimestamp)
      _stmt.bindLong(2, timestamp)
      _stmt.bindLong(3, timestamp)
      // A null conversationId binds SQL NULL into both of its slots, not just one.
      if (conversationId == null) {
        _stmt.bindNull(4)
      } else {
        _stmt.bindBlob(4, convertUUIDToByte(conversationId))
      }
      if (conversationId == null) {
        _stmt.bindNull(5)
      } else {
        _stmt.bindBlob(5, convertUUIDToByte(conversationId))
      }
      // Bound as 1 or 0 for the same reason as the older-than flag.
      _stmt.bindLong(6, if (orderByActivityDescending) 1L else 0L)
      val _tmpLimit: Long = limit.toLong()
      // limit is widened to Long for binding. Any Int fits without loss, for example 50 becomes
      // 50L.
      _stmt.bindLong(7, _tmpLimit)
      _stmt.bindLong(8, _tmpLimit)
      val _cursorIndexOfIdentifier: Int = e4.o_2.d(_stmt, "identifier")
      val _cursorIndexOfDeveloperName: Int = e4.o_2.d(_stmt, "developerName")
      val _cursorIndexOfCreatedAt: Int = e4.o_2.d(_stmt, "createdAt")
      val _cursorIndexOfInboundHighWatermarkEntryId: Int = e4.o_2.d(_stmt, "inboundHighWatermarkEntryId")
      val _cursorIndexOfOutboundHighWatermarkEntryId: Int = e4.o_2.d(_stmt, "outboundHighWatermarkEntryId")
      val _cursorIndexOfLastActivityTimestamp: Int = e4.o_2.d(_stmt, "lastActivityTimestamp")
      val _cursorIndexOfDorveNoSubmissionTimestamp: Int = e4.o_2.d(_stmt, "dorveNoSubmissionTimestamp")
      val _cursorIndexOfIsTermsAndConditionsEnabled: Int = e4.o_2.d(_stmt, "isTermsAndConditionsEnabled")
      val _cursorIndexOfIsTermsAndConditionsRequired: Int = e4.o_2.d(_stmt, "isTermsAndConditionsRequired")
      val _cursorIndexOfLabel: Int = e4.o_2.d(_stmt, "label")
      val _cursorIndexOfIsChecked: Int = e4.o_2.d(_stmt, "isChecked")
      val _cursorIndexOfErrorType: Int = e4.o_2.d(_stmt, "errorType")
      val _collectionParticipants: ArrayMap<a_2, MutableList<ParticipantWrapperData>> = ArrayMap()
      val _collectionDorveNoFields: ArrayMap<a_2, MutableList<DatabaseDorveNoFieldWithChoiceList>> = ArrayMap()
      val _collectionInboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionOutboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionActiveParticipants: ArrayMap<a_2, MutableList<ParticipantRefData>> = ArrayMap()
      val _collectionLastActivityEntry: d0<ClientMenuEntryData?> = d0()
      val _collectionActiveParticipantEntries: ArrayMap<a_2, MutableList<ClientMenuEntryData>> = ArrayMap()
      val _collectionUnreadMessageEntries: ArrayMap<a_2, MutableList<ClientMenuEntryData>> = ArrayMap()
      // First pass: collect the keys of all related rows
      while (_stmt.step()) {
        val _tmpKey: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionParticipants.containsKey(_tmpKey)) {
          _collectionParticipants.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionDorveNoFields.containsKey(_tmpKey_1)) {
          _collectionDorveNoFields.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        }
        if (_tmpKey_2 != null) {
          _collectionInboundHighWatermarkEntry.put(_tmpKey_2, null)
        }
        val _tmpKey_3: String?
        if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        }
        if (_tmpKey_3 != null) {
          _collectionOutboundHighWatermarkEntry.put(_tmpKey_3, null)
        }
        val _tmpKey_4: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
          _collectionActiveParticipants.put(_tmpKey_4, ArrayList())
        }
        _collectionLastActivityEntry.i(_stmt.getLong(_cursorIndexOfLastActivityTimestamp), null)
        val _tmpKey_5: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipantEntries.containsKey(_tmpKey_5)) {
          _collectionActiveParticipantEntries.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: a_2 = a_2(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionUnreadMessageEntries.containsKey(_tmpKey_6)) {
          _collectionUnreadMessageEntries.put(_tmpKey_6, ArrayList())
        }
      }
      _stmt.reset()
      dao.loadConversationParticipants(_connection, _collectionParticipants)
      dao.loadDorveNoFields(_connection, _collectionDorveNoFields)
      dao.loadEntriesByIdentifier(_connection, _collectionInboundHighWatermarkEntry)
      dao.loadEntriesByIdentifier(_connection, _collectionOutboundHighWatermarkEntry)
      dao.loadActiveParticipants(_connection, _collectionActiveParticipants)
      dao.loadEntriesByTranscriptTimestamp(_connection, _collectionLastActivityEntry)
      dao.loadActiveParticipantEntries(_connection, _collectionActiveParticipantEntries)
      dao.loadUnreadMessageEntries(_connection, _collectionUnreadMessageEntries)
      // Results keep the row order the statement returns, which is set by the SQL and the bound
      // ordering flag.
      _result = ArrayList()
      while (_stmt.step()) {
        val _tmpIdentifier: UUID = convertByteToUUID(_stmt.getBlob(_cursorIndexOfIdentifier))
        val _tmpDeveloperName: String = _stmt.getText(_cursorIndexOfDeveloperName)
        val _tmpCreatedAt: Long? = if (_stmt.isNull(_cursorIndexOfCreatedAt)) null else _stmt.getLong(_cursorIndexOfCreatedAt)
        val _tmpInboundHighWatermarkEntryId: String? = if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) null else _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        val _tmpOutboundHighWatermarkEntryId: String? = if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) null else _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        val _tmpLastActivityTimestamp: Long = _stmt.getLong(_cursorIndexOfLastActivityTimestamp)
        val _tmpDorveNoSubmissionTimestamp: Long? = if (_stmt.isNull(_cursorIndexOfDorveNoSubmissionTimestamp)) null else _stmt.getLong(_cursorIndexOfDorveNoSubmissionTimestamp)
        val _tmpTermsAndConditions: DatabaseTermsAndConditions?
        if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsEnabled) && (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired) && (_stmt.isNull(_cursorIndexOfLabel) && (_stmt.isNull(_cursorIndexOfIsChecked) && _stmt.isNull(_cursorIndexOfErrorType))))) {
          _tmpTermsAndConditions = null
        } else {
          val _tmpIsEnabled: Boolean = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsEnabled).toInt() != 0
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfIsTermsAndConditionsRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfIsTermsAndConditionsRequired).toInt()
          }
          val _tmpIsRequired: Boolean? = _tmp?.let { it != 0 }
          val _tmpLabel: String? = if (_stmt.isNull(_cursorIndexOfLabel)) null else _stmt.getText(_cursorIndexOfLabel)
          val _tmpIsChecked: Boolean = _stmt.getLong(_cursorIndexOfIsChecked).toInt() != 0
          val _tmpErrorType: PreChatErrorType = DorveNoErrorTypeMapper.toDorveNoErrorType(_stmt.getText(_cursorIndexOfErrorType))
          _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsEnabled, _tmpIsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
        }
        val _tmpConversation: ConversationRecord = ConversationRecord(_tmpIdentifier, _tmpDeveloperName, _tmpCreatedAt, _tmpInboundHighWatermarkEntryId, _tmpOutboundHighWatermarkEntryId, _tmpLastActivityTimestamp, _tmpDorveNoSubmissionTimestamp, _tmpTermsAndConditions)
        val _tmpParticipants: MutableList<ParticipantWrapperData> = _collectionParticipants.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpDorveNoFields: MutableList<DatabaseDorveNoFieldWithChoiceList> = _collectionDorveNoFields.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpKey_7: String?
        if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
          _tmpKey_7 = null
        } else {
          _tmpKey_7 = _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        }
        val _tmpInboundHighWatermarkEntry: ClientMenuEntryData? = if (_tmpKey_7 != null) _collectionInboundHighWatermarkEntry.get(_tmpKey_7) else null
        val _tmpKey_8: String?
        if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
          _tmpKey_8 = null
        } else {
          _tmpKey_8 = _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        }
        val _tmpOutboundHighWatermarkEntry: ClientMenuEntryData? = if (_tmpKey_8 != null) _collectionOutboundHighWatermarkEntry.get(_tmpKey_8) else null
        val _tmpActiveParticipants: MutableList<ParticipantRefData> = _collectionActiveParticipants.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpLastActivityEntry: ClientMenuEntryData? = _collectionLastActivityEntry.e(_stmt.getLong(_cursorIndexOfLastActivityTimestamp))
        val _tmpActiveParticipantEntries: MutableList<ClientMenuEntryData> = _collectionActiveParticipantEntries.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpUnreadMessageEntries: MutableList<ClientMenuEntryData> = _collectionUnreadMessageEntries.getValue(a_2(_stmt.getBlob(_cursorIndexOfIdentifier)))
        _result.add(ConversationData(_tmpConversation, _tmpParticipants, _tmpDorveNoFields, _tmpInboundHighWatermarkEntry, _tmpOutboundHighWatermarkEntry, _tmpActiveParticipants, _tmpLastActivityEntry, _tmpActiveParticipantEntries, _tmpUnreadMessageEntries))
      }
    } finally {
      _stmt.close()
    }
    return _result
  }

  /**
   * Invoked for each subset of a map that is too large for one statement. It re-enters
   * loadInputValues with the smaller map, which then takes the direct path.
   */
  private fun loadInputValuesChunk(dao: ConversationEntryDaoImpl2, _connection: b_2, _tmpMap: ArrayMap<String,
      MutableList<FormInputSelection>>): Unit {
    dao.loadInputValues(_connection, _tmpMap)
  }

  /**
   * Fills each list in _map, keyed by parentEntryId, with that entry's input values and their
   * option items. Keys with no matching rows keep the list they already had.
   */
  private fun loadInputValues(_connection: b_2,
      _map: ArrayMap<String, MutableList<FormInputSelection>>) {
    val _keySet: Set<String> = _map.keys
    // An empty key set would produce an IN () clause, so the method returns before building any
    // SQL.
    if (_keySet.isEmpty()) {
      return
    }
    // 999 matches SQLite's long-standing default cap on bound parameters per statement. Larger
    // maps are handed off here, and this call returns without querying.
    if (_map.size > 999) {
      val dao = this
      e4.k.a(_map, true) { _tmpMap ->
        loadInputValuesChunk(dao, _connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _keySet.size
    // The text appended here must hold exactly _inputSize placeholders, because one key is bound
    // per placeholder below, starting at index 1.
    e4.s.a(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: d_2 = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binding follows the key set's iteration order. That order does not matter for an IN list.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = e4.o_2.c(_stmt, "parentEntryId")
      // If there is no parentEntryId column, nothing is added. The finally block still closes the
      // statement, because this return is inside try.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the column order of the SELECT above. Reordering that column
      // list without updating them reads the wrong columns.
      val _cursorIndexOfParentEntryId: Int = 0
      val _cursorIndexOfInputValueType: Int = 1
      val _cursorIndexOfInputValueId: Int = 2
      val _cursorIndexOfInputValueLabel: Int = 3
      val _cursorIndexOfValueType: Int = 4
      val _cursorIndexOfValue: Int = 5
      val _cursorIndexOfId: Int = 6
      val _collectionFieldSparseArray: d0<MutableList<FormOptionItemEntity>> =
          d0<MutableList<FormOptionItemEntity>>()
      // The first pass registers one empty list per input value id. The check keeps a repeated id
      // from replacing its list.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_cursorIndexOfId)
        if (!_collectionFieldSparseArray.d(_key)) {
          _collectionFieldSparseArray.i(_key, ArrayList<FormOptionItemEntity>())
        }
      }
      // The statement is rewound so the second pass can build rows after the option items for
      // every id have been loaded.
      _stmt.reset()
      loadFormOptionItemsBySelection(_connection, _collectionFieldSparseArray)
      while (_stmt.step()) {
        // Rows whose parentEntryId is not a key in _map are skipped. Every bound key came from
        // _map, so this only filters rows the IN clause would not return.
        val _tmpRelation: MutableList<FormInputSelection>? = _map.get(_stmt.getText(_itemKeyIndex))
        if (_tmpRelation != null) {
          val _item_1: FormInputSelection
          val _tmpInputValue: FormInputValue
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(_cursorIndexOfParentEntryId)
          val _tmpInputValueType: InputValue.InputValueType
          _tmpInputValueType = toInputValueType(_stmt.getText(_cursorIndexOfInputValueType))
          val _tmpInputValueId: String
          _tmpInputValueId = _stmt.getText(_cursorIndexOfInputValueId)
          val _tmpInputValueLabel: String?
          if (_stmt.isNull(_cursorIndexOfInputValueLabel)) {
            _tmpInputValueLabel = null
          } else {
            _tmpInputValueLabel = _stmt.getText(_cursorIndexOfInputValueLabel)
          }
          val _tmpValueType: Value.ValueType?
          if (_stmt.isNull(_cursorIndexOfValueType)) {
            _tmpValueType = null
          } else {
            _tmpValueType = toValueType(_stmt.getText(_cursorIndexOfValueType))
          }
          val _tmpValue: String?
          if (_stmt.isNull(_cursorIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getText(_cursorIndexOfValue)
          }
          val _tmpId: Long = _stmt.getLong(_cursorIndexOfId)
          _tmpInputValue = FormInputValue(_tmpParentEntryId, _tmpInputValueType, _tmpInputValueId,
              _tmpInputValueLabel, _tmpValueType, _tmpValue, _tmpId)
          // checkNotNull holds because the first pass registered every id this statement returns.
          // A failure here means the rows changed between the two passes.
          val _tmpOptionItemRelation: MutableList<FormOptionItemEntity> =
              checkNotNull(_collectionFieldSparseArray.e(_stmt.getLong(_cursorIndexOfId)))
          // Input values with no option items still get an empty list, never null.
          _item_1 = FormInputSelection(_tmpInputValue, _tmpOptionItemRelation)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matching is exact and case-sensitive. Any stored string outside these four throws instead of
   * mapping to a default.
   */
  private fun toInputType(_value: String): Input.InputType {
    when (_value) {
      "TextInput" -> return Input.InputType.TextInput
      "SelectInput" -> return Input.InputType.SelectInput
      "DatePickerInput" -> return Input.InputType.DatePickerInput
      "OptionPickerInput" -> return Input.InputType.OptionPickerInput
    }
    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same rule as toInputType: a string that is not one of the three names throws
   * IllegalArgumentException.
   */
  private fun toFormResultType(_value: String): FormResult.FormResultType {
    when (_value) {
      "FormErrorResult" -> return FormResult.FormResultType.FormErrorResult
      "FormRecordsResult" -> return FormResult.FormResultType.FormRecordsResult
      "FormInputsResponse" -> return FormResult.FormResultType.FormInputsResponse
    }
    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Always returns the same empty list, with no elements of any type.
     */
    public fun emptyRelationList(): List<kotlin.reflect.KClass<*>> = emptyList()
  }
}
