package app.chat.database

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import app.chat.convert.MessageFormatMapper
import app.chat.convert.DorveNoErrorTypeMapper
import app.conversation.model.DatabaseMessage
import app.conversation.model.DatabaseMessageWithRelated
import app.formresult.FormResultContent
import chat.dorveno.database.DatabaseTermsAndConditions
import app.chat.entity.Carousel
import components.ChoicesResponseEntity
import app.chat.entity.ItemRecord as ItemWithInteractions
import app.chat.entity.ItemWithInteractionsEntity
import app.chat.entity.EntryEntity as OptionItemEntity
import app.chat.entity.RichLinkEntity
import app.chat.entity.WebViewEntity
import app.chat.entity.ClientMenuEntryData
import app.chat.entity.ConversationData
import app.chat.entity.ConversationRecord
import app.chat.entity.ParticipantWrapperData
import androidx.room.util.ByteArrayWrapper as a_2
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchHashMap
import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.convertUUIDToByte
import androidx.room.util.convertByteToUUID
import form.DatabaseFormInputsWithRelated as FormInputsWithSections
import androidx.sqlite.SQLiteConnection as b_2
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import participant.ActiveParticipant
import androidx.room.EntityDeleteOrUpdateAdapter as f
import androidx.room.EntityInsertAdapter as g
import androidx.room.RoomDatabase as w
import androidx.room.coroutines.createFlow
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Each read here scans its rows twice. The first pass only collects the keys of related rows. The
 * relation loaders then run, and the second pass builds the result objects from what they filled
 * in.
 */
@Suppress("all")
public class ConversationEntryDaoImpl2 : ConversationDao() {
  private lateinit var database: w

  private lateinit var entryInsertionAdapter: g<ConversationRecord>

  private lateinit var entryUpdateAdapter: f<ConversationRecord>

  private lateinit var entryUpdateAdapter2: f<ConversationRecord>

  private lateinit var inboundHighWatermarkUpdateAdapter: f<ConversationInboundHighWatermarkUpdate>

  private lateinit var outboundHighWatermarkUpdateAdapter: f<ConversationOutboundHighWatermarkUpdate>

  private fun queryConversations(
    sql: String,
    isOlderThanTimestamp: Boolean,
    timestamp: Long,
    conversationId: UUID?,
    orderByActivityDescending: Boolean,
    limit: Int,
    dao: ConversationEntryDaoImpl2,
    connection: b_2,
  ): List<ConversationData> {
    val s = connection.prepare(sql)
    try {
      // The eight arguments follow the eight placeholders of the getConversations SQL in order.
      // They are the older-than flag, then timestamp twice (one per CASE branch), then
      // conversationId twice (the NULL test and the equality). The ordering flag comes next, then
      // limit twice (the zero test and the LIMIT value). A sql string with a different placeholder
      // layout would bind values to the wrong positions.
      var _argIndex = 1
      s.bindLong(_argIndex, if (isOlderThanTimestamp) 1L else 0L)
      _argIndex = 2
      s.bindLong(_argIndex, timestamp)
      _argIndex = 3
      s.bindLong(_argIndex, timestamp)
      _argIndex = 4
      if (conversationId == null) {
        s.bindNull(_argIndex)
      } else {
        s.bindBlob(_argIndex, convertUUIDToByte(conversationId))
      }
      _argIndex = 5
      if (conversationId == null) {
        s.bindNull(_argIndex)
      } else {
        s.bindBlob(_argIndex, convertUUIDToByte(conversationId))
      }
      _argIndex = 6
      s.bindLong(_argIndex, if (orderByActivityDescending) 1L else 0L)
      _argIndex = 7
      s.bindLong(_argIndex, limit.toLong())
      _argIndex = 8
      s.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(s, "identifier")
      val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(s, "developerName")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(s, "createdAt")
      val _columnIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(s, "inboundHighWatermarkEntryId")
      val _columnIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(s, "outboundHighWatermarkEntryId")
      val _columnIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(s, "lastActivityTimestamp")
      val _columnIndexOfDorveNoSubmissionTimestamp: Int = getColumnIndexOrThrow(s, "dorveNoSubmissionTimestamp")
      val _columnIndexOfIsTermsAndConditionsEnabled: Int = getColumnIndexOrThrow(s, "isTermsAndConditionsEnabled")
      val _columnIndexOfIsTermsAndConditionsRequired: Int = getColumnIndexOrThrow(s, "isTermsAndConditionsRequired")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(s, "label")
      val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(s, "isChecked")
      val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(s, "errorType")
      val _collectionParticipants: ArrayMap<a_2, MutableList<ParticipantWrapperData>> =
          ArrayMap<a_2, MutableList<ParticipantWrapperData>>()
      val _collectionDorveNoFields: ArrayMap<a_2, MutableList<Any>> =
          ArrayMap<a_2, MutableList<Any>>()
      val _collectionInboundHighWatermark: ArrayMap<String, ClientMenuEntryData?> =
          ArrayMap<String, ClientMenuEntryData?>()
      val _collectionOutboundHighWatermark: ArrayMap<String, ClientMenuEntryData?> =
          ArrayMap<String, ClientMenuEntryData?>()
      val _collectionActiveParticipants: ArrayMap<a_2, MutableList<ActiveParticipant>> =
          ArrayMap<a_2, MutableList<ActiveParticipant>>()
      val _collectionLastActivityEntry: LongSparseArray<ClientMenuEntryData?> =
          LongSparseArray<ClientMenuEntryData?>()
      val _collectionUnReadEntries: ArrayMap<a_2, MutableList<ClientMenuEntryData>> =
          ArrayMap<a_2, MutableList<ClientMenuEntryData>>()
      val _collectionFormInputsWithSections: ArrayMap<a_2, MutableList<ClientMenuEntryData>> = ArrayMap<a_2, MutableList<ClientMenuEntryData>>()
      // This first pass only registers keys: an empty list per conversation identifier, and a null
      // slot per non-null high-watermark entry id and per lastActivityTimestamp.
      while (s.step()) {
        val _key: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        if (!_collectionParticipants.containsKey(_key)) {
          _collectionParticipants.put(_key, mutableListOf<ParticipantWrapperData>())
        }
        val _key_1: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        if (!_collectionDorveNoFields.containsKey(_key_1)) {
          _collectionDorveNoFields.put(_key_1, mutableListOf<Any>())
        }
        // A NULL watermark column adds no key, so the loaders are never asked about an absent
        // entry id.
        val _key_2: String?
        if (s.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
          _key_2 = null
        } else {
          _key_2 = s.getText(_columnIndexOfInboundHighWatermarkEntryId)
        }
        if (_key_2 != null) {
          _collectionInboundHighWatermark.put(_key_2, null)
        }
        val _key_3: String?
        if (s.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
          _key_3 = null
        } else {
          _key_3 = s.getText(_columnIndexOfOutboundHighWatermarkEntryId)
        }
        if (_key_3 != null) {
          _collectionOutboundHighWatermark.put(_key_3, null)
        }
        val _key_4: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        if (!_collectionActiveParticipants.containsKey(_key_4)) {
          _collectionActiveParticipants.put(_key_4, mutableListOf<ActiveParticipant>())
        }
        // Every row registers its timestamp, so rows sharing a lastActivityTimestamp share one
        // slot.
        val _key_5: Long = s.getLong(_columnIndexOfLastActivityTimestamp)
        _collectionLastActivityEntry.i(_key_5, null)
        val _key_6: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        if (!_collectionUnReadEntries.containsKey(_key_6)) {
          _collectionUnReadEntries.put(_key_6, mutableListOf<ClientMenuEntryData>())
        }
        val _key_7: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        if (!_collectionFormInputsWithSections.containsKey(_key_7)) {
          _collectionFormInputsWithSections.put(_key_7, mutableListOf<ClientMenuEntryData>())
        }
      }
      // The rows are read a second time after this, and the relation loaders must run between the
      // two passes so the second pass sees filled collections.
      s.reset()
      dao.loadConversationParticipants(connection, _collectionParticipants)
      dao.loadDorveNoFields(connection, _collectionDorveNoFields)
      dao.loadConversationParticipantsByKey(connection, _collectionInboundHighWatermark)
      dao.loadConversationParticipantsByKey(connection, _collectionOutboundHighWatermark)
      dao.loadActiveParticipants(connection, _collectionActiveParticipants)
      dao.loadDatePickerInputsByTimestamp(connection, _collectionLastActivityEntry)
      dao.loadActiveParticipantEntries(connection, _collectionUnReadEntries)
      dao.loadFormInputs(connection, _collectionFormInputsWithSections)
      val _result: MutableList<ConversationData> = mutableListOf<ConversationData>()
      while (s.step()) {
        val _item: ConversationRecord
        val _tmpIdentifier: UUID
        _tmpIdentifier = convertByteToUUID(s.getBlob(_columnIndexOfIdentifier))
        val _tmpDeveloperName: String
        _tmpDeveloperName = s.getText(_columnIndexOfDeveloperName)
        val _tmpCreatedAt: Long?
        if (s.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = s.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpInboundHighWatermarkEntryId: String?
        if (s.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
          _tmpInboundHighWatermarkEntryId = null
        } else {
          _tmpInboundHighWatermarkEntryId = s.getText(_columnIndexOfInboundHighWatermarkEntryId)
        }
        val _tmpOutboundHighWatermarkEntryId: String?
        if (s.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
          _tmpOutboundHighWatermarkEntryId = null
        } else {
          _tmpOutboundHighWatermarkEntryId = s.getText(_columnIndexOfOutboundHighWatermarkEntryId)
        }
        val _tmpLastActivityTimestamp: Long
        _tmpLastActivityTimestamp = s.getLong(_columnIndexOfLastActivityTimestamp)
        val _tmpDorveNoSubmissionTimestamp: Long?
        if (s.isNull(_columnIndexOfDorveNoSubmissionTimestamp)) {
          _tmpDorveNoSubmissionTimestamp = null
        } else {
          _tmpDorveNoSubmissionTimestamp = s.getLong(_columnIndexOfDorveNoSubmissionTimestamp)
        }
        val _tmpTermsAndConditions: DatabaseTermsAndConditions?
        if (s.isNull(_columnIndexOfIsTermsAndConditionsEnabled) && s.isNull(_columnIndexOfIsTermsAndConditionsRequired) && s.isNull(_columnIndexOfLabel) && s.isNull(_columnIndexOfIsChecked) && s.isNull(_columnIndexOfErrorType)) {
          _tmpTermsAndConditions = null
        } else {
          val _tmpIsEnabled: Boolean
          // Booleans are stored as integers, and any nonzero value reads as true.
          _tmpIsEnabled = s.getLong(_columnIndexOfIsTermsAndConditionsEnabled).toInt() != 0
          val _tmpIsRequired: Boolean?
          val _tmp: Int?
          if (s.isNull(_columnIndexOfIsTermsAndConditionsRequired)) {
            _tmp = null
          } else {
            _tmp = s.getLong(_columnIndexOfIsTermsAndConditionsRequired).toInt()
          }
          _tmpIsRequired = _tmp?.let { it != 0 }
          val _tmpLabel: String?
          if (s.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = s.getText(_columnIndexOfLabel)
          }
          val _tmpIsChecked: Boolean
          _tmpIsChecked = s.getLong(_columnIndexOfIsChecked).toInt() != 0
          val _tmpErrorType: PreChatErrorType
          _tmpErrorType = DorveNoErrorTypeMapper.fromName(s.getText(_columnIndexOfErrorType))
          _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsEnabled,_tmpIsRequired,_tmpLabel,_tmpIsChecked,_tmpErrorType)
        }
        _item =
            ConversationRecord(_tmpIdentifier,_tmpDeveloperName,_tmpCreatedAt,_tmpInboundHighWatermarkEntryId,_tmpOutboundHighWatermarkEntryId,_tmpLastActivityTimestamp,_tmpDorveNoSubmissionTimestamp,_tmpTermsAndConditions)
        val _tmpParticipantsCollection: List<ParticipantWrapperData>
        // getValue throws NoSuchElementException for a missing key. It cannot throw here only
        // because the first pass registered a list under an identifier built the same way for
        // every row.
        val _key_8: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        _tmpParticipantsCollection =
            _collectionParticipants.getValue(_key_8)
        val _tmpDorveNoField: List<Any>
        val _key_9: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        _tmpDorveNoField = _collectionDorveNoFields.getValue(_key_9)
        val _tmpCreatedBy: ClientMenuEntryData?
        val _key_10: String?
        if (s.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
          _key_10 = null
        } else {
          _key_10 = s.getText(_columnIndexOfInboundHighWatermarkEntryId)
        }
        if (_key_10 != null) {
          // A null here means either that the column was NULL or that the slot registered in the
          // first pass was left null. The two cases are not told apart.
          _tmpCreatedBy = _collectionInboundHighWatermark[_key_10]
        } else {
          _tmpCreatedBy = null
        }
        val _tmpConversationClosedBy: ClientMenuEntryData?
        val _key_11: String?
        if (s.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
          _key_11 = null
        } else {
          _key_11 = s.getText(_columnIndexOfOutboundHighWatermarkEntryId)
        }
        if (_key_11 != null) {
          _tmpConversationClosedBy = _collectionOutboundHighWatermark[_key_11]
        } else {
          _tmpConversationClosedBy = null
        }
        val _tmpActiveParticipants: List<ActiveParticipant>
        val _key_12: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        _tmpActiveParticipants =
            _collectionActiveParticipants.getValue(_key_12)
        val _tmpLastActivityEntry: ClientMenuEntryData?
        val _key_13: Long = s.getLong(_columnIndexOfLastActivityTimestamp)
        _tmpLastActivityEntry = _collectionLastActivityEntry.get(_key_13)
        val _tmpUnReadEntries: List<ClientMenuEntryData>
        val _key_14: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        _tmpUnReadEntries = _collectionUnReadEntries.getValue(_key_14)
        val _tmpFormInputsWithSections: List<ClientMenuEntryData>
        val _key_15: a_2 = a_2(s.getBlob(_columnIndexOfIdentifier))
        _tmpFormInputsWithSections =
            _collectionFormInputsWithSections.getValue(_key_15)
        _result.add(ConversationData(_item,_tmpParticipantsCollection,_tmpDorveNoField,_tmpCreatedBy,_tmpConversationClosedBy,_tmpActiveParticipants,_tmpLastActivityEntry,_tmpUnReadEntries,_tmpFormInputsWithSections))
      }
      return _result
    } finally {
      s.close()
    }
  }

  /**
   * The match is exact and case-sensitive. Any other string throws IllegalArgumentException, which
   * aborts the read that called it.
   */
  private fun toInputValueType(_value: String): InputValue.InputValueType {
    if (_value == "SingleInputValue") {
      return InputValue.InputValueType.SingleInputValue
    }
    if (_value != "SelectedOptionsInputValue") {
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return InputValue.InputValueType.SelectedOptionsInputValue
  }

  private fun loadItemsWithInteractions(
    connection: b_2,
    map: ArrayMap<String, MutableList<ItemWithInteractions>>,
  ) {
    val _keys: Set<String> = map.keys
    if (_keys.isEmpty()) {
      return
    }
    // With more than 999 keys, the work goes to k.a with a callback that re-enters this method on
    // _tmpMap. The IN list below is only built for 999 keys or fewer, within SQLite's traditional
    // limit of 999 bound parameters.
    if (map.size > 999) {
      recursiveFetchHashMap(map, true) { _tmpMap ->
        loadItemsWithInteractionsChunk(this, connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (")
    e4.s.a(_stringBuilder, _keys.size)
    val _sql: String = _stringBuilder.append(")").toString()
    val s = connection.prepare(_sql)
    // Keys are bound from index 1 in the iteration order of _keys, one per key, matching the
    // _keys.size count passed above.
    var _argIndex = 1
    for (_item in _keys) {
      s.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(s, "parentEntryId")
      // If the key column is absent, the method returns and every list in map is left as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionOptionItems: LongSparseArray<MutableList<OptionItemEntity>> =
          LongSparseArray<MutableList<OptionItemEntity>>()
      // Column 4 is itemId. Every item gets an empty option list in this pass, so checkNotNull
      // below always finds one.
      while (s.step()) {
        val _key: Long = s.getLong(4)
        if (!_collectionOptionItems.containsKey(_key)) {
          _collectionOptionItems.i(_key, mutableListOf<OptionItemEntity>())
        }
      }
      s.reset()
      loadItemOptionItems(connection, _collectionOptionItems)
      while (s.step()) {
        // Rows whose parentEntryId is not a key of map are skipped. Matching rows are appended, so
        // items already in a list stay there.
        val _tmpRelation: MutableList<ItemWithInteractions>? = map[s.getText(_itemKeyIndex)]
        if (_tmpRelation != null) {
          val _tmpParentEntryId: String = s.getText(0)
          val _tmpTitle: String = s.getText(1)
          val _tmpSubTitle: String? = if (s.isNull(2)) null else s.getText(2)
          val _tmpImageId: String = s.getText(3)
          val _tmpItemId: Long = s.getLong(4)
          val _tmpEntity = ItemWithInteractionsEntity(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId)
          val _tmpOptionItems: List<OptionItemEntity> =
              checkNotNull(_collectionOptionItems.get(s.getLong(4)))
          _tmpRelation.add(ItemWithInteractions(_tmpEntity,_tmpOptionItems))
        }
      }
    } finally {
      s.close()
    }
  }

  /**
   * The names must match exactly, as in toInputValueType, and any other stored text throws
   * IllegalArgumentException.
   */
  private fun toMessageReason(_value: String): MessageReason {
    if (_value == "AutomatedResponse") {
      return MessageReason.AutomatedResponse
    }
    if (_value != "Consent") {
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return MessageReason.Consent
  }

  private fun loadItemsWithInteractionsChunk(
    dao: ConversationEntryDaoImpl2,
    connection: b_2,
    _tmpMap: ArrayMap<String, MutableList<ItemWithInteractions>>,
  ) {
    dao.loadItemsWithInteractions(connection, _tmpMap)
  }

  private fun performUpdateConversation(
    dao: ConversationEntryDaoImpl2,
    obj: ConversationRecord,
    connection: b_2,
  ): Int = dao.entryUpdateAdapter2.handle(connection, obj)

  /**
   * Only the three exact names are accepted, and anything else throws IllegalArgumentException.
   */
  private fun toParticipantChangedOperation(_value: String): ParticipantChangedOperation = when (_value) {
    "Unknown" -> ParticipantChangedOperation.Unknown
    "Add" -> ParticipantChangedOperation.Add
    "Remove" -> ParticipantChangedOperation.Remove
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadMessages(connection: b_2, map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    val _keys: Set<String> = map.keys
    if (_keys.isEmpty()) {
      return
    }
    // The 999-key split works as in loadItemsWithInteractions. The callback re-enters this method
    // with the smaller map.
    if (map.size > 999) {
      recursiveFetchHashMap(map, false) { _tmpMap ->
        loadMessagesChunk(this, connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `entryId` IN (")
    e4.s.a(_stringBuilder, _keys.size)
    val _sql: String = _stringBuilder.append(")").toString()
    val s = connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _keys) {
      s.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(s, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionChoicesResponse: ArrayMap<String, ChoicesResponseEntity?> =
          ArrayMap<String, ChoicesResponseEntity?>()
      val _collectionOptionItems: ArrayMap<String, MutableList<OptionItemEntity>> =
          ArrayMap<String, MutableList<OptionItemEntity>>()
      val _collectionSelectedOptionItems: ArrayMap<String, MutableList<OptionItemEntity>> =
          ArrayMap<String, MutableList<OptionItemEntity>>()
      val _collectionCarousel: ArrayMap<String, Carousel?> = ArrayMap<String, Carousel?>()
      val _collectionRichLink: ArrayMap<String, RichLinkEntity?> = ArrayMap<String, RichLinkEntity?>()
      val _collectionWebView: ArrayMap<String, WebViewEntity?> = ArrayMap<String, WebViewEntity?>()
      val _collectionFormInputs: ArrayMap<String, FormInputsWithSections?> =
          ArrayMap<String, FormInputsWithSections?>()
      val _collectionFormResult: ArrayMap<String, FormResultContent?> =
          ArrayMap<String, FormResultContent?>()
      val _collectionCitations: ArrayMap<String, MutableList<Any>> = ArrayMap<String, MutableList<Any>>()
      // Every relation is keyed by entryId, which is column 0. Single-value relations start as
      // null and may stay null, while list relations start empty so getValue below finds them.
      while (s.step()) {
        _collectionChoicesResponse.put(s.getText(0), null)
        val _key: String = s.getText(0)
        if (!_collectionOptionItems.containsKey(_key)) {
          _collectionOptionItems.put(_key, mutableListOf<OptionItemEntity>())
        }
        val _key_1: String = s.getText(0)
        if (!_collectionSelectedOptionItems.containsKey(_key_1)) {
          _collectionSelectedOptionItems.put(_key_1, mutableListOf<OptionItemEntity>())
        }
        _collectionCarousel.put(s.getText(0), null)
        _collectionRichLink.put(s.getText(0), null)
        _collectionWebView.put(s.getText(0), null)
        _collectionFormInputs.put(s.getText(0), null)
        _collectionFormResult.put(s.getText(0), null)
        val _key_2: String = s.getText(0)
        if (!_collectionCitations.containsKey(_key_2)) {
          _collectionCitations.put(_key_2, mutableListOf<Any>())
        }
      }
      s.reset()
      loadChoicesResponses(connection, _collectionChoicesResponse)
      loadOptionItems(connection, _collectionOptionItems)
      loadSelectedOptionItems(connection, _collectionSelectedOptionItems)
      loadCarousels(connection, _collectionCarousel)
      loadRichLinks(connection, _collectionRichLink)
      loadWebViews(connection, _collectionWebView)
      loadFormInputsWithSections(connection, _collectionFormInputs)
      loadFormResults(connection, _collectionFormResult)
      loadCitations(connection, _collectionCitations)
      while (s.step()) {
        val _tmpKey: String = s.getText(_itemKeyIndex)
        // A matching row replaces the value stored under its key. A key with no DatabaseMessage
        // row keeps whatever value the caller put in map.
        if (map.containsKey(_tmpKey)) {
          val _tmpEntryId: String = s.getText(0)
          val _tmpMessageType: Message.ConversationEntryMessageType =
              toConversationEntryMessageType(s.getText(1))
          val _tmpFormatType: MessageFormat.FormatType = MessageFormatMapper.fromName(s.getText(2))
          val _tmpText: String? = if (s.isNull(3)) null else s.getText(3)
          val _tmpInReplyToMessageId: String? = if (s.isNull(4)) null else s.getText(4)
          // messageReason may be NULL. A non-null value must be one of the two names
          // toMessageReason accepts, or the whole load throws.
          val _tmpMessageReason: MessageReason? = if (s.isNull(5)) null else toMessageReason(s.getText(5))
          val _tmpIdentifier: String = s.getText(6)
          val _tmpMessage = DatabaseMessage(_tmpEntryId,_tmpMessageType,_tmpFormatType,_tmpText,_tmpInReplyToMessageId,_tmpMessageReason,_tmpIdentifier)
          val _tmpChoicesResponse: ChoicesResponseEntity? = _collectionChoicesResponse[s.getText(0)]
          val _tmpOptionItems: List<OptionItemEntity> = _collectionOptionItems.getValue(s.getText(0))
          val _tmpSelectedOptionItems: List<OptionItemEntity> =
              _collectionSelectedOptionItems.getValue(s.getText(0))
          val _tmpCarousel: Carousel? = _collectionCarousel[s.getText(0)]
          val _tmpRichLink: RichLinkEntity? = _collectionRichLink[s.getText(0)]
          val _tmpWebView: WebViewEntity? = _collectionWebView[s.getText(0)]
          val _tmpFormInputs: FormInputsWithSections? = _collectionFormInputs[s.getText(0)]
          val _tmpFormResult: FormResultContent? = _collectionFormResult[s.getText(0)]
          val _tmpCitations: List<Any> = _collectionCitations.getValue(s.getText(0))
          map.put(_tmpKey, DatabaseMessageWithRelated(_tmpMessage,_tmpChoicesResponse,_tmpOptionItems,_tmpSelectedOptionItems,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpFormInputs,_tmpFormResult,_tmpCitations))
        }
      }
    } finally {
      s.close()
    }
  }

  private fun performUpdateLastActivityTimestamp(
    sql: String,
    lastActivityTimestamp: Long,
    conversationId: UUID,
    connection: b_2,
  ): Int {
    val s = connection.prepare(sql)
    try {
      // Placeholders 1 and 3 both take lastActivityTimestamp, once as the new value and once for
      // the strict less-than guard. Placeholder 2 is the conversation identifier.
      s.bindLong(1, lastActivityTimestamp)
      s.bindBlob(2, convertUUIDToByte(conversationId))
      s.bindLong(3, lastActivityTimestamp)
      s.step()
      return getTotalChangedRows(connection)
    } finally {
      s.close()
    }
  }

  public override suspend fun insertConversations(obj: List<ConversationRecord>): List<Long> =
      performSuspending(database, false, true) { _connection ->
        performInsertConversations(this, obj, _connection)
      }

  public override suspend fun getConversation(conversationId: UUID): ConversationData? {
    val _sql: String = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1"
    return performSuspending(database, true, true) { _connection ->
      fetchConversation(_sql, conversationId, this, _connection)
    }
  }

  public override suspend fun getConversations(
    limit: Int,
    conversationId: UUID?,
    timestamp: Long,
    orderByActivityDescending: Boolean,
    isOlderThanTimestamp: Boolean,
  ): List<ConversationData> {
    // Each flag placeholder takes 1 or 0, since SQLite has no boolean type and CASE WHEN treats 0
    // as false. A NULL createdAt compares as 0, so such a row passes the "newer than" branch only
    // for a negative timestamp and the "older than" branch only for a positive one. Both
    // comparisons are strict, so a row whose createdAt equals timestamp is never returned. A null
    // conversationId falls back to identifier = identifier, which matches every row with a
    // non-null identifier. A limit of 0 becomes LIMIT -1, which SQLite reads as no limit, while
    // limit 20 returns at most 20 rows. When the ordering flag is 0, the first ORDER BY term is
    // NULL for every row, so rows sort by createdAt DESC alone.
    val _sql: String = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
    return performSuspending(database, true, true) { _connection ->
      fetchConversations(_sql, isOlderThanTimestamp, timestamp, conversationId, orderByActivityDescending, limit, this, _connection)
    }
  }

  public override fun getConversationsFlow(
    limit: Int,
    conversationId: UUID?,
    timestamp: Long,
    orderByActivityDescending: Boolean,
    isOlderThanTimestamp: Boolean,
  ): Flow<List<ConversationData>> {
    // This SQL is the same text as in getConversations, so change both together or the flow and
    // the one-shot query will return different rows.
    val _sql: String = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
    return createFlow(database, true, arrayOf("DatabaseConversationParticipantCrossRef", "DatabaseParticipant",
        "DatabaseChoiceListCrossRef", "DatabaseChoiceListValue", "DatabaseDorveNoField",
        "DatabaseConversationEntryParticipantCrossRef", "DatabaseAttachment", "DatabaseOptionItem",
        "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions",
        "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef",
        "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection",
        "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue",
        "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseCitedReference",
        "DatabaseCitedInlineMetadata", "DatabaseCitedDetails", "DatabaseCitation", "DatabaseMessage",
        "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries",
        "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseValsaRex", "DatabaseUnknownEntry",
        "DatabaseConversationEntry", "DatabaseActiveParticipant", "DatabaseUnreadMessageConversationEntries",
        "DatabaseConversation")) { _connection ->
      queryConversations(_sql, isOlderThanTimestamp, timestamp, conversationId, orderByActivityDescending, limit, this, _connection)
    }
  }

  public override suspend fun updateLastActivityTimestamp(conversationId: UUID, lastActivityTimestamp: Long): Int {
    // The guard lastActivityTimestamp < ? lets the timestamp only move forward. An equal or older
    // value, or an unknown conversationId, updates no rows. For example, a stored 100 changes for
    // 150 but not for 100 or 90.
    val _sql: String = "\n        UPDATE DatabaseConversation SET lastActivityTimestamp = ?\n        WHERE identifier = ? AND lastActivityTimestamp < ?\n    "
    return performSuspending(database, false, true) { _connection ->
      performUpdateLastActivityTimestamp(_sql, lastActivityTimestamp, conversationId, _connection)
    }
  }

  public override suspend fun updateInboundHighWatermark(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int =
      performSuspending(database, false, true) { _connection ->
        performUpdateInboundHighWatermark(this, conversationInboundHighWatermarkUpdate, _connection)
      }

  public override suspend fun updateOutboundHighWatermark(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int =
      performSuspending(database, false, true) { _connection ->
        performUpdateOutboundHighWatermark(this, conversationOutboundHighWatermarkUpdate, _connection)
      }

  public override suspend fun insertConversation(obj: ConversationRecord): Long =
      performSuspending(database, false, true) { _connection ->
        performInsertConversation(this, obj, _connection)
      }

  public override suspend fun updateConversation(obj: ConversationRecord): Int =
      performSuspending(database, false, true) { _connection ->
        performUpdateConversation(this, obj, _connection)
      }

  public companion object {
    public fun emptyRelationList(): List<KClass<*>> = emptyList()
  }
}
