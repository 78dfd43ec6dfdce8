/*
 * Reads and writes conversation rows in a Room database and rebuilds each conversation with its
 * full tree of related rows: participants, pre-chat fields, watermark and last-activity entries,
 * and each entry's sender, messages, forms, carousels, citations, routing results and streaming
 * tokens. The public suspend methods run their work on a connection through performSuspending, and
 * readListAsFlow re-runs the same query whenever a listed table changes. Each read steps a parent
 * statement once to collect keys into maps with empty placeholder values, resets it, calls one
 * loader per relation to fill those maps, then steps again to build the composite objects. Loaders
 * repeat this pattern for their own nested relations and split key sets above 999 into batches.
 * Private converters turn stored enum names back into enums and throw IllegalArgumentException on
 * any name they do not list, which aborts the whole read.
 */
package app.chat.database

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import app.chat.convert.MessageFormatMapper
import app.citations.entities.CitationEntity
import app.chat.entity.AttachmentEntity
import app.chat.entity.Carousel
import app.chat.entity.RichLinkEntity as CarouselRecord
import app.chat.entity.EntryEntity
import app.chat.entity.WebViewEntity
import app.chat.entity.ConversationRecord
import app.conversation.model.ConversationEntry2
import app.conversation.model.DatabaseMessageWithRelated
import app.formresult.FormResultContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import form.DatabaseFormInputsWithRelated as FormInputsWithSections
import kotlin.reflect.KClass
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.convertByteToUUID
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import app.chat.entity.CarouselEntity
import app.chat.entity.ItemRecord
import app.chat.entity.Participant2
import app.chat.entity.ParticipantWrapperData
import app.chat.entity.ParticipantRefData
import java.util.UUID
import app.dorveno.db.DatabaseChoiceListValue
import app.dorveno.db.DatabaseDorveNoFieldWithChoiceList
import app.citations.entities.Citation as DatabaseCitation
import app.citations.entities.CitationEntity as DatabaseCitationWithRelated
import app.citations.entities.CitedDetails as DatabaseCitedDetails
import app.citations.entities.CitedDetailsWithRelated as DatabaseCitedDetailsWithRelated
import app.citations.entities.CitedInlineMetadata as DatabaseCitedInlineMetadata
import app.citations.entities.CitedReference as DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import app.formresult.FormRecordItem
import database.DatabaseEntryBase as DatabaseParticipantMenu
import database.DatabaseParticipantMenuWithRelated
import chat.dorveno.database.DatabaseDorveNoField
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import database.DatabaseRoutingResult
import database.DatabaseRoutingWorkResult
import app.chat.entity.UnknownEntry as EntryPayloadDetail
import database.DatabaseEntriesWithRelated as EntryPayloadItem
import app.chat.entity.EntryEntity as SelectOption
import app.chat.entity.ConversationEntryError
import app.chat.entity.ClientMenuEntryData as ConversationEntryWithRelated
import app.chat.entity.ConversationEntryData as DatabaseConversationEntry
import app.chat.entity.Participant2 as EntrySender
import form.FormInput
import app.valsarex.ValsaRexRecord
import app.chat.convert.ConversationEntryStatusMapper
import app.chat.entity.ClientMenuEntryData
import app.chat.entity.ConversationEntryData
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexValidationResult
import database.DatabaseEntriesWithRelated
import app.chat.entity.UnknownEntry
import form.FormSection
import form.DatabaseSingleInputSectionWithRelated as FormSectionWithRelated
import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import app.chat.convert.StringMapJsonMapper
import app.chat.convert.UriMapper
import database.DatabaseEntry
import androidx.room.util.recursiveFetchHashMap
import form.FormInput.TextInput as DatabaseTextInput
import form.FormHeader
import app.formresult.FormErrorItem
import app.formresult.FormResultItem
import com.salesforce.android.smi.network.`data`.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import androidx.room.util.convertUUIDToByte
import app.chat.entity.ConversationData
import app.chat.entity.EntryEntity as FormOptionItemEntity
import form.FormInputSelection
import form.FormInputValue
import chat.dorveno.database.DatabaseTermsAndConditions
import app.chat.convert.DorveNoErrorTypeMapper
import app.conversation.model.ConversationEntry2 as DatabaseMessage
import app.chat.entity.AttachmentEntity as ChoicesResponseEntity
import app.chat.entity.ItemRecord as ItemWithInteractions
import app.chat.entity.ItemWithInteractionsEntity
import app.chat.entity.EntryEntity as OptionItemEntity
import app.chat.entity.RichLinkEntity
import androidx.room.util.performSuspending
import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

/**
 * Every query and update runs on a connection from the given database. The loaders keep no state
 * between calls: each builds its own local key maps, so one read cannot see another's partial
 * results. The conversation readers receive this instance as their dao argument and call the
 * loaders through it.
 */
class ConversationEntryDaoImpl2(private val database: RoomDatabase) : ConversationDao() {
  /**
   * Writes ConversationRecord rows for insert and insertAll, which return the row ids this adapter
   * reports: one id from insertAndReturnId, or a list with one id per entity, in input order, from
   * insertAndReturnIdsList.
   */
  private val entryInsertionAdapter: EntityInsertAdapter<ConversationRecord> = ConversationInsert()

  private val entryUpdateAdapter: EntityDeleteOrUpdateAdapter<ConversationRecord> = ConversationDelete()

  /**
   * Applies update(entity) through performUpdateConversation; the Int it returns is the
   * changed-row count that the public update passes back unchanged.
   */
  private val entryUpdateAdapter2: EntityDeleteOrUpdateAdapter<ConversationRecord> = ConversationUpdate()

  /**
   * Handles ConversationInboundHighWatermarkUpdate values for updateInboundWatermark; despite the
   * field's name, the code uses it for nothing else.
   */
  private val formResultAdapter: EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate> = ConversationInboundWatermarkUpdate()

  /**
   * Handles ConversationOutboundHighWatermarkUpdate values for updateOutboundWatermark; the code
   * uses it for nothing else.
   */
  private val carouselDeletionAdapter: EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate> = ConversationOutboundWatermarkUpdate()

  /**
   * Decodes the errorType column of pre-chat field rows in loadRelatedDatabaseDorveNoFields.
   * Matching is exact and case-sensitive, so "emailformat" or an empty string reaches the else
   * branch and throws. The terms-and-conditions errorType in the conversation readers is decoded
   * by DorveNoErrorTypeMapper.fromName instead.
   */
  private fun toDorveNoErrorType(_value: String): PreChatErrorType = when (_value) {
    "EmailFormat" -> PreChatErrorType.EmailFormat
    "None" -> PreChatErrorType.None
    "PhoneFormat" -> PreChatErrorType.PhoneFormat
    "NumberFormat" -> PreChatErrorType.NumberFormat
    "RequiresTermsAccepted" -> PreChatErrorType.RequiresTermsAccepted
    "MaxLength" -> PreChatErrorType.MaxLength
    "RequiredField" -> PreChatErrorType.RequiredField
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadMessagesWithRelatedChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, DatabaseMessageWithRelated?>,
  ) {
    loadMessageEntries(_connection, _tmpMap)
  }

  /**
   * Passes the update to the inbound watermark adapter on a connection that the public overload
   * has already opened inside a write transaction; the returned count is whatever the adapter
   * reports.
   */
  private fun updateInboundWatermark(
    update: ConversationInboundHighWatermarkUpdate,
    _connection: SQLiteConnection,
  ): Int = formResultAdapter.handle(_connection, update)

  /**
   * Decodes the type column of pre-chat field rows; an unlisted name throws and fails the whole
   * field load for that batch of conversations.
   */
  private fun toDorveNoFieldType(_value: String): PreChatFieldType = when (_value) {
    "Number" -> PreChatFieldType.Number
    "ChoiceList" -> PreChatFieldType.ChoiceList
    "Text" -> PreChatFieldType.Text
    "Email" -> PreChatFieldType.Email
    "Phone" -> PreChatFieldType.Phone
    "Checkbox" -> PreChatFieldType.Checkbox
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills _map, whose keys are message ids that other messages reply to. A message whose
   * inReplyToMessageId equals a key is stored under that key with all its relations. Keys with no
   * replying message keep their null value. If two messages reply to the same id, the row stepped
   * later overwrites the earlier one, so only one reply survives per key.
   */
  private fun loadMessageEntries(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, DatabaseMessageWithRelated?>,
  ) {
    // With no keys there is nothing to bind, so no statement is prepared and every value stays as
    // the caller left it.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in smaller batches
    if (_map.size > 999) {
      // false marks the values as single objects rather than lists, so the chunking helper copies
      // each filled batch back into _map. Each batch holds at most 999 keys and reaches the query
      // below through loadMessageEntriesChunk.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        loadMessageEntriesChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Column order matters: the second pass reads entryId at 0, messageType at 1, formatType at 2,
    // text at 3, inReplyToMessageId at 4, messageReason at 5 and identifier at 6 by position. Only
    // the key column is also found by name.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
    val _inputSize = _map.size
    // Adds one comma-separated "?" per key, so three keys give "IN (?,?,?)" and the bind loop
    // below has to bind exactly that many values.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    // SQLite parameter numbers start at 1. The keys are bound in the map's iteration order;
    // because IN ignores order, only the count has to match the placeholders.
    var _argIndex = 1
    val _stmt = _connection.prepare(_sql)
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the statement has no inReplyToMessageId column, the method returns with every value
      // still null. The finally block still closes the statement.
      val _columnIndexOfInReplyToMessageId = getColumnIndex(_stmt, "inReplyToMessageId")
      if (_columnIndexOfInReplyToMessageId == -1) {
        return
      }
      // These relation maps are keyed by the found message's own entryId (column 0), not by the
      // replied-to id. List-valued maps get an empty list in the first pass so that getValue in
      // the second pass always finds a value, even for a message with no related rows.
      val _collectionAttachment = ArrayMap<String, AttachmentEntity?>()
      val _collectionItems = ArrayMap<String, MutableList<EntryEntity>>()
      val _collectionChoices = ArrayMap<String, MutableList<EntryEntity>>()
      val _collectionCarousel = ArrayMap<String, Carousel?>()
      val _collectionRichLink = ArrayMap<String, CarouselRecord?>()
      val _collectionWebView = ArrayMap<String, WebViewEntity?>()
      val _collectionFormInputs = ArrayMap<String, FormInputsWithSections?>()
      val _collectionFormResponse = ArrayMap<String, FormResultContent?>()
      val _collectionCitations = ArrayMap<String, MutableList<CitationEntity>>()
      // First pass collects the entry ids whose relations have to be loaded
      while (_stmt.step()) {
        // Column 0 is the replying message's entryId. Every relation is looked up by that id,
        // while the finished object is stored in _map under the replied-to id read later from
        // column 4.
        val _tmpValue: String = _stmt.getText(0)
        _collectionAttachment.put(_stmt.getText(0), null)
        if (!_collectionItems.containsKey(_tmpValue)) {
          _collectionItems.put(_tmpValue, ArrayList())
        }
        if (!_collectionChoices.containsKey(_tmpValue)) {
          _collectionChoices.put(_tmpValue, ArrayList())
        }
        _collectionCarousel.put(_stmt.getText(0), null)
        _collectionRichLink.put(_stmt.getText(0), null)
        _collectionWebView.put(_stmt.getText(0), null)
        _collectionFormInputs.put(_stmt.getText(0), null)
        _collectionFormResponse.put(_stmt.getText(0), null)
        if (!_collectionCitations.containsKey(_tmpValue)) {
          _collectionCitations.put(_tmpValue, ArrayList())
        }
      }
      // Rewinds the statement so the same query with the same bound keys can be stepped a second
      // time. The loaders below prepare their own statements on the same connection, so this
      // result set must be rewound rather than left open at its end.
      _stmt.reset()
      // Each loader fills only its own map, so their order among themselves does not matter. All
      // of them must finish before the second pass, which reads the filled maps.
      loadAttachmentsByEntry(_connection, _collectionAttachment)
      loadOptionItemsByParent(_connection, _collectionItems)
      loadChoiceOptions(_connection, _collectionChoices)
      loadCarousels(_connection, _collectionCarousel)
      loadRelatedRichLinks(_connection, _collectionRichLink)
      loadWebViews(_connection, _collectionWebView)
      loadFormInputs(_connection, _collectionFormInputs)
      loadFormResponses(_connection, _collectionFormResponse)
      loadRelatedCitations(_connection, _collectionCitations)
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfInReplyToMessageId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfInReplyToMessageId)
        }
        val _tmpKey_1: String? = _tmpKey
        if (_tmpKey_1 != null && _map.containsKey(_tmpKey_1)) {
          val _tmpMsg: ConversationEntry2
          val _tmpEntryId: String = _stmt.getText(0)
          // Unknown stored names for message type or format type throw here, so one bad row aborts
          // loading every message in this batch.
          val _tmpEntryType: Message.ConversationEntryMessageType = toConversationEntryMessageType(_stmt.getText(1))
          val _tmpFormatType: MessageFormat.FormatType = MessageFormatMapper.parseFormatType(_stmt.getText(2))
          val _tmpText: String?
          if (_stmt.isNull(3)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(3)
          }
          val _tmpInReplyToMessageId: String?
          if (_stmt.isNull(4)) {
            _tmpInReplyToMessageId = null
          } else {
            _tmpInReplyToMessageId = _stmt.getText(4)
          }
          // messageReason is optional. Only a non-null column goes through toMessageReason, which
          // accepts just two names and throws on anything else.
          val _tmpReason: MessageReason?
          if (_stmt.isNull(5)) {
            _tmpReason = null
          } else {
            _tmpReason = toMessageReason(_stmt.getText(5))
          }
          val _tmpIdentifier: String = _stmt.getText(6)
          _tmpMsg = ConversationEntry2(_tmpEntryId, _tmpEntryType, _tmpFormatType, _tmpText, _tmpInReplyToMessageId, _tmpReason, _tmpIdentifier)
          // get gives null when no attachment row was found. The list relations use getValue,
          // which cannot miss because the first pass created every list.
          val _tmpAttachment: AttachmentEntity? = _collectionAttachment.get(_stmt.getText(0))
          val _tmpItemsCollection: MutableList<EntryEntity> = _collectionItems.getValue(_stmt.getText(0))
          val _tmpChoicesCollection: MutableList<EntryEntity> = _collectionChoices.getValue(_stmt.getText(0))
          val _tmpCarouselCollection: Carousel? = _collectionCarousel.get(_stmt.getText(0))
          val _tmpRichLinkCollection: CarouselRecord? = _collectionRichLink.get(_stmt.getText(0))
          val _tmpWebViewCollection: WebViewEntity? = _collectionWebView.get(_stmt.getText(0))
          val _tmpFormInputsCollection: FormInputsWithSections? = _collectionFormInputs.get(_stmt.getText(0))
          val _tmpFormResponseCollection: FormResultContent? = _collectionFormResponse.get(_stmt.getText(0))
          val _tmpCitationCollection: MutableList<CitationEntity> = _collectionCitations.getValue(_stmt.getText(0))
          // put replaces the placeholder. A second message replying to the same id replaces this
          // one again, so the last matching row wins.
          _map.put(_tmpKey_1, DatabaseMessageWithRelated(_tmpMsg, _tmpAttachment, _tmpItemsCollection, _tmpChoicesCollection, _tmpCarouselCollection, _tmpRichLinkCollection, _tmpWebViewCollection, _tmpFormInputsCollection, _tmpFormResponseCollection, _tmpCitationCollection))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Passes the update to the outbound watermark adapter on a connection that is already inside a
   * write transaction.
   */
  private fun updateOutboundWatermark(
    update: ConversationOutboundHighWatermarkUpdate,
    _connection: SQLiteConnection,
  ): Int = carouselDeletionAdapter.handle(_connection, update)

  /**
   * Decodes failureType for fetchRoutingResults; any name outside the five listed throws.
   */
  private fun toRoutingFailureType(_value: String): RoutingFailureType = when (_value) {
    "Cancelled" -> RoutingFailureType.Cancelled
    "SubmissionError" -> RoutingFailureType.SubmissionError
    "RoutingError" -> RoutingFailureType.RoutingError
    "None" -> RoutingFailureType.None
    "Unknown" -> RoutingFailureType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Callback for one batch of at most 999 keys. Re-entering loadMessageEntries with a batch that
   * small skips the split branch and runs the query directly.
   */
  private fun loadMessageEntriesChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, DatabaseMessageWithRelated?>,
  ) {
    loadMessageEntries(_connection, _tmpMap)
  }

  /**
   * Decodes routingType for fetchRoutingResults; an unlisted name throws.
   */
  private fun toRoutingType(_value: String): RoutingType = when (_value) {
    "Conference" -> RoutingType.Conference
    "Initial" -> RoutingType.Initial
    "Transfer" -> RoutingType.Transfer
    "Unknown" -> RoutingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends option rows to the list whose key equals the row's parentId. Callers must create each
   * list beforehand, because rows for keys without a list are dropped. Rows are appended in
   * statement order; the query has no ORDER BY, so sortId is stored but not used to sort. Used for
   * message items and for participant-menu options.
   */
  private fun loadOptionItemsByParent(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // true because the values are lists filled in place, so nothing has to be copied back from a
      // batch.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        loadOptionItemsByParentChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (")
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt = _connection.prepare(_sql)
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Found by name only to detect a missing column. Its value equals the fixed index 5 used
      // below for the same parentId column.
      val _parentColumnIndex = getColumnIndex(_stmt, "parentId")
      if (_parentColumnIndex == -1) {
        return
      }
      // Fixed positions follow the SELECT list: optionId 0, title 1, type 2, sortId 3, optionValue
      // 4, parentId 5.
      val _columnIndexOfTitle = 1
      val _columnIndexOfType = 2
      val _columnIndexOfSortId = 3
      val _columnIndexOfOptionValue = 4
      val _columnIndexOfParentId = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_parentColumnIndex)
        // null means the row's parent was not requested; such a row is skipped without building an
        // object.
        val _tmpValue: MutableList<EntryEntity>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _item: EntryEntity
          val _tmpOptionId: String = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: MessageFormat.FormatType = MessageFormatMapper.parseFormatType(_stmt.getText(_columnIndexOfType))
          // sortId is read as a 64-bit integer and narrowed with toInt, so a stored value outside
          // the Int range wraps around instead of failing.
          val _tmpSortId: Int = _stmt.getLong(_columnIndexOfSortId).toInt()
          val _tmpValue_1: String?
          if (_stmt.isNull(_columnIndexOfOptionValue)) {
            _tmpValue_1 = null
          } else {
            _tmpValue_1 = _stmt.getText(_columnIndexOfOptionValue)
          }
          val _tmpParentId: String = _stmt.getText(_columnIndexOfParentId)
          _item = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue_1, _tmpParentId)
          _tmpValue.add(_item)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Decodes workType for fetchRoutingWorkResults; unlisted names throw.
   */
  private fun toRoutingWorkType(_value: String): RoutingWorkType = when (_value) {
    "Accepted" -> RoutingWorkType.Accepted
    "Cancelled" -> RoutingWorkType.Cancelled
    "TransferError" -> RoutingWorkType.TransferError
    "Transferred" -> RoutingWorkType.Transferred
    "Assigned" -> RoutingWorkType.Assigned
    "Declined" -> RoutingWorkType.Declined
    "Unknown" -> RoutingWorkType.Unknown
    "Closed" -> RoutingWorkType.Closed
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Batch callback for loadOptionItemsByParent. Each batch has at most 999 keys, so the nested
   * call runs its query directly.
   */
  private fun loadOptionItemsByParentChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    loadOptionItemsByParent(_connection, _tmpMap)
  }

  /**
   * Only "SingleInputSection" is accepted, so any other sectionType value makes the section load
   * throw.
   */
  private fun toSectionType(_value: String): InputSection.SectionType = when (_value) {
    "SingleInputSection" -> InputSection.SectionType.SingleInputSection
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Collects the options linked to each entry through DatabaseChoicesResponse junction rows,
   * joined on optionId, and appends them to that entry's list. Keys come from the junction's
   * entryId, so one option linked twice to the same entry appears twice in its list.
   */
  private fun loadChoiceOptions(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        loadChoiceOptionsChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (")
    val _inputSize = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt = _connection.prepare(_sql)
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column 6 is the junction's entryId, the last selected column; it decides which entry's
      // list receives the option, not the option's own parentId at column 5.
      val _itemKeyIndex = 6
      val _columnIndexOfTitle = 1
      val _columnIndexOfType = 2
      val _columnIndexOfSortId = 3
      val _columnIndexOfOptionValue = 4
      val _columnIndexOfParentId = 5
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpValue: MutableList<EntryEntity>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _item_1: EntryEntity
          val _tmpOptionId: String = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: MessageFormat.FormatType = MessageFormatMapper.parseFormatType(_stmt.getText(_columnIndexOfType))
          val _tmpSortId: Int = _stmt.getLong(_columnIndexOfSortId).toInt()
          val _tmpValue_1: String?
          if (_stmt.isNull(_columnIndexOfOptionValue)) {
            _tmpValue_1 = null
          } else {
            _tmpValue_1 = _stmt.getText(_columnIndexOfOptionValue)
          }
          val _tmpParentId: String = _stmt.getText(_columnIndexOfParentId)
          _item_1 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue_1, _tmpParentId)
          _tmpValue.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Decodes tokenType of streaming token rows; only the two listed names are accepted.
   */
  private fun toValsaRexType(_value: String): ValsaRexType = when (_value) {
    "ValsaRexValidation" -> ValsaRexType.ValsaRexValidation
    "MessageValsaRex" -> ValsaRexType.MessageValsaRex
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Batch callback for loadChoiceOptions, re-entered with at most 999 keys.
   */
  private fun loadChoiceOptionsChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    loadChoiceOptions(_connection, _tmpMap)
  }

  /**
   * Decodes textContentType of text inputs. loadTextInputs calls it only for a non-null column, so
   * a null column yields a null content type, while an unlisted name throws.
   */
  private fun toTextContentType(_value: String): Input.TextInput.TextContentType = when (_value) {
    "FullStreetAddress" -> Input.TextInput.TextContentType.FullStreetAddress
    "CreditCardNumber" -> Input.TextInput.TextContentType.CreditCardNumber
    "JobTitle" -> Input.TextInput.TextContentType.JobTitle
    "FamilyName" -> Input.TextInput.TextContentType.FamilyName
    "AddressCityAndState" -> Input.TextInput.TextContentType.AddressCityAndState
    "EmailAddress" -> Input.TextInput.TextContentType.EmailAddress
    "GivenName" -> Input.TextInput.TextContentType.GivenName
    "PostalCode" -> Input.TextInput.TextContentType.PostalCode
    "OneTimeCode" -> Input.TextInput.TextContentType.OneTimeCode
    "Username" -> Input.TextInput.TextContentType.Username
    "NewPassword" -> Input.TextInput.TextContentType.NewPassword
    "TelephoneNumber" -> Input.TextInput.TextContentType.TelephoneNumber
    "URL" -> Input.TextInput.TextContentType.URL
    "Name" -> Input.TextInput.TextContentType.Name
    "Nickname" -> Input.TextInput.TextContentType.Nickname
    "CountryName" -> Input.TextInput.TextContentType.CountryName
    "AddressCity" -> Input.TextInput.TextContentType.AddressCity
    "AddressState" -> Input.TextInput.TextContentType.AddressState
    "Sublocality" -> Input.TextInput.TextContentType.Sublocality
    "NamePrefix" -> Input.TextInput.TextContentType.NamePrefix
    "MiddleName" -> Input.TextInput.TextContentType.MiddleName
    "NameSuffix" -> Input.TextInput.TextContentType.NameSuffix
    "Password" -> Input.TextInput.TextContentType.Password
    "OrganizationName" -> Input.TextInput.TextContentType.OrganizationName
    "Location" -> Input.TextInput.TextContentType.Location
    "StreetAddressLine1" -> Input.TextInput.TextContentType.StreetAddressLine1
    "StreetAddressLine2" -> Input.TextInput.TextContentType.StreetAddressLine2
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Keys are item ids. The junction is joined to options on parentId, so every option whose
   * parentId equals the junction row's parentId is attached to that item, and one item can receive
   * the options of several parents.
   */
  private fun loadItemOptions(
    _connection: SQLiteConnection,
    _map: LongSparseArray<MutableList<EntryEntity>>,
  ) {
    if (
      _map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // Same batching as the ArrayMap loaders, here for long keys; true because the lists are
      // filled in place.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        loadItemOptionsChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt = _connection.prepare(_sql)
    val _size = _map.size()
    // LongSparseArray is iterated by index, and keyAt returns keys in ascending numeric order, so
    // placeholders are bound in that order.
    for (i in 0 until _size) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex = 6
      val _columnIndexOfTitle = 1
      val _columnIndexOfType = 2
      val _columnIndexOfSortId = 3
      val _columnIndexOfOptionValue = 4
      val _columnIndexOfParentId = 5
      while (_stmt.step()) {
        // The junction's itemId at column 6 chooses the receiving list; a row whose item id was
        // not requested is skipped.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpValue: MutableList<EntryEntity>? = _map.get(_tmpKey)
        if (_tmpValue != null) {
          val _item_2: EntryEntity
          val _tmpOptionId: String = _stmt.getText(0)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: MessageFormat.FormatType = MessageFormatMapper.parseFormatType(_stmt.getText(_columnIndexOfType))
          val _tmpSortId: Int = _stmt.getLong(_columnIndexOfSortId).toInt()
          val _tmpValue_1: String?
          if (_stmt.isNull(_columnIndexOfOptionValue)) {
            _tmpValue_1 = null
          } else {
            _tmpValue_1 = _stmt.getText(_columnIndexOfOptionValue)
          }
          val _tmpParentId: String = _stmt.getText(_columnIndexOfParentId)
          _item_2 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue_1, _tmpParentId)
          _tmpValue.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Decodes textInputType; only "Singleline" and "Multiline" are accepted, and a null column never
   * reaches this converter.
   */
  private fun toTextInputType(_value: String): Input.TextInput.TextInputType = when (_value) {
    "Singleline" -> Input.TextInput.TextInputType.Singleline
    "Multiline" -> Input.TextInput.TextInputType.Multiline
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Batch callback for loadItemOptions with at most 999 keys.
   */
  private fun loadItemOptionsChunk(
    _connection: SQLiteConnection,
    _tmpMap: LongSparseArray<MutableList<EntryEntity>>,
  ) {
    loadItemOptions(_connection, _tmpMap)
  }

  /**
   * Decodes keyboardType of text inputs; a null column is mapped to null by the caller before this
   * converter is reached.
   */
  private fun toTextKeyboardType(_value: String): Input.TextInput.TextKeyboardType = when (_value) {
    "PhonePad" -> Input.TextInput.TextKeyboardType.PhonePad
    "Default" -> Input.TextInput.TextKeyboardType.Default
    "EmailAddress" -> Input.TextInput.TextKeyboardType.EmailAddress
    "NumbersAndPunctuation" -> Input.TextInput.TextKeyboardType.NumbersAndPunctuation
    "NumberPad" -> Input.TextInput.TextKeyboardType.NumberPad
    "NamePhonePad" -> Input.TextInput.TextKeyboardType.NamePhonePad
    "URL" -> Input.TextInput.TextKeyboardType.URL
    "DecimalPad" -> Input.TextInput.TextKeyboardType.DecimalPad
    "Twitter" -> Input.TextInput.TextKeyboardType.Twitter
    "WebSearch" -> Input.TextInput.TextKeyboardType.WebSearch
    "AsciiCapable" -> Input.TextInput.TextKeyboardType.AsciiCapable
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Both functions return empty lists, so no relation classes or extra type converters are
   * reported for this DAO.
   */
  public companion object {
    public fun emptyRelationList(): List<KClass<*>> = emptyList()

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }


  // from ConversationEntryDaoImpl2.2
  private fun loadFormOptionItemsBySection(_connection: SQLiteConnection,
      map: LongSparseArray<MutableList<EntryEntity>>) {
    // Appends to each section id's list the options reached through
    // DatabaseFormOptionItemCrossRef, joined on parentId. fetchSelectInputs is the caller and keys
    // its map by parentSectionId, so a select input gets every option whose parentId matches one
    // of its section's junction rows.
    if (map.isEmpty()) {
      return
    }
    // SQLite allows at most 999 bound parameters, so larger key sets are fetched in chunks.
    if (map.size() > 999) {
      // The batch callback is this method itself. A batch of at most 999 keys passes the size
      // check and runs the query.
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        loadFormOptionItemsBySection(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,")
    _stringBuilder.append("`DatabaseOptionItem`.`title` AS `title`,")
    _stringBuilder.append("`DatabaseOptionItem`.`type` AS `type`,")
    _stringBuilder.append("`DatabaseOptionItem`.`sortId` AS `sortId`,")
    _stringBuilder.append("`DatabaseOptionItem`.`optionValue` AS `optionValue`,")
    _stringBuilder.append("`DatabaseOptionItem`.`parentId` AS `parentId`,")
    _stringBuilder.append("_junction.`parentSectionId`")
    _stringBuilder.append(" FROM `DatabaseFormOptionItemCrossRef` AS _junction")
    _stringBuilder.append(" INNER JOIN `DatabaseOptionItem`")
    _stringBuilder.append(" ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`)")
    _stringBuilder.append(" WHERE _junction.`parentSectionId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared before binding. If prepare throws, the try block below is never
    // entered, so there is nothing to close.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = map.size()
    for (_i in 0 until _mapSize) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction key is the last selected column.
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        // The key is the junction's parentSectionId, not the option's parentId at column 5.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<EntryEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: EntryEntity
          val _tmp: String
          _tmp = _stmt.getText(0)
          val _tmp_1: String?
          if (_stmt.isNull(1)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(1)
          }
          val _tmp_2: MessageFormat.FormatType
          _tmp_2 = MessageFormatMapper.parseFormatType(_stmt.getText(2))
          val _tmp_3: Int
          // sortId narrowed to Int; values beyond the Int range wrap.
          _tmp_3 = _stmt.getLong(3).toInt()
          val _tmp_4: String?
          if (_stmt.isNull(4)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(4)
          }
          val _tmp_5: String
          _tmp_5 = _stmt.getText(5)
          _item_1 = EntryEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun toValueType(__value: String): Value.ValueType {
    // Decodes the valueType column of input values. loadInputValues calls it only for non-null
    // columns, so a null value type stays null, while an unlisted name throws.
    val _result: Value.ValueType
    when (__value) {
      "DateTimeValue" -> {
        _result = Value.ValueType.DateTimeValue
      }

      "UrlValue" -> {
        _result = Value.ValueType.UrlValue
      }

      "IntegerValue" -> {
        _result = Value.ValueType.IntegerValue
      }

      "DoubleValue" -> {
        _result = Value.ValueType.DoubleValue
      }

      "TextValue" -> {
        _result = Value.ValueType.TextValue
      }

      "DateValue" -> {
        _result = Value.ValueType.DateValue
      }

      else -> {
        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
      }
    }
    return _result
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadActiveParticipants(_connection: SQLiteConnection,
      map: ArrayMap<ByteArrayWrapper, MutableList<ParticipantRefData>>) {
    // The keys wrap conversation UUID bytes. A raw ByteArray compares by identity, so the
    // wrapper's content-based equality is what lets a blob read back from a row find the key built
    // by the caller.
    val _keySet: Set<ByteArrayWrapper> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        loadActiveParticipants(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `conversationId`,`subject`,`entryId` FROM `DatabaseActiveParticipant` WHERE `conversationId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: ByteArrayWrapper in _keySet) {
      // The wrapped array is bound as a blob, so the comparison in SQL is byte by byte against the
      // stored conversationId.
      _stmt.bindBlob(_argIndex, _item.array)
      _argIndex++
    }
    try {
      val _cursorIndexOfConversationId: Int = getColumnIndex(_stmt, "conversationId")
      if (_cursorIndexOfConversationId == -1) {
        return
      }
      val _itemKeyIndex: Int = _cursorIndexOfConversationId
      while (_stmt.step()) {
        // A new wrapper is built from each row's blob; the lookup succeeds because equal contents
        // compare equal, even though the array object differs from the key's.
        val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex))
        val _tmpRelation: MutableList<ParticipantRefData>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ParticipantRefData
          val _tmpConversationId: UUID
          // Column 0 holds the same bytes as the key column and is decoded back into a UUID for
          // the record.
          _tmpConversationId = convertByteToUUID(_stmt.getBlob(0))
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(1)
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(2)
          _item_1 = ParticipantRefData(_tmpConversationId, _tmpSubject, _tmpEntryId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadFormOptionItemsBySelection(_connection: SQLiteConnection,
      map: LongSparseArray<MutableList<EntryEntity>>) {
    // Keys are input-value ids. DatabaseFormOptionItemSelectionCrossRef rows link each id to
    // option ids, joined on optionId, so every linked option is appended once per junction row.
    // loadInputValues uses this to attach the selected options to each value.
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        loadFormOptionItemsBySelection(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,")
    _stringBuilder.append("`DatabaseOptionItem`.`title` AS `title`,")
    _stringBuilder.append("`DatabaseOptionItem`.`type` AS `type`,")
    _stringBuilder.append("`DatabaseOptionItem`.`sortId` AS `sortId`,")
    _stringBuilder.append("`DatabaseOptionItem`.`optionValue` AS `optionValue`,")
    _stringBuilder.append("`DatabaseOptionItem`.`parentId` AS `parentId`,")
    _stringBuilder.append("_junction.`id`")
    _stringBuilder.append(" FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction")
    _stringBuilder.append(" INNER JOIN `DatabaseOptionItem`")
    _stringBuilder.append(" ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`)")
    _stringBuilder.append(" WHERE _junction.`id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = map.size()
    for (_i in 0 until _mapSize) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column 6 is the junction id that identifies the input value.
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<EntryEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: EntryEntity
          val _tmp: String
          _tmp = _stmt.getText(0)
          val _tmp_1: String?
          if (_stmt.isNull(1)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(1)
          }
          val _tmp_2: MessageFormat.FormatType
          _tmp_2 = MessageFormatMapper.parseFormatType(_stmt.getText(2))
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(3).toInt()
          val _tmp_4: String?
          if (_stmt.isNull(4)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(4)
          }
          val _tmp_5: String
          _tmp_5 = _stmt.getText(5)
          _item_1 = EntryEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadAttachmentsByEntry(_connection: SQLiteConnection,
      map: ArrayMap<String, AttachmentEntity?>) {
    // Stores at most one attachment per entry id. When several attachment rows share a
    // parentEntryId, each later row replaces the earlier one, so only the last stepped survives.
    // Entries without a row keep null.
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { _tmpMap ->
        loadAttachmentsByEntry(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_cursorIndexOfParentEntryId == -1) {
        return
      }
      val _itemKeyIndex: Int = _cursorIndexOfParentEntryId
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // containsKey is needed rather than get, because requested keys still hold null
        // placeholders and get would return null both for those and for keys never requested.
        if (map.containsKey(_tmpKey)) {
          val _value: AttachmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(2)
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(4)
          _value = AttachmentEntity(_tmpId, _tmpName, _tmpMimeType, _tmpUrl, _tmpParentEntryId)
          // Replaces the placeholder; the caller reads it with get, so an entry with no attachment
          // comes back as null.
          map.put(_tmpKey, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadEntryParticipants(_connection: SQLiteConnection,
      map: ArrayMap<String, Participant2?>) {
    // Resolves each entry id to its sender through DatabaseConversationEntryParticipantCrossRef.
    // Callers treat a null sender as an error, so every entry read through them must have a
    // junction row and a matching participant row. If an entry links to several participants, the
    // last row stepped wins.
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { _tmpMap ->
        loadEntryParticipants(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,")
    _stringBuilder.append("`DatabaseParticipant`.`isLocal` AS `isLocal`,")
    _stringBuilder.append("`DatabaseParticipant`.`app` AS `app`,")
    _stringBuilder.append("`DatabaseParticipant`.`role` AS `role`,")
    _stringBuilder.append("`DatabaseParticipant`.`context` AS `context`,")
    _stringBuilder.append("`DatabaseParticipant`.`displayName` AS `displayName`,")
    _stringBuilder.append("_junction.`entryId`")
    _stringBuilder.append(" FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction")
    _stringBuilder.append(" INNER JOIN `DatabaseParticipant`")
    _stringBuilder.append(" ON (_junction.`subject` = `DatabaseParticipant`.`subject`)")
    _stringBuilder.append(" WHERE _junction.`entryId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column 6 is the junction's entryId, which picks the map key; the participant columns are 0
      // to 5.
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (map.containsKey(_tmpKey)) {
          val _value: Participant2
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          // Stored as an integer, so any nonzero value counts as true: 1 and 2 both give true,
          // only 0 gives false.
          _tmpIsLocal = _stmt.getLong(1).toInt() != 0
          val _tmpApp: String?
          if (_stmt.isNull(2)) {
            _tmpApp = null
          } else {
            _tmpApp = _stmt.getText(2)
          }
          val _tmpRole: String?
          if (_stmt.isNull(3)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(3)
          }
          val _tmpContext: String?
          if (_stmt.isNull(4)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(4)
          }
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(5)
          _value = Participant2(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext,
              _tmpDisplayName)
          // Overwrites any earlier participant found for the same entry.
          map.put(_tmpKey, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadAttachmentLists(_connection: SQLiteConnection,
      map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    // Same attachment query as loadAttachmentsByEntry, but every row is appended to the entry's
    // list instead of replacing a single value. loadCarousels uses it for the carousel's
    // attachment list.
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        loadAttachmentLists(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_cursorIndexOfParentEntryId == -1) {
        return
      }
      val _itemKeyIndex: Int = _cursorIndexOfParentEntryId
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(2)
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(4)
          _item_1 = AttachmentEntity(_tmpId, _tmpName, _tmpMimeType, _tmpUrl, _tmpParentEntryId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadConversationParticipants(_connection: SQLiteConnection,
      map: ArrayMap<ByteArrayWrapper, MutableList<ParticipantWrapperData>>) {
    // Gathers all participants of each conversation through
    // DatabaseConversationParticipantCrossRef, keyed by the conversation's identifier blob. Each
    // participant row is wrapped in ParticipantWrapperData before it is appended.
    val _keySet: Set<ByteArrayWrapper> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        loadConversationParticipants(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,")
    _stringBuilder.append("`DatabaseParticipant`.`isLocal` AS `isLocal`,")
    _stringBuilder.append("`DatabaseParticipant`.`app` AS `app`,")
    _stringBuilder.append("`DatabaseParticipant`.`role` AS `role`,")
    _stringBuilder.append("`DatabaseParticipant`.`context` AS `context`,")
    _stringBuilder.append("`DatabaseParticipant`.`displayName` AS `displayName`,")
    _stringBuilder.append("_junction.`identifier`")
    _stringBuilder.append(" FROM `DatabaseConversationParticipantCrossRef` AS _junction")
    _stringBuilder.append(" INNER JOIN `DatabaseParticipant`")
    _stringBuilder.append(" ON (_junction.`subject` = `DatabaseParticipant`.`subject`)")
    _stringBuilder.append(" WHERE _junction.`identifier` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: ByteArrayWrapper in _keySet) {
      _stmt.bindBlob(_argIndex, _item.array)
      _argIndex++
    }
    try {
      // Column 6 is the junction's identifier blob; it selects the receiving conversation list.
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex))
        val _tmpRelation: MutableList<ParticipantWrapperData>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ParticipantWrapperData
          val _tmp: Participant2
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          _tmpIsLocal = _stmt.getLong(1).toInt() != 0
          val _tmpApp: String?
          if (_stmt.isNull(2)) {
            _tmpApp = null
          } else {
            _tmpApp = _stmt.getText(2)
          }
          val _tmpRole: String?
          if (_stmt.isNull(3)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(3)
          }
          val _tmpContext: String?
          if (_stmt.isNull(4)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(4)
          }
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(5)
          _tmp = Participant2(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext,
              _tmpDisplayName)
          _item_1 = ParticipantWrapperData(_tmp)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadCarousels(_connection: SQLiteConnection, map: ArrayMap<String, Carousel?>) {
    // Builds one Carousel per entry id. The carousel row supplies only parentEntryId; its item and
    // attachment lists are loaded by that same id, so both relations are keyed by the entry rather
    // than by any carousel-specific id.
    val _keySet: Set<String> = map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { _tmpMap ->
        loadCarousels(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Only one column is selected, so the index found by name below is 0, the same column the
    // passes read by position.
    _stringBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _cursorIndexOfParentEntryId: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_cursorIndexOfParentEntryId == -1) {
        return
      }
      val _collectionItemRecord: ArrayMap<String, MutableList<ItemRecord>> =
          ArrayMap<String, MutableList<ItemRecord>>()
      val _collectionAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> =
          ArrayMap<String, MutableList<AttachmentEntity>>()
      // First pass collects the keys of the related lists, which are then loaded
      // before the second pass builds the carousels.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        if (!_collectionItemRecord.containsKey(_tmpKey)) {
          _collectionItemRecord.put(_tmpKey, mutableListOf<ItemRecord>())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionAttachmentEntity.containsKey(_tmpKey_1)) {
          _collectionAttachmentEntity.put(_tmpKey_1, mutableListOf<AttachmentEntity>())
        }
      }
      // Rewinds the carousel statement so it can be stepped again with the same bound keys once
      // the two list loaders have run on their own statements.
      _stmt.reset()
      // Both list maps must be filled before the second pass, which reads them with getValue and
      // relies on the lists created in the first pass.
      loadItemsWithInteractions(_connection, _collectionItemRecord)
      loadAttachmentLists(_connection, _collectionAttachmentEntity)
      val _itemKeyIndex: Int = _cursorIndexOfParentEntryId
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        if (map.containsKey(_tmpKey_2)) {
          val _value: Carousel
          val _tmpParentEntryId: String
          _tmpParentEntryId = _stmt.getText(0)
          val _tmpCarousel: CarouselEntity = CarouselEntity(_tmpParentEntryId)
          // getValue cannot miss for a stepped row; an entry with no items or attachments gets an
          // empty list, never null.
          val _tmpRelation: MutableList<ItemRecord> = _collectionItemRecord.getValue(_stmt.getText(0))
          val _tmpActions: MutableList<AttachmentEntity>
          val _key: String = _stmt.getText(0)
          _tmpActions = _collectionAttachmentEntity.getValue(_key)
          _value = Carousel(_tmpCarousel, _tmpRelation, _tmpActions)
          // A second carousel row for the same entry would replace this value, so one entry ends
          // up with one carousel.
          map.put(_tmpKey_2, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.2
  private fun loadUnitParticipants(_connection: SQLiteConnection,
      map: LongSparseArray<Participant2?>) {
    // Maps each unit id to a participant through DatabaseEntriesParticipantCrossRef.
    // loadEntriesWithParticipants treats a missing participant as an error. When one unit id links
    // to several participants, the last row stepped wins.
    if (map.isEmpty()) {
      return
    }
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        loadUnitParticipants(_connection, _tmpMap)
      }
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,")
    _stringBuilder.append("`DatabaseParticipant`.`isLocal` AS `isLocal`,")
    _stringBuilder.append("`DatabaseParticipant`.`app` AS `app`,")
    _stringBuilder.append("`DatabaseParticipant`.`role` AS `role`,")
    _stringBuilder.append("`DatabaseParticipant`.`context` AS `context`,")
    _stringBuilder.append("`DatabaseParticipant`.`displayName` AS `displayName`,")
    _stringBuilder.append("_junction.`unitId`")
    _stringBuilder.append(" FROM `DatabaseEntriesParticipantCrossRef` AS _junction")
    _stringBuilder.append(" INNER JOIN `DatabaseParticipant`")
    _stringBuilder.append(" ON (_junction.`subject` = `DatabaseParticipant`.`subject`)")
    _stringBuilder.append(" WHERE _junction.`unitId` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = map.size()
    for (_i in 0 until _mapSize) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Column 6 is the junction's unitId, read as a long to match the LongSparseArray keys.
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (map.containsKey(_tmpKey)) {
          val _value: Participant2
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          // Nonzero integers read as true, zero as false.
          _tmpIsLocal = _stmt.getLong(1).toInt() != 0
          val _tmpApp: String?
          if (_stmt.isNull(2)) {
            _tmpApp = null
          } else {
            _tmpApp = _stmt.getText(2)
          }
          val _tmpRole: String?
          if (_stmt.isNull(3)) {
            _tmpRole = null
          } else {
            _tmpRole = _stmt.getText(3)
          }
          val _tmpContext: String?
          if (_stmt.isNull(4)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(4)
          }
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(5)
          _value = Participant2(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext,
              _tmpDisplayName)
          // Replaces the null placeholder; with several rows for one unit only the last
          // participant remains.
          map.put(_tmpKey, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }



  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the choice list values of the given conversations through the choice list cross reference table.
     */
    private fun loadRelatedChoiceListValue(connection: SQLiteConnection,
                                           map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseChoiceListValue>>) {
        // The key that decides which list receives a row is the junction's conversationId at
        // column 7, not the value row's own conversationId at column 6. The two can differ, and
        // only the junction's decides placement.
        val _keySet: Set<ByteArrayWrapper> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) {
                loadRelatedChoiceListValue(connection, it)
            }
            return
        }
        // buildString passes its StringBuilder as this, so appendPlaceholders writes one "?" per
        // key straight into the query text.
        val _stmtQuery: String = buildString {
            append("SELECT `DatabaseChoiceListValue`.`order` AS `order`,`DatabaseChoiceListValue`.`choiceListValueName` AS `choiceListValueName`,`DatabaseChoiceListValue`.`choiceListValueId` AS `choiceListValueId`,`DatabaseChoiceListValue`.`isDefaultValue` AS `isDefaultValue`,`DatabaseChoiceListValue`.`label` AS `label`,`DatabaseChoiceListValue`.`choiceListId` AS `choiceListId`,`DatabaseChoiceListValue`.`conversationId` AS `conversationId`,_junction.`conversationId` FROM `DatabaseChoiceListCrossRef` AS _junction INNER JOIN `DatabaseChoiceListValue` ON (_junction.`choiceListId` = `DatabaseChoiceListValue`.`choiceListId`) WHERE _junction.`conversationId` IN (")
            appendPlaceholders(this, _keySet.size)
            append(")")
        }
        val _stmt: SQLiteStatement = connection.prepare(_stmtQuery)
        var _argIndex: Int = 1
        for (key in _keySet) {
            _stmt.bindBlob(_argIndex, key.array)
            _argIndex++
        }
        // use closes the statement on normal exit, on an exception and on an early return from
        // inside the block.
        _stmt.use {
            while (_stmt.step()) {
                // A fresh ByteArrayWrapper around the junction blob finds the caller's key by
                // content equality.
                val _tmpRelation: MutableList<DatabaseChoiceListValue>? = map[ByteArrayWrapper(_stmt.getBlob(7))]
                if (_tmpRelation != null) {
                    val _tmpOrder: Int = _stmt.getLong(0).toInt()
                    val _tmpChoiceListValueName: String = _stmt.getText(1)
                    val _tmpChoiceListValueId: String = _stmt.getText(2)
                    // isDefaultValue is stored as an integer; any nonzero value means true.
                    val _tmpIsDefaultValue: Boolean = _stmt.getLong(3).toInt() != 0
                    val _tmpLabel: String = _stmt.getText(4)
                    val _tmpChoiceListId: String = _stmt.getText(5)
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

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the participant menus and their option items for the given entries.
     */
    private fun loadRelatedParticipantMenus(connection: SQLiteConnection,
                                            map: ArrayMap<String, DatabaseParticipantMenuWithRelated?>) {
        // Stores one menu per entry id; the menu row carries nothing but its entryId. The menu's
        // options are the option rows whose parentId equals that entry id, loaded by
        // loadOptionItemsByParent. Entries with no menu row keep null, which
        // loadEntriesWithParticipants accepts.
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) {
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
            // A missing column returns early with every value null; use still closes the
            // statement.
            val _cursorIndexOfEntryId: Int = getColumnIndex(_stmt, "entryId")
            if (_cursorIndexOfEntryId == -1) {
                return
            }
            val _collectionOptionItems: ArrayMap<String, MutableList<EntryEntity>> = ArrayMap()
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(0)
                if (!_collectionOptionItems.containsKey(_tmpKey)) {
                    _collectionOptionItems.put(_tmpKey, ArrayList())
                }
            }
            _stmt.reset()
            // Option lists are keyed by the same entry id, so the first pass only has to copy
            // column 0 into a new map.
            loadOptionItemsByParent(connection, _collectionOptionItems)
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
                if (map.containsKey(_tmpKey)) {
                    val _item = DatabaseParticipantMenu(_stmt.getText(0))
                    val _tmpOptionItems: MutableList<EntryEntity> = _collectionOptionItems.getValue(_stmt.getText(0))
                    // Replaces the placeholder; a second menu row for the same entry would replace
                    // it again.
                    map.put(_tmpKey, DatabaseParticipantMenuWithRelated(_item, _tmpOptionItems))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the citations of the given entries together with their cited reference and cited details.
     */
    private fun loadRelatedCitations(connection: SQLiteConnection, map: ArrayMap<String, MutableList<DatabaseCitationWithRelated>>) {
        // Appends every citation of each entry id. A citation's cited reference and cited details
        // are keyed by the citation's numeric id at column 1, not by the entry id, so they are
        // gathered in separate long-keyed maps.
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) {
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
                // Both maps get a null placeholder per citation id; the single-value loaders then
                // replace the placeholders they find rows for.
                _collectionCitedReference.put(_stmt.getLong(1), null)
                _collectionCitedDetailsMap.put(_stmt.getLong(1), null)
            }
            _stmt.reset()
            // The cited details loader in turn loads inline metadata, so this call runs a third
            // level of queries before the second pass here.
            loadCitedReferences(connection, _collectionCitedReference)
            loadRelatedCitedDetails(connection, _collectionCitedDetailsMap)
            while (_stmt.step()) {
                val _tmpRelation: MutableList<DatabaseCitationWithRelated>? = map[_stmt.getText(_cursorIndexOfParentEntryId)]
                if (_tmpRelation != null) {
                    val _tmpParentEntryId: String = _stmt.getText(0)
                    val _tmpId: Long = _stmt.getLong(1)
                    val _item = DatabaseCitation(_tmpParentEntryId, _tmpId)
                    val _tmpCitedReference: DatabaseCitedReference? = _collectionCitedReference.get(_stmt.getLong(1))
                    // error throws IllegalStateException, so one citation without a cited
                    // reference row aborts loading every citation in this batch.
                    if (_tmpCitedReference == null) {
                        error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
                    }
                    // Cited details are optional; a citation without a details row is added with
                    // null.
                    val _tmpCitedDetailsMap: DatabaseCitedDetailsWithRelated? = _collectionCitedDetailsMap.get(_stmt.getLong(1))
                    _tmpRelation.add(DatabaseCitationWithRelated(_item, _tmpCitedReference, _tmpCitedDetailsMap))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the pre-chat fields of the given conversations together with their choice list values.
     */
    private fun loadRelatedDatabaseDorveNoFields(connection: SQLiteConnection,
                                                 map: ArrayMap<ByteArrayWrapper, MutableList<DatabaseDorveNoFieldWithChoiceList>>) {
        // Appends each conversation's pre-chat fields. The choice-list values are keyed by
        // conversationId (column 8), not by choiceListId, so every field of one conversation
        // receives the same list object holding all choice-list values linked to that
        // conversation, whatever its own choiceListId.
        val _keySet: Set<ByteArrayWrapper> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) {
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
                // Column 8 is the field's conversationId blob, which keys the choice-list map.
                val _tmpKey = ByteArrayWrapper(_stmt.getBlob(8))
                if (!_collectionChoiceListValues.containsKey(_tmpKey)) {
                    _collectionChoiceListValues.put(_tmpKey, ArrayList())
                }
            }
            _stmt.reset()
            // Choice-list values must be loaded before the second pass, which reads them with
            // getValue.
            loadRelatedChoiceListValue(connection, _collectionChoiceListValues)
            while (_stmt.step()) {
                val _tmpRelation: MutableList<DatabaseDorveNoFieldWithChoiceList>? = map[ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfConversationId))]
                if (_tmpRelation != null) {
                    val _tmpName: String = _stmt.getText(0)
                    val _tmpOrder: Int = _stmt.getLong(1).toInt()
                    // The type and errorType converters throw on names they do not list, so one
                    // bad field row fails the whole batch.
                    val _tmpType: PreChatFieldType = toDorveNoFieldType(_stmt.getText(2))
                    val _tmpRequired: Boolean = _stmt.getLong(3).toInt() != 0
                    // maxLength is narrowed to Int; a stored value beyond the Int range wraps
                    // around.
                    val _tmpMaxLength: Int = _stmt.getLong(4).toInt()
                    val _tmpUserInput: String = _stmt.getText(5)
                    val _tmpErrorType: PreChatErrorType = toDorveNoErrorType(_stmt.getText(6))
                    val _tmpIsHidden: Boolean = _stmt.getLong(7).toInt() != 0
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(8))
                    // choiceListId is optional; a null column gives a field without a choice list
                    // id.
                    val _tmpChoiceListId: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                    val _tmpDisplay: String = _stmt.getText(10)
                    // The display column becomes the field's labels object.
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
                    // Fields of one conversation share this one list, so a change made through one
                    // field's list is seen through the others.
                    val _tmpChoiceListValues: MutableList<DatabaseChoiceListValue> =
                        _collectionChoiceListValues.getValue(ByteArrayWrapper(_stmt.getBlob(8)))
                    _tmpRelation.add(DatabaseDorveNoFieldWithChoiceList(_item, _tmpChoiceListValues))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the cited details of the given citations together with their inline metadata.
     */
    private fun loadRelatedCitedDetails(connection: SQLiteConnection,
                                        map: LongSparseArray<DatabaseCitedDetailsWithRelated?>) {
        // Stores at most one cited-details object per citation id (parentId). Its inline metadata
        // lists are keyed by the same parentId. A citation with no details row keeps null.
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
                // Creates an empty list once per citation id, so details without metadata still
                // get a non-null list.
                if (!_collectionCitedInlineMetadata.containsKey(_tmpKey)) {
                    _collectionCitedInlineMetadata.put(_tmpKey, ArrayList())
                }
            }
            _stmt.reset()
            loadCitedInlineMetadata(connection, _collectionCitedInlineMetadata)
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_cursorIndexOfParentId)
                if (map.containsKey(_tmpKey)) {
                    val _tmpParentId: Long = _stmt.getLong(0)
                    val _tmpCitedDetailsType: CitedDetailsType = toCitedDetailsType(_stmt.getText(1))
                    val _item = DatabaseCitedDetails(_tmpParentId, _tmpCitedDetailsType)
                    // Cannot fail for a stepped row: the first pass created a list for every
                    // parentId the statement returns.
                    val _tmpCitedInlineMetadata: MutableList<DatabaseCitedInlineMetadata> =
                        checkNotNull(_collectionCitedInlineMetadata.get(_stmt.getLong(0)))
                    // A second details row for the same citation would replace this value.
                    map.put(_tmpKey, DatabaseCitedDetailsWithRelated(_item, _tmpCitedInlineMetadata))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the record results related with the map of Database Form Entries that are passed
     * @param con to communicate with the database
     * @param map Map of Database Form Entries with relations that needs to be updated
     */
    private fun loadRelatedRecordResults(con: SQLiteConnection, map: ArrayMap<String, MutableList<FormRecordItem>>) {
        // Every record-result row is appended, so one entry can collect several results. A missing
        // key column leaves all lists empty.
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }

        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) {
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
            // The key comes from the parentEntryId column found by name; rows for keys without a
            // list are skipped.
            while (_stmt.step()) {
                val _tmpRelation: MutableList<FormRecordItem>? = map[_stmt.getText(_cursorIndexOfParentEntryId)]
                if (_tmpRelation != null) {
                    val _tmpParentEntryId: String = _stmt.getText(0)
                    val _tmpRecordReferenceId: String = _stmt.getText(1)
                    // isCreated is stored as an integer; nonzero means true.
                    val _tmpIsCreated: Boolean = _stmt.getLong(2).toInt() != 0
                    val _tmpResultMessage: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    _tmpRelation.add(FormRecordItem(_tmpParentEntryId, _tmpRecordReferenceId, _tmpIsCreated, _tmpResultMessage))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the inline metadata of the given cited details.
     */
    private fun loadCitedInlineMetadata(connection: SQLiteConnection,
                                        map: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>>) {
        // Appends every inline-metadata row to the list of its cited-details parentId; rows whose
        // parent was not requested are skipped.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size() > 999) {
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
                val _tmpRelation: MutableList<DatabaseCitedInlineMetadata>? = map.get(_stmt.getLong(_cursorIndexOfParentId))
                if (_tmpRelation != null) {
                    val _tmpParentId: Long = _stmt.getLong(0)
                    // citedLocationOffset is narrowed to Int.
                    val _tmpCitedLocationOffset: Int = _stmt.getLong(1).toInt()
                    val _tmpId: Long = _stmt.getLong(2)
                    // The claim is absent only when both of its offsets are null
                    val _tmpClaim: CitationClaim? = if (_stmt.isNull(3) && _stmt.isNull(4)) {
                        null
                    } else {
                        // When only one offset is NULL, SQLite reads that NULL as 0, so a start of
                        // 5 with a NULL end gives CitationClaim(5, 0).
                        val _tmpClaimStartOffset: Int = _stmt.getLong(3).toInt()
                        val _tmpClaimEndOffset: Int = _stmt.getLong(4).toInt()
                        CitationClaim(_tmpClaimStartOffset, _tmpClaimEndOffset)
                    }
                    // Appended in statement order; the query has no ORDER BY, so metadata is not
                    // sorted by offset or id here.
                    _tmpRelation.add(DatabaseCitedInlineMetadata(_tmpParentId, _tmpClaim, _tmpCitedLocationOffset, _tmpId))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the rich links of the given entries.
     */
    private fun loadRelatedRichLinks(connection: SQLiteConnection, map: ArrayMap<String, CarouselRecord?>) {
        // Stores at most one rich link per entry id. When an entry has several rows, the last one
        // stepped replaces the others. Only description may be NULL; every other column is read
        // with getText as non-null.
        val _keySet: Set<String> = map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) {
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
                if (map.containsKey(_tmpKey)) {
                    val _tmpImageId: String = _stmt.getText(0)
                    val _tmpTitle: String = _stmt.getText(1)
                    val _tmpUrl: String = _stmt.getText(2)
                    val _tmpAssetUrl: String = _stmt.getText(3)
                    val _tmpMimeType: String = _stmt.getText(4)
                    val _tmpDescription: String? = if (_stmt.isNull(5)) null else _stmt.getText(5)
                    val _tmpName: String = _stmt.getText(6)
                    val _tmpParentEntryId: String = _stmt.getText(7)
                    // Replaces the null placeholder for this entry.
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

  // from ConversationEntryDaoImpl2.3
    /**
     * Loads the cited references of the given citations.
     */
    private fun loadCitedReferences(connection: SQLiteConnection, map: LongSparseArray<DatabaseCitedReference?>) {
        // Stores at most one cited reference per citation id. loadRelatedCitations treats a
        // missing one as an error, so every citation must have a reference row.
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
                if (map.containsKey(_tmpKey)) {
                    val _tmpParentId: Long = _stmt.getLong(0)
                    // Only "Link" is accepted as a reference type; anything else throws.
                    val _tmpCitedReferenceType: CitedReferenceType = toCitedReferenceType(_stmt.getText(1))
                    val _tmpUrl: String = _stmt.getText(2)
                    // recordId and label are optional; url is read as non-null.
                    val _tmpRecordId: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    val _tmpLabel: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
                    map.put(_tmpKey, DatabaseCitedReference(_tmpParentId, _tmpCitedReferenceType, _tmpUrl, _tmpRecordId, _tmpLabel))
                }
            }
        }
    }

  // from ConversationEntryDaoImpl2.4
    private fun fetchRoutingResults(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseRoutingResult?>) {
        // Stores at most one routing result per entry id; a later row for the same entry replaces
        // an earlier one. failureType and routingType go through converters that throw on unlisted
        // names.
        val _keySet = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Too many keys for one statement: fetch in batches.
            recursiveFetchArrayMap(_map, false) { _tmpMap -> fetchRoutingResults(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (")
        appendPlaceholders(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _stmt.getText(0)
                    val _tmpRecordId = _stmt.getText(1)
                    val _tmpFailureType: RoutingFailureType = toRoutingFailureType(_stmt.getText(2))
                    val _tmpRoutingType: RoutingType = toRoutingType(_stmt.getText(3))
                    val _tmpFailureReason = _stmt.getText(4)
                    val _tmpParentEntryId = _stmt.getText(5)
                    // The wait-time object exists when at least one of its two columns is
                    // non-NULL. With isEWTRequested NULL and 120 seconds stored, the result is
                    // EstimatedWaitTime(null, 120); with both NULL it stays null.
                    var _tmpEstimatedWaitTime: EstimatedWaitTime? = null
                    if (!_stmt.isNull(6) || !_stmt.isNull(7)) {
                        val _tmp: Int? = if (_stmt.isNull(6)) null else _stmt.getLong(6).toInt()
                        // Tri-state flag: NULL stays null, 0 gives false, any other value gives
                        // true.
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

  // from ConversationEntryDaoImpl2.4
    private fun fetchConversationEntriesByIdentifier(_connection: SQLiteConnection, _map: ArrayMap<String, ConversationEntryWithRelated?>) {
        // Fills a map keyed by entry identifier with fully loaded entries. The conversation
        // readers use it for the inbound and outbound watermark entries. The sender relation is
        // mandatory, and identifiers with no entry row keep null.
        val _keySet = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Too many keys for one statement: fetch in batches.
            recursiveFetchArrayMap(_map, false) { _tmpMap -> fetchConversationEntriesByIdentifier(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `identifier` IN (")
        appendPlaceholders(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "identifier")
            if (_itemKeyIndex == -1) {
                return
            }
            // Most relation maps are keyed by entryId (column 7); the message-by-identifier and
            // streaming-token maps are keyed by identifier (column 2), so two entries sharing an
            // identifier share those two relations.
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
                _collectionSender.put(_stmt.getText(7), null)
                _collectionRelatedMessage.put(_stmt.getText(7), null)
                val _tmpEntryIdKey = _stmt.getText(7)
                if (!_collectionEntryPayloadItems.containsKey(_tmpEntryIdKey)) {
                    _collectionEntryPayloadItems.put(_tmpEntryIdKey, mutableListOf())
                }
                _collectionMessage.put(_stmt.getText(7), null)
                _collectionMessageByIdentifier.put(_stmt.getText(2), null)
                _collectionRoutingResult.put(_stmt.getText(7), null)
                _collectionRoutingWorkResult.put(_stmt.getText(7), null)
                val _tmpIdentifierKey = _stmt.getText(2)
                if (!_collectionStreamingTokens.containsKey(_tmpIdentifierKey)) {
                    _collectionStreamingTokens.put(_tmpIdentifierKey, mutableListOf())
                }
                _collectionEntryPayloadDetail.put(_stmt.getText(7), null)
            }
            _stmt.reset()
            // The relation loaders run in sequence on the same connection; each fills only its own
            // map and must finish before the second pass.
            loadEntryParticipants(_connection, _collectionSender)
            // loadMessageEntries matches on inReplyToMessageId, so this finds a message replying
            // to the entry's id. The call two lines down runs the same lookup into a separate map,
            // and the one after it matches replies to the entry's identifier.
            loadMessageEntries(_connection, _collectionRelatedMessage)
            loadEntriesWithParticipants(_connection, _collectionEntryPayloadItems)
            loadMessageEntries(_connection, _collectionMessage)
            loadMessageEntries(_connection, _collectionMessageByIdentifier)
            fetchRoutingResults(_connection, _collectionRoutingResult)
            fetchRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            loadStreamingTokens(_connection, _collectionStreamingTokens)
            loadUnknownEntries(_connection, _collectionEntryPayloadDetail)
            while (_stmt.step()) {
                val _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpSenderDisplayName = _stmt.getText(0)
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(1))
                    val _tmpIdentifier = _stmt.getText(2)
                    val _tmpEntryType: ConversationEntryType = toConversationEntryType(_stmt.getText(3))
                    val _tmpTranscriptedTimestamp: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
                    val _tmpTimestamp = _stmt.getLong(5)
                    // Status is stored as an integer and mapped by
                    // ConversationEntryStatusMapper.toStatus.
                    val _tmpStatus: ConversationEntryStatus = ConversationEntryStatusMapper.toStatus(_stmt.getLong(6).toInt())
                    val _tmpEntryId = _stmt.getText(7)
                    val _tmpIsDirty = _stmt.getLong(8).toInt() != 0
                    // The error object is absent only when both the message and the code are NULL;
                    // with only a code of 404 the result is an error with a null message and code
                    // 404.
                    val _tmpError: ConversationEntryError?
                    if (_stmt.isNull(9) && _stmt.isNull(10)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                        val _tmpErrorCode: Int? = if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt()
                        _tmpError = ConversationEntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry = DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
                    val _tmpSender = _collectionSender.get(_stmt.getText(7))
                    // Every entry must resolve to a sender; one entry without a sender link aborts
                    // the whole read with IllegalStateException.
                    if (_tmpSender == null) {
                        throw IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpRelatedMessage = _collectionRelatedMessage.get(_stmt.getText(7))
                    // getValue is safe here: the first pass created a list for every stepped
                    // entryId.
                    val _tmpEntryPayloadItems = _collectionEntryPayloadItems.getValue(_stmt.getText(7))
                    val _tmpMessage = _collectionMessage.get(_stmt.getText(7))
                    val _tmpMessageByIdentifier = _collectionMessageByIdentifier.get(_stmt.getText(2))
                    val _tmpRoutingResult = _collectionRoutingResult.get(_stmt.getText(7))
                    val _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_stmt.getText(7))
                    val _tmpStreamingTokens = _collectionStreamingTokens.getValue(_stmt.getText(2))
                    val _tmpEntryPayloadDetail = _collectionEntryPayloadDetail.get(_stmt.getText(7))
                    // put replaces the placeholder for this identifier; another row with the same
                    // identifier would replace it again.
                    _map.put(_tmpKey, ConversationEntryWithRelated(_tmpEntry, _tmpSender, _tmpRelatedMessage, _tmpEntryPayloadItems, _tmpMessage, _tmpMessageByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpEntryPayloadDetail))
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.4
    private fun fetchRoutingWorkResults(_connection: SQLiteConnection, _map: ArrayMap<String, DatabaseRoutingWorkResult?>) {
        // Stores at most one routing work result per entry id; workType goes through a converter
        // that throws on unlisted names.
        val _keySet = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            // Too many keys for one statement: fetch in batches.
            recursiveFetchArrayMap(_map, false) { _tmpMap -> fetchRoutingWorkResults(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
        appendPlaceholders(_stringBuilder, _keySet.size)
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex = 1
        for (_item in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "parentEntryId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId = _stmt.getText(0)
                    val _tmpWorkType: RoutingWorkType = toRoutingWorkType(_stmt.getText(1))
                    val _tmpParentEntryId = _stmt.getText(2)
                    _map.put(_tmpKey, DatabaseRoutingWorkResult(_tmpId, _tmpWorkType, _tmpParentEntryId))
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.4
    private fun fetchConversationEntriesByTranscriptedTimestamp(_connection: SQLiteConnection, _map: LongSparseArray<ConversationEntryWithRelated?>) {
        // Fills a map keyed by transcriptedTimestamp with fully loaded entries; the conversation
        // readers key it by each conversation's lastActivityTimestamp. An entry with a NULL
        // timestamp never matches IN. When several entries share a timestamp, the last row stepped
        // wins.
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            // Too many keys for one statement: fetch in batches.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap -> fetchConversationEntriesByTranscriptedTimestamp(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (")
        appendPlaceholders(_stringBuilder, _map.size())
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _size = _map.size()
        var _argIndex = 1
        for (i in 0 until _size) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "transcriptedTimestamp")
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
                _collectionSender.put(_stmt.getText(7), null)
                _collectionRelatedMessage.put(_stmt.getText(7), null)
                val _tmpEntryIdKey = _stmt.getText(7)
                if (!_collectionEntryPayloadItems.containsKey(_tmpEntryIdKey)) {
                    _collectionEntryPayloadItems.put(_tmpEntryIdKey, mutableListOf())
                }
                _collectionMessage.put(_stmt.getText(7), null)
                _collectionMessageByIdentifier.put(_stmt.getText(2), null)
                _collectionRoutingResult.put(_stmt.getText(7), null)
                _collectionRoutingWorkResult.put(_stmt.getText(7), null)
                val _tmpIdentifierKey = _stmt.getText(2)
                if (!_collectionStreamingTokens.containsKey(_tmpIdentifierKey)) {
                    _collectionStreamingTokens.put(_tmpIdentifierKey, mutableListOf())
                }
                _collectionEntryPayloadDetail.put(_stmt.getText(7), null)
            }
            _stmt.reset()
            loadEntryParticipants(_connection, _collectionSender)
            loadMessageEntries(_connection, _collectionRelatedMessage)
            loadEntriesWithParticipants(_connection, _collectionEntryPayloadItems)
            loadMessageEntries(_connection, _collectionMessage)
            loadMessageEntries(_connection, _collectionMessageByIdentifier)
            fetchRoutingResults(_connection, _collectionRoutingResult)
            fetchRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            loadStreamingTokens(_connection, _collectionStreamingTokens)
            loadUnknownEntries(_connection, _collectionEntryPayloadDetail)
            while (_stmt.step()) {
                // The key column is nullable, so a NULL key is skipped explicitly before the map
                // lookup.
                val _tmpKey: Long? = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getLong(_itemKeyIndex)
                if (_tmpKey != null && _map.containsKey(_tmpKey)) {
                    val _tmpSenderDisplayName = _stmt.getText(0)
                    val _tmpConversationId: UUID = convertByteToUUID(_stmt.getBlob(1))
                    val _tmpIdentifier = _stmt.getText(2)
                    val _tmpEntryType: ConversationEntryType = toConversationEntryType(_stmt.getText(3))
                    val _tmpTranscriptedTimestamp: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
                    val _tmpTimestamp = _stmt.getLong(5)
                    val _tmpStatus: ConversationEntryStatus = ConversationEntryStatusMapper.toStatus(_stmt.getLong(6).toInt())
                    val _tmpEntryId = _stmt.getText(7)
                    val _tmpIsDirty = _stmt.getLong(8).toInt() != 0
                    val _tmpError: ConversationEntryError?
                    if (_stmt.isNull(9) && _stmt.isNull(10)) {
                        _tmpError = null
                    } else {
                        val _tmpErrorMessage: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
                        val _tmpErrorCode: Int? = if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt()
                        _tmpError = ConversationEntryError(_tmpErrorMessage, _tmpErrorCode)
                    }
                    val _tmpEntry = DatabaseConversationEntry(_tmpSenderDisplayName, _tmpConversationId, _tmpIdentifier, _tmpEntryType, _tmpTranscriptedTimestamp, _tmpTimestamp, _tmpStatus, _tmpError, _tmpEntryId, _tmpIsDirty)
                    // A missing sender aborts the read, the same rule as in the identifier-keyed
                    // variant.
                    val _tmpSender = _collectionSender.get(_stmt.getText(7))
                    if (_tmpSender == null) {
                        throw IllegalStateException("Relationship item 'sender' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'entryId' and entityColumn named 'subject'.")
                    }
                    val _tmpRelatedMessage = _collectionRelatedMessage.get(_stmt.getText(7))
                    val _tmpEntryPayloadItems = _collectionEntryPayloadItems.getValue(_stmt.getText(7))
                    val _tmpMessage = _collectionMessage.get(_stmt.getText(7))
                    val _tmpMessageByIdentifier = _collectionMessageByIdentifier.get(_stmt.getText(2))
                    val _tmpRoutingResult = _collectionRoutingResult.get(_stmt.getText(7))
                    val _tmpRoutingWorkResult = _collectionRoutingWorkResult.get(_stmt.getText(7))
                    val _tmpStreamingTokens = _collectionStreamingTokens.getValue(_stmt.getText(2))
                    val _tmpEntryPayloadDetail = _collectionEntryPayloadDetail.get(_stmt.getText(7))
                    val _item = ConversationEntryWithRelated(_tmpEntry, _tmpSender, _tmpRelatedMessage, _tmpEntryPayloadItems, _tmpMessage, _tmpMessageByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpEntryPayloadDetail)
                    // The entry replaces the placeholder for its timestamp; a later entry with the
                    // same timestamp replaces it again.
                    _map.put(_tmpKey, _item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.4
    private fun fetchSelectInputs(_connection: SQLiteConnection, _map: LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>) {
        // Stores at most one select input per section id (parentSectionId). Its options are loaded
        // through the section cross-ref by the same section id, so the input's options are those
        // linked to its section.
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            // Too many keys for one statement: fetch in batches.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap -> fetchSelectInputs(_connection, _tmpMap) }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (")
        appendPlaceholders(_stringBuilder, _map.size())
        val _sql = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _size = _map.size()
        var _argIndex = 1
        for (i in 0 until _size) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _collectionOptions = LongSparseArray<MutableList<SelectOption>>()
            while (_stmt.step()) {
                // Column 0 is parentSectionId, the same value as the key column; the options map
                // is keyed by section id.
                val _tmpOptionsKey = _stmt.getLong(0)
                if (!_collectionOptions.containsKey(_tmpOptionsKey)) {
                    _collectionOptions.put(_tmpOptionsKey, mutableListOf())
                }
            }
            _stmt.reset()
            loadFormOptionItemsBySection(_connection, _collectionOptions)
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId = _stmt.getText(1)
                    val _tmpLabel = _stmt.getText(2)
                    val _tmpHintText: String? = if (_stmt.isNull(3)) null else _stmt.getText(3)
                    // required is tri-state: NULL gives null, 0 gives false, nonzero gives true.
                    val _tmp: Int? = if (_stmt.isNull(4)) null else _stmt.getLong(4).toInt()
                    val _tmpRequired: Boolean? = if (_tmp != null) _tmp != 0 else null
                    val _tmpMultipleSelection = _stmt.getLong(5).toInt() != 0
                    // selectedOptionIndex stays null when no option is selected.
                    val _tmpSelectedOptionIndex: Int? = if (_stmt.isNull(6)) null else _stmt.getLong(6).toInt()
                    val _tmpInputType: Input.InputType = toInputType(_stmt.getText(7))
                    val _tmpSelectInput = FormInput.DatabaseSelectInput(_tmpParentSectionId, _tmpId, _tmpLabel, _tmpHintText, _tmpRequired, _tmpMultipleSelection, _tmpSelectedOptionIndex, _tmpInputType)
                    // checkNotNull cannot fail for a stepped row, because the first pass created a
                    // list for every parentSectionId returned.
                    val _tmpOptions = checkNotNull(_collectionOptions.get(_stmt.getLong(0)))
                    _map.put(_tmpKey, FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated(_tmpSelectInput, _tmpOptions))
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.5
    private fun loadActiveParticipantEntries(_connection: SQLiteConnection,
            _map: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>>) {
        // Appends to each conversation's list the entries referenced by its
        // DatabaseActiveParticipant rows, joined on entryId, each loaded with every entry
        // relation. A conversation with no such rows keeps an empty list.
        val __mapKeySet: Set<ByteArrayWrapper> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large key sets are fetched in chunks.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadActiveParticipantEntries(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        // Columns 0 to 10 are the entry's own fields in a fixed order; column 11 is the junction's
        // conversationId, which picks the receiving list.
        _stringBuilder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseActiveParticipant` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (")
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
            // Relation keys come from the entry's entryId, except the by-identifier message and
            // streaming-token maps, which use its identifier.
            while (_stmt.step()) {
                _collectionSender.put(_stmt.getText(_cursorIndexOfEntryId), null)
                _collectionMessage.put(_stmt.getText(_cursorIndexOfEntryId), null)
                val _tmpKey: String = _stmt.getText(_cursorIndexOfEntryId)
                if (!_collectionEntriesWithRelated.containsKey(_tmpKey)) {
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
            _stmt.reset()
            loadEntryParticipants(_connection, _collectionSender)
            // Here the first message relation is loaded by entryId through loadMessages; the next
            // two message relations match replies through loadMessageEntries.
            loadMessages(_connection, _collectionMessage)
            loadEntriesWithParticipants(_connection, _collectionEntriesWithRelated)
            loadMessageEntries(_connection, _collectionMessageEntry)
            loadMessageEntries(_connection, _collectionMessageEntryByIdentifier)
            fetchRoutingResults(_connection, _collectionRoutingResult)
            fetchRoutingWorkResults(_connection, _collectionRoutingWorkResult)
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
                            ConversationEntryStatusMapper.toStatus(_stmt.getLong(_cursorIndexOfStatus).toInt())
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
                    // Every entry needs a sender; one without it aborts the read with
                    // IllegalStateException.
                    if (_tmpSender == null) {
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
                    // Entries are appended in statement order; the query has no ORDER BY.
                    _tmpRelation.add(ClientMenuEntryData(_tmpEntry, _tmpSender, _tmpMessage, _tmpEntriesWithRelated, _tmpMessageEntry, _tmpMessageEntryByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpUnknownEntry))
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.5
    private fun loadSingleInputSections(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<FormSectionWithRelated>>) {
        // Appends every single-input section of each entry. The section's select, date-picker and
        // text inputs are keyed by the section's own id (column 4), and each input kind is looked
        // up by parentSectionId equal to that id.
        if (_map.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadSingleInputSections(_connection, _tmpMap)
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
                // Section id read three times, once for each input map; each map gets a null
                // placeholder per section.
                _tmpKey = _stmt.getLong(_cursorIndexOfId)
                _collectionSelectInput.put(_tmpKey, null)
                val _tmpKey_1: Long
                _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
                _collectionDatePickerInput.put(_tmpKey_1, null)
                val _tmpKey_2: Long
                _tmpKey_2 = _stmt.getLong(_cursorIndexOfId)
                _collectionTextInput.put(_tmpKey_2, null)
            }
            _stmt.reset()
            // The select-input loader runs its own nested option query, so it must also finish
            // before the second pass.
            fetchSelectInputs(_connection, _collectionSelectInput)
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
                    // submitForm is tri-state: NULL stays null, 0 gives false, nonzero gives true.
                    _tmpSubmitForm = _tmp?.let { it != 0 }
                    val _tmpSectionType: InputSection.SectionType
                    // Only one section type name is accepted; any other value throws.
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
                    // Each input kind is optional; a section with no matching row gets null for
                    // that kind.
                    _item =
                            FormSectionWithRelated(base = _tmpParent, selectInput = _tmpSelectInputsList, datePickerInput = _tmpDatePickerInputsList, textInput = _tmpTextInputsList)
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.5
    private fun loadUnreadMessageEntries(_connection: SQLiteConnection,
            _map: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>>) {
        // Same loading as loadActiveParticipantEntries, but the junction is
        // DatabaseUnreadMessageConversationEntries, so each conversation's list holds its unread
        // message entries.
        val __mapKeySet: Set<ByteArrayWrapper> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadUnreadMessageEntries(_connection, _tmpMap)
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
            fetchRoutingResults(_connection, _collectionRoutingResult)
            fetchRoutingWorkResults(_connection, _collectionRoutingWorkResult)
            loadStreamingTokens(_connection, _collectionStreamingTokens)
            loadUnknownEntries(_connection, _collectionUnknownEntry)
            // Column 11 is the junction's conversationId blob, which selects the receiving list.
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
                            ConversationEntryStatusMapper.toStatus(_stmt.getLong(_cursorIndexOfStatus).toInt())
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
                    // Entries are appended in statement order; the query has no ORDER BY.
                    _tmpRelation.add(ClientMenuEntryData(_tmpEntry, _tmpSender, _tmpMessage, _tmpEntriesWithRelated, _tmpMessageEntry, _tmpMessageEntryByIdentifier, _tmpRoutingResult, _tmpRoutingWorkResult, _tmpStreamingTokens, _tmpUnknownEntry))
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.5
    private fun loadStreamingTokens(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<ValsaRexRecord>>) {
        // Appends every streaming token whose targetMessageIdentifier equals a key; the callers
        // key this map by entry identifier.
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                loadStreamingTokens(_connection, _tmpMap)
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
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<ValsaRexRecord>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // tokenType accepts only two names; anything else throws.
                    val _tmpTokenType: ValsaRexType = toValsaRexType(_stmt.getText(_cursorIndexOfTokenType))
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
                    // Tokens are appended in statement order; the query has no ORDER BY, so
                    // sequenceNumber is not used to sort them here.
                    _tmpRelation.add(ValsaRexRecord(_tmpTokenType, _tmpSequenceNumber, _tmpTimestamp, _tmpTargetMessageIdentifier, _tmpText, _tmpValidationResult))
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.5
    private fun loadDatePickerInputs(_connection: SQLiteConnection,
            _map: LongSparseArray<FormInput.DatePickerInput?>) {
        // Stores at most one date-picker input per section id; a later row for the same section
        // replaces an earlier one. The four date columns are kept as raw text, nullable.
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadDatePickerInputs(_connection, _tmpMap)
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
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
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
                    // required is tri-state: NULL gives null, 0 gives false, nonzero gives true.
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
                    // Replaces the null placeholder for this section.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    // Loads text input UI block
    private fun loadTextInputs(
        _connection: SQLiteConnection,
        map: LongSparseArray<DatabaseTextInput?>,
    ) {
        // Stores at most one text input per section id. Its three enum columns are optional: a
        // NULL column gives null, a non-null unlisted name throws.
        if (map.isEmpty()) {
            return
        }
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false) { loadTextInputs(_connection, it) }
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append(
            "SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN ("
        )
        val _inputSize = map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        for (index in 0 until map.size()) {
            _stmt.bindLong(_argIndex, map.keyAt(index))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                if (map.containsKey(_tmpKey)) {
                    val _tmpParentSectionId: Long
                    _tmpParentSectionId = _stmt.getLong(0)
                    val _tmpId: String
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
                    _tmpRequired = _tmp?.let { it != 0 }
                    val _tmpTextInputType: Input.TextInput.TextInputType?
                    val _tmp_1: String?
                    if (_stmt.isNull(5)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(5)
                    }
                    // let runs the converter only for a non-null name, so NULL never reaches
                    // toTextInputType.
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
                        _tmp_2 = _stmt.getLong(8).toInt()
                    }
                    // maximumCharacterCount is optional and narrowed to Int when present.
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
                    // inputType is required; its converter accepts four names and throws on
                    // others.
                    _tmpInputType = toInputType(_stmt.getText(11))
                    map.put(
                        _tmpKey,
                        DatabaseTextInput(_tmpParentSectionId,_tmpId,_tmpLabel,_tmpHintText,_tmpRequired,_tmpTextInputType,_tmpPlaceholder,_tmpPrefixText,_tmpMaximumCharacterCount,_tmpTextContentType,_tmpKeyboardType,_tmpInputType)
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun loadEntriesWithParticipants(
        _connection: SQLiteConnection,
        _map: androidx.collection.ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>,
    ) {
        // The iterator serves both the emptiness check and the binding loop. hasNext does not
        // advance it, so binding still starts at the first key.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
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
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
            val _collectionUnit: LongSparseArray<Participant2?> = LongSparseArray<Participant2?>()
            val _collectionParticipantMenu: androidx.collection.ArrayMap<String, DatabaseParticipantMenuWithRelated?> = androidx.collection.ArrayMap<String, DatabaseParticipantMenuWithRelated?>()
            while (_stmt.step()) {
                val _tmpKey_1: Long
                // Column 3 is unitId, which keys the participant relation; column 0 is entryId,
                // which keys the menu relation.
                _tmpKey_1 = _stmt.getLong(3)
                _collectionUnit.put(_tmpKey_1, null)
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(0)
                _collectionParticipantMenu.put(_tmpKey_2, null)
            }
            _stmt.reset()
            // The participant and menu loaders must both finish before the second pass reads their
            // maps.
            loadUnitParticipants(_connection, _collectionUnit)
            loadRelatedParticipantMenus(_connection, _collectionParticipantMenu)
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
                    val _tmpParticipantCollection: Participant2? = _collectionUnit.get(_stmt.getLong(3))
                    val _tmpParticipant: Participant2
                    // The participant is mandatory: an entries row whose unitId has no participant
                    // makes error throw IllegalStateException.
                    if (_tmpParticipantCollection != null) {
                        _tmpParticipant = _tmpParticipantCollection
                    } else {
                        error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
                    }
                    // The menu is optional; entries without a menu row get null.
                    val _tmpMaybeParticipantCollection: DatabaseParticipantMenuWithRelated? = _collectionParticipantMenu.get(_stmt.getText(0))
                    val _tmpMaybeParticipant: DatabaseParticipantMenuWithRelated?
                    _tmpMaybeParticipant = _tmpMaybeParticipantCollection
                    _tmpRelation.add(
                        DatabaseEntriesWithRelated(_tmpEntry,_tmpParticipant,_tmpMaybeParticipant)
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun loadUnknownEntries(
        _connection: SQLiteConnection,
        _map: androidx.collection.ArrayMap<String, UnknownEntry?>,
    ) {
        // Stores at most one unknown-entry row per parent entry id; a later row replaces an
        // earlier one.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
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
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
                    // Replaces the null placeholder; entries without a row keep null.
                    _map.put(_tmpKey_9, _tmpEntry)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun loadWebViews(
        _connection: SQLiteConnection,
        _map: androidx.collection.ArrayMap<String, WebViewEntity?>,
    ) {
        // Stores at most one web view per entry id. Both url and formattedUrl must parse to a Uri;
        // queryParams and pathParams are JSON text decoded into string maps.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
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
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
                    // checkNotNull throws IllegalStateException when parseUri returns null,
                    // including for a NULL column, so one unparsable url aborts the batch.
                    _tmpUrl = checkNotNull(UriMapper.parseUri(_tmp))
                    val _tmpQueryParams: Map<String, String>
                    // getText reads the column as non-null text, and StringMapJsonMapper.fromJson
                    // turns the JSON into a Map<String, String>.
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
                    _tmpFormattedUrl = checkNotNull(UriMapper.parseUri(_tmp_1))
                    _tmpRelation = WebViewEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpQueryParams,_tmpPathParams,_tmpParentEntryId,_tmpFormattedUrl)
                    // Replaces the placeholder for this entry.
                    _map.put(_tmpKey_12, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun loadFormInputs(
        _connection: SQLiteConnection,
        _map: androidx.collection.ArrayMap<String, FormInputsWithSections?>,
    ) {
        // Stores at most one form per entry id: a header from the form row plus that entry's
        // section list, keyed by the same parentEntryId.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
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
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
            val _collectionSections_6: androidx.collection.ArrayMap<String, MutableList<FormSectionWithRelated>> = androidx.collection.ArrayMap<String, MutableList<FormSectionWithRelated>>()
            while (_stmt.step()) {
                // Sections are keyed by the form's parentEntryId, so column 0 feeds the section
                // map directly.
                val _tmpKey_14: String = _stmt.getText(0)
                if (!_collectionSections_6.containsKey(_tmpKey_14)) {
                    _collectionSections_6.put(_tmpKey_14, ArrayList<FormSectionWithRelated>())
                }
            }
            _stmt.reset()
            loadSingleInputSections(_connection, _collectionSections_6)
            while (_stmt.step()) {
                val _tmpKey_17: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_17)) {
                    val _tmpFormInputs: FormInputsWithSections
                    val _tmpParentEntryId_1: String = _stmt.getText(0)
                    val _tmpFormTitle_1: String = _stmt.getText(1)
                    val _tmpMessage: String = _stmt.getText(2)
                    // The header is built from the same three columns the query selects, in their
                    // fixed order.
                    val _tmpDatabaseFormHeader: FormHeader = FormHeader(_tmpParentEntryId_1, _tmpFormTitle_1, _tmpMessage)
                    val _tmpSectionsCollection: MutableList<FormSectionWithRelated> = _collectionSections_6.getValue(_stmt.getText(0))
                    _tmpFormInputs = FormInputsWithSections(_tmpDatabaseFormHeader,_tmpSectionsCollection)
                    _map.put(_tmpKey_17, _tmpFormInputs)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun loadFormResponses(
        _connection: SQLiteConnection,
        _map: androidx.collection.ArrayMap<String, FormResultContent?>,
    ) {
        // Stores at most one form result per entry id, with three lists keyed by the same
        // parentEntryId: input selections, record results and errors.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) {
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
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
            val _collectionInputs: androidx.collection.ArrayMap<String, MutableList<FormInputSelection>> = androidx.collection.ArrayMap<String, MutableList<FormInputSelection>>()
            val _collectionRecords: androidx.collection.ArrayMap<String, MutableList<FormRecordItem>> = androidx.collection.ArrayMap<String, MutableList<FormRecordItem>>()
            val _collectionErrors: androidx.collection.ArrayMap<String, MutableList<FormErrorItem>> = androidx.collection.ArrayMap<String, MutableList<FormErrorItem>>()
            while (_stmt.step()) {
                val _tmpKey_18: String
                _tmpKey_18 = _stmt.getText(0)
                if (!_collectionInputs.containsKey(_tmpKey_18)) {
                    _collectionInputs.put(_tmpKey_18, ArrayList<FormInputSelection>())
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
            _stmt.reset()
            // All three list loaders must finish before the second pass reads them with getValue.
            loadInputValues(_connection, _collectionInputs)
            loadRelatedRecordResults(_connection, _collectionRecords)
            loadFormErrors(_connection, _collectionErrors)
            while (_stmt.step()) {
                val _tmpKey_21: String = _stmt.getText(_itemKeyIndex)
                if (_map.containsKey(_tmpKey_21)) {
                    val _tmpResult: FormResultContent
                    val _tmpFormResult: FormResultItem
                    val _tmpParentEntryId_2: String
                    _tmpParentEntryId_2 = _stmt.getText(0)
                    val _tmpResultType: FormResult.FormResultType
                    // resultType accepts three names; anything else throws.
                    _tmpResultType = toFormResultType(_stmt.getText(1))
                    val _tmpFormTitle_2: String?
                    if (_stmt.isNull(2)) {
                        _tmpFormTitle_2 = null
                    } else {
                        _tmpFormTitle_2 = _stmt.getText(2)
                    }
                    _tmpFormResult = FormResultItem(_tmpParentEntryId_2,_tmpResultType,_tmpFormTitle_2)
                    val _tmpInputsCollection: MutableList<FormInputSelection> = _collectionInputs.getValue(_stmt.getText(0))
                    val _tmpInputsCollection_1: MutableList<FormRecordItem> = _collectionRecords.getValue(_stmt.getText(0))
                    val _tmpInputsCollection_2: MutableList<FormErrorItem> = _collectionErrors.getValue(_stmt.getText(0))
                    // An entry with no input, record or error rows gets empty lists, never null.
                    _tmpResult = FormResultContent(_tmpFormResult,_tmpInputsCollection,_tmpInputsCollection_1,_tmpInputsCollection_2)
                    _map.put(_tmpKey_21, _tmpResult)
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun loadFormErrors(
        _connection: SQLiteConnection,
        _map: androidx.collection.ArrayMap<String, MutableList<FormErrorItem>>,
    ) {
        // Appends every error row to its entry's list; errorType goes through a converter that
        // throws on unlisted names.
        val _iterator = _map.keys.iterator()
        if (!_iterator.hasNext()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) {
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
        val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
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
                    // errorType is decoded before errorMessage is read, so an unknown type throws
                    // before the rest of the row is used.
                    _tmpErrorType = toFormErrorType(_stmt.getText(1))
                    val _tmpErrorMessage: String
                    _tmpErrorMessage = _stmt.getText(2)
                    val _tmpErrorCode: String?
                    if (_stmt.isNull(3)) {
                        _tmpErrorCode = null
                    } else {
                        _tmpErrorCode = _stmt.getText(3)
                    }
                    _tmpCollectionErrorsCollection.add(
                        element = FormErrorItem(_tmpParentEntryId_3,_tmpErrorType,_tmpErrorMessage,_tmpErrorCode)
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

  // from ConversationEntryDaoImpl2.6
    private fun toCitedDetailsType(value: String): CitedDetailsType {
        // Only "InlineMetadata" is accepted; every other value falls through to the throw.
        when (value) {
            "InlineMetadata" -> return CitedDetailsType.InlineMetadata
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

  // from ConversationEntryDaoImpl2.6
    private fun toCitedReferenceType(value: String): CitedReferenceType {
        // Only "Link" is accepted; any other value throws.
        when (value) {
            "Link" -> return CitedReferenceType.Link
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }

  // from ConversationEntryDaoImpl2.6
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

  // from ConversationEntryDaoImpl2.6
    private fun toConversationEntryType(value: String): ConversationEntryType {
        // Decodes the entryType column of conversation entries; an unlisted name throws and aborts
        // the read of every entry in that batch.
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

  // from ConversationEntryDaoImpl2.6
    private fun toFormErrorType(value: String): FormError.ErrorType {
        // Decodes errorType of form errors; four names are accepted.
        when (value) {
            "ApiResultErrorCode" -> return FormError.ErrorType.ApiResultErrorCode
            "InvalidFormResponse" -> return FormError.ErrorType.InvalidFormResponse
            "InternalServerError" -> return FormError.ErrorType.InternalServerError
            "FormRequestExpired" -> return FormError.ErrorType.FormRequestExpired
        }
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(value))
    }


  // from ConversationEntryDaoImpl2.7
  private fun queryConversation(_sql: String, conversationId: UUID, dao: ConversationEntryDaoImpl2,
      _connection: SQLiteConnection): ConversationData? {
    // Runs the conversation query with one bound parameter and builds at most one ConversationData
    // from its first row. It returns null when no row matches.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _result: ConversationData?
    try {
      // The UUID becomes the byte form the identifier column is compared against.
      _stmt.bindBlob(1, convertUUIDToByte(conversationId))
      // getColumnIndexOrThrow throws when a column is absent, unlike the loaders' getColumnIndex,
      // which returns -1 and stops quietly.
      val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
      val _cursorIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _cursorIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "inboundHighWatermarkEntryId")
      val _cursorIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "outboundHighWatermarkEntryId")
      val _cursorIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
      val _cursorIndexOfDorveNoSubmissionTimestamp: Int = getColumnIndexOrThrow(_stmt, "dorveNoSubmissionTimestamp")
      val _cursorIndexOfIsTermsAndConditionsEnabled: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
      val _cursorIndexOfIsTermsAndConditionsRequired: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _cursorIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
      val _cursorIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
      // One map per relation, filled with keys in the first pass. The list maps get empty lists,
      // the watermark maps get null placeholders, and the last-activity map is keyed by timestamp.
      val _collectionParticipants: ArrayMap<ByteArrayWrapper, MutableList<ParticipantWrapperData>> = ArrayMap()
      val _collectionDorveNoFields: ArrayMap<ByteArrayWrapper, MutableList<DatabaseDorveNoFieldWithChoiceList>> = ArrayMap()
      val _collectionInboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionOutboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionActiveParticipants: ArrayMap<ByteArrayWrapper, MutableList<ParticipantRefData>> = ArrayMap()
      val _collectionLastActivityEntry: LongSparseArray<ClientMenuEntryData?> = LongSparseArray()
      val _collectionActiveParticipantEntries: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>> = ArrayMap()
      val _collectionUnreadMessageEntries: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>> = ArrayMap()
      // First pass: collect the keys of all related rows
      while (_stmt.step()) {
        val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionParticipants.containsKey(_tmpKey)) {
          _collectionParticipants.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionDorveNoFields.containsKey(_tmpKey_1)) {
          _collectionDorveNoFields.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        }
        // A conversation without an inbound watermark id contributes no key, so it gets a null
        // watermark entry.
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
        val _tmpKey_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
          _collectionActiveParticipants.put(_tmpKey_4, ArrayList())
        }
        // The conversation's lastActivityTimestamp becomes a key in the timestamp-keyed entry
        // lookup.
        _collectionLastActivityEntry.put(_stmt.getLong(_cursorIndexOfLastActivityTimestamp), null)
        val _tmpKey_5: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipantEntries.containsKey(_tmpKey_5)) {
          _collectionActiveParticipantEntries.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionUnreadMessageEntries.containsKey(_tmpKey_6)) {
          _collectionUnreadMessageEntries.put(_tmpKey_6, ArrayList())
        }
      }
      _stmt.reset()
      // Relations are loaded through the dao instance after the rewind; every loader must finish
      // before the row is read again.
      dao.loadConversationParticipants(_connection, _collectionParticipants)
      dao.loadRelatedDatabaseDorveNoFields(_connection, _collectionDorveNoFields)
      dao.fetchConversationEntriesByIdentifier(_connection, _collectionInboundHighWatermarkEntry)
      dao.fetchConversationEntriesByIdentifier(_connection, _collectionOutboundHighWatermarkEntry)
      dao.loadActiveParticipants(_connection, _collectionActiveParticipants)
      dao.fetchConversationEntriesByTranscriptedTimestamp(_connection, _collectionLastActivityEntry)
      dao.loadActiveParticipantEntries(_connection, _collectionActiveParticipantEntries)
      dao.loadUnreadMessageEntries(_connection, _collectionUnreadMessageEntries)
      // Only one row is read; LIMIT 1 in the query guarantees there is no second.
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
          // isEnabled and isChecked are read even if NULL, which SQLite returns as 0, giving
          // false.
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
          // errorType goes through DorveNoErrorTypeMapper.fromName rather than this DAO's own
          // error-type converter.
          val _tmpErrorType: PreChatErrorType = DorveNoErrorTypeMapper.fromName(_stmt.getText(_cursorIndexOfErrorType))
          _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsEnabled, _tmpIsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
        }
        val _tmpConversation: ConversationRecord = ConversationRecord(_tmpIdentifier, _tmpDeveloperName, _tmpCreatedAt, _tmpInboundHighWatermarkEntryId, _tmpOutboundHighWatermarkEntryId, _tmpLastActivityTimestamp, _tmpDorveNoSubmissionTimestamp, _tmpTermsAndConditions)
        val _tmpParticipants: MutableList<ParticipantWrapperData> = _collectionParticipants.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpDorveNoFields: MutableList<DatabaseDorveNoFieldWithChoiceList> = _collectionDorveNoFields.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpKey_7: String?
        if (_stmt.isNull(_cursorIndexOfInboundHighWatermarkEntryId)) {
          _tmpKey_7 = null
        } else {
          _tmpKey_7 = _stmt.getText(_cursorIndexOfInboundHighWatermarkEntryId)
        }
        // The watermark entry is looked up only when the id is non-null; an id with no matching
        // entry row gives null.
        val _tmpInboundHighWatermarkEntry: ClientMenuEntryData? = if (_tmpKey_7 != null) _collectionInboundHighWatermarkEntry.get(_tmpKey_7) else null
        val _tmpKey_8: String?
        if (_stmt.isNull(_cursorIndexOfOutboundHighWatermarkEntryId)) {
          _tmpKey_8 = null
        } else {
          _tmpKey_8 = _stmt.getText(_cursorIndexOfOutboundHighWatermarkEntryId)
        }
        val _tmpOutboundHighWatermarkEntry: ClientMenuEntryData? = if (_tmpKey_8 != null) _collectionOutboundHighWatermarkEntry.get(_tmpKey_8) else null
        val _tmpActiveParticipants: MutableList<ParticipantRefData> = _collectionActiveParticipants.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        // Picks the entry whose transcriptedTimestamp equals the conversation's
        // lastActivityTimestamp; if no entry has that timestamp the result is null.
        val _tmpLastActivityEntry: ClientMenuEntryData? = _collectionLastActivityEntry.get(_stmt.getLong(_cursorIndexOfLastActivityTimestamp))
        val _tmpActiveParticipantEntries: MutableList<ClientMenuEntryData> = _collectionActiveParticipantEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpUnreadMessageEntries: MutableList<ClientMenuEntryData> = _collectionUnreadMessageEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        _result = ConversationData(_tmpConversation, _tmpParticipants, _tmpDorveNoFields, _tmpInboundHighWatermarkEntry, _tmpOutboundHighWatermarkEntry, _tmpActiveParticipants, _tmpLastActivityEntry, _tmpActiveParticipantEntries, _tmpUnreadMessageEntries)
      } else {
        _result = null
      }
    } finally {
      _stmt.close()
    }
    return _result
  }

  // from ConversationEntryDaoImpl2.7
  private fun queryConversations(_sql: String, isOlderThanTimestamp: Boolean, timestamp: Long,
      conversationId: UUID?, orderByActivityDescending: Boolean, limit: Int,
      dao: ConversationEntryDaoImpl2, _connection: SQLiteConnection): MutableList<ConversationData> {
    // Runs the list query with eight bound parameters and returns one ConversationData per row, in
    // the order the SQL produces, with every relation loaded.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The flag is bound as 1 or 0 so that CASE WHEN in the SQL can test it.
    val _tmpIsOlderThanTimestamp: Long = if (isOlderThanTimestamp) 1L else 0L
    val _result: MutableList<ConversationData>
    try {
      // Parameters 2 and 3 both get the timestamp. Only one is used, depending on the flag: with
      // the flag set and timestamp 1000, rows with createdAt below 1000 match, including NULL
      // createdAt, which counts as 0.
      _stmt.bindLong(1, _tmpIsOlderThanTimestamp)
      _stmt.bindLong(2, timestamp)
      _stmt.bindLong(3, timestamp)
      // Parameters 4 and 5 carry the same conversation id. NULL in parameter 4 turns the
      // identifier filter into identifier = identifier, which keeps every row.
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
      // With 0 the CASE in ORDER BY yields NULL for every row, so only createdAt DESC orders the
      // results.
      _stmt.bindLong(6, if (orderByActivityDescending) 1L else 0L)
      val _tmpLimit: Long = limit.toLong()
      // Parameters 7 and 8 carry the same limit: 0 turns into LIMIT -1, which SQLite treats as no
      // limit, while 20 gives LIMIT 20.
      _stmt.bindLong(7, _tmpLimit)
      _stmt.bindLong(8, _tmpLimit)
      val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
      val _cursorIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _cursorIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "inboundHighWatermarkEntryId")
      val _cursorIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "outboundHighWatermarkEntryId")
      val _cursorIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
      val _cursorIndexOfDorveNoSubmissionTimestamp: Int = getColumnIndexOrThrow(_stmt, "dorveNoSubmissionTimestamp")
      val _cursorIndexOfIsTermsAndConditionsEnabled: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
      val _cursorIndexOfIsTermsAndConditionsRequired: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _cursorIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
      val _cursorIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
      val _collectionParticipants: ArrayMap<ByteArrayWrapper, MutableList<ParticipantWrapperData>> = ArrayMap()
      val _collectionDorveNoFields: ArrayMap<ByteArrayWrapper, MutableList<DatabaseDorveNoFieldWithChoiceList>> = ArrayMap()
      val _collectionInboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionOutboundHighWatermarkEntry: ArrayMap<String, ClientMenuEntryData?> = ArrayMap()
      val _collectionActiveParticipants: ArrayMap<ByteArrayWrapper, MutableList<ParticipantRefData>> = ArrayMap()
      val _collectionLastActivityEntry: LongSparseArray<ClientMenuEntryData?> = LongSparseArray()
      val _collectionActiveParticipantEntries: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>> = ArrayMap()
      val _collectionUnreadMessageEntries: ArrayMap<ByteArrayWrapper, MutableList<ClientMenuEntryData>> = ArrayMap()
      // First pass: collect the keys of all related rows
      while (_stmt.step()) {
        val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionParticipants.containsKey(_tmpKey)) {
          _collectionParticipants.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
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
        val _tmpKey_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipants.containsKey(_tmpKey_4)) {
          _collectionActiveParticipants.put(_tmpKey_4, ArrayList())
        }
        _collectionLastActivityEntry.put(_stmt.getLong(_cursorIndexOfLastActivityTimestamp), null)
        val _tmpKey_5: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionActiveParticipantEntries.containsKey(_tmpKey_5)) {
          _collectionActiveParticipantEntries.put(_tmpKey_5, ArrayList())
        }
        val _tmpKey_6: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier))
        if (!_collectionUnreadMessageEntries.containsKey(_tmpKey_6)) {
          _collectionUnreadMessageEntries.put(_tmpKey_6, ArrayList())
        }
      }
      _stmt.reset()
      dao.loadConversationParticipants(_connection, _collectionParticipants)
      dao.loadRelatedDatabaseDorveNoFields(_connection, _collectionDorveNoFields)
      dao.fetchConversationEntriesByIdentifier(_connection, _collectionInboundHighWatermarkEntry)
      dao.fetchConversationEntriesByIdentifier(_connection, _collectionOutboundHighWatermarkEntry)
      dao.loadActiveParticipants(_connection, _collectionActiveParticipants)
      dao.fetchConversationEntriesByTranscriptedTimestamp(_connection, _collectionLastActivityEntry)
      dao.loadActiveParticipantEntries(_connection, _collectionActiveParticipantEntries)
      dao.loadUnreadMessageEntries(_connection, _collectionUnreadMessageEntries)
      // Rows are added in statement order, so the SQL's ORDER BY decides the list order.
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
          val _tmpErrorType: PreChatErrorType = DorveNoErrorTypeMapper.fromName(_stmt.getText(_cursorIndexOfErrorType))
          _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsEnabled, _tmpIsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
        }
        val _tmpConversation: ConversationRecord = ConversationRecord(_tmpIdentifier, _tmpDeveloperName, _tmpCreatedAt, _tmpInboundHighWatermarkEntryId, _tmpOutboundHighWatermarkEntryId, _tmpLastActivityTimestamp, _tmpDorveNoSubmissionTimestamp, _tmpTermsAndConditions)
        val _tmpParticipants: MutableList<ParticipantWrapperData> = _collectionParticipants.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpDorveNoFields: MutableList<DatabaseDorveNoFieldWithChoiceList> = _collectionDorveNoFields.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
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
        val _tmpActiveParticipants: MutableList<ParticipantRefData> = _collectionActiveParticipants.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpLastActivityEntry: ClientMenuEntryData? = _collectionLastActivityEntry.get(_stmt.getLong(_cursorIndexOfLastActivityTimestamp))
        val _tmpActiveParticipantEntries: MutableList<ClientMenuEntryData> = _collectionActiveParticipantEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        val _tmpUnreadMessageEntries: MutableList<ClientMenuEntryData> = _collectionUnreadMessageEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_cursorIndexOfIdentifier)))
        _result.add(ConversationData(_tmpConversation, _tmpParticipants, _tmpDorveNoFields, _tmpInboundHighWatermarkEntry, _tmpOutboundHighWatermarkEntry, _tmpActiveParticipants, _tmpLastActivityEntry, _tmpActiveParticipantEntries, _tmpUnreadMessageEntries))
      }
    } finally {
      _stmt.close()
    }
    return _result
  }

  // from ConversationEntryDaoImpl2.7
  private fun loadInputValuesChunk(dao: ConversationEntryDaoImpl2, _connection: SQLiteConnection, _tmpMap: ArrayMap<String,
      MutableList<FormInputSelection>>): Unit {
    // Batch callback for loadInputValues; the nested call receives at most 999 keys and queries
    // directly.
    dao.loadInputValues(_connection, _tmpMap)
  }

  // from ConversationEntryDaoImpl2.7
  private fun loadInputValues(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<FormInputSelection>>) {
    // Appends every input value of each entry id, paired with the selected options linked to that
    // value's numeric id.
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      val dao = this
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        loadInputValuesChunk(dao, _connection, _tmpMap)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfParentEntryId: Int = 0
      val _cursorIndexOfInputValueType: Int = 1
      val _cursorIndexOfInputValueId: Int = 2
      val _cursorIndexOfInputValueLabel: Int = 3
      val _cursorIndexOfValueType: Int = 4
      val _cursorIndexOfValue: Int = 5
      val _cursorIndexOfId: Int = 6
      val _collectionFieldSparseArray: LongSparseArray<MutableList<FormOptionItemEntity>> =
          LongSparseArray<MutableList<FormOptionItemEntity>>()
      while (_stmt.step()) {
        // Column 6 is the input value's own id, which keys its selected-options list.
        val _key: Long = _stmt.getLong(_cursorIndexOfId)
        if (!_collectionFieldSparseArray.containsKey(_key)) {
          _collectionFieldSparseArray.put(_key, ArrayList<FormOptionItemEntity>())
        }
      }
      _stmt.reset()
      // Selected options must be loaded before the second pass, which requires a list for every
      // value id.
      loadFormOptionItemsBySelection(_connection, _collectionFieldSparseArray)
      while (_stmt.step()) {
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
            // valueType is optional: NULL gives null, while a non-null unlisted name throws.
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
          // checkNotNull cannot fail for a stepped row, because the first pass created a list for
          // every value id.
          val _tmpOptionItemRelation: MutableList<FormOptionItemEntity> =
              checkNotNull(_collectionFieldSparseArray.get(_stmt.getLong(_cursorIndexOfId)))
          _item_1 = FormInputSelection(_tmpInputValue, _tmpOptionItemRelation)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // from ConversationEntryDaoImpl2.7
  private fun toInputType(_value: String): Input.InputType {
    // Decodes inputType for select, date-picker and text inputs; an unlisted name throws.
    when (_value) {
      "TextInput" -> return Input.InputType.TextInput
      "SelectInput" -> return Input.InputType.SelectInput
      "DatePickerInput" -> return Input.InputType.DatePickerInput
      "OptionPickerInput" -> return Input.InputType.OptionPickerInput
    }
    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  // from ConversationEntryDaoImpl2.7
  private fun toFormResultType(_value: String): FormResult.FormResultType {
    // Decodes resultType of form results; three names are accepted.
    when (_value) {
      "FormErrorResult" -> return FormResult.FormResultType.FormErrorResult
      "FormRecordsResult" -> return FormResult.FormResultType.FormRecordsResult
      "FormInputsResponse" -> return FormResult.FormResultType.FormInputsResponse
    }
    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  // from ConversationEntryDaoImpl2.8
  private fun toInputValueType(_value: String): InputValue.InputValueType {
    // Accepts exactly two names; anything else, including an empty string, throws.
    if (_value == "SingleInputValue") {
      return InputValue.InputValueType.SingleInputValue
    }
    if (_value != "SelectedOptionsInputValue") {
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return InputValue.InputValueType.SelectedOptionsInputValue
  }

  // from ConversationEntryDaoImpl2.8
  private fun loadItemsWithInteractions(
    connection: SQLiteConnection,
    map: ArrayMap<String, MutableList<ItemWithInteractions>>,
  ) {
    // Appends every item of each carousel's entry id. Each item's options are keyed by its numeric
    // itemId (column 4) and loaded through the item cross-ref.
    val _keys: Set<String> = map.keys
    if (_keys.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { _tmpMap ->
        loadItemsWithInteractionsChunk(this, connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (")
    appendPlaceholders(_stringBuilder, _keys.size)
    val _sql: String = _stringBuilder.append(")").toString()
    val s = connection.prepare(_sql)
    var _argIndex = 1
    for (_item in _keys) {
      s.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(s, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionOptionItems: LongSparseArray<MutableList<OptionItemEntity>> =
          LongSparseArray<MutableList<OptionItemEntity>>()
      while (s.step()) {
        // Creates one empty option list per item id, so items without options get an empty list.
        val _key: Long = s.getLong(4)
        if (!_collectionOptionItems.containsKey(_key)) {
          _collectionOptionItems.put(_key, mutableListOf<OptionItemEntity>())
        }
      }
      s.reset()
      loadItemOptions(connection, _collectionOptionItems)
      while (s.step()) {
        val _tmpRelation: MutableList<ItemWithInteractions>? = map[s.getText(_itemKeyIndex)]
        if (_tmpRelation != null) {
          val _tmpParentEntryId: String = s.getText(0)
          val _tmpTitle: String = s.getText(1)
          val _tmpSubTitle: String? = if (s.isNull(2)) null else s.getText(2)
          val _tmpImageId: String = s.getText(3)
          val _tmpItemId: Long = s.getLong(4)
          val _tmpEntity = ItemWithInteractionsEntity(_tmpParentEntryId,_tmpTitle,_tmpSubTitle,_tmpImageId,_tmpItemId)
          // checkNotNull cannot fail for a stepped row, because its itemId list was created in the
          // first pass.
          val _tmpOptionItems: List<OptionItemEntity> =
              checkNotNull(_collectionOptionItems.get(s.getLong(4)))
          _tmpRelation.add(ItemWithInteractions(_tmpEntity,_tmpOptionItems))
        }
      }
    } finally {
      s.close()
    }
  }

  // from ConversationEntryDaoImpl2.8
  private fun toMessageReason(_value: String): MessageReason {
    // Accepts exactly two names; anything else throws.
    if (_value == "AutomatedResponse") {
      return MessageReason.AutomatedResponse
    }
    if (_value != "Consent") {
      throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return MessageReason.Consent
  }

  // from ConversationEntryDaoImpl2.8
  private fun loadItemsWithInteractionsChunk(
    dao: ConversationEntryDaoImpl2,
    connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<ItemWithInteractions>>,
  ) {
    // Batch callback for loadItemsWithInteractions, re-entered with at most 999 keys.
    dao.loadItemsWithInteractions(connection, _tmpMap)
  }

  // from ConversationEntryDaoImpl2.8
  private fun performUpdateConversation(
    dao: ConversationEntryDaoImpl2,
    obj: ConversationRecord,
    connection: SQLiteConnection,
  ): Int = dao.entryUpdateAdapter2.handle(connection, obj)

  // from ConversationEntryDaoImpl2.8
  private fun toParticipantChangedOperation(_value: String): ParticipantChangedOperation = when (_value) {
    "Unknown" -> ParticipantChangedOperation.Unknown
    "Add" -> ParticipantChangedOperation.Add
    "Remove" -> ParticipantChangedOperation.Remove
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  // from ConversationEntryDaoImpl2.8
  private fun loadMessages(connection: SQLiteConnection, map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    // Stores one message per entry id, matching on the message's own entryId, unlike
    // loadMessageEntries, which matches on inReplyToMessageId. Entries without a message row keep
    // null.
    val _keys: Set<String> = map.keys
    if (_keys.isEmpty()) {
      return
    }
    if (map.size > 999) {
      recursiveFetchArrayMap(map, false) { _tmpMap ->
        loadMessages(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `entryId` IN (")
    appendPlaceholders(_stringBuilder, _keys.size)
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
      val _collectionCitations: ArrayMap<String, MutableList<CitationEntity>> = ArrayMap<String, MutableList<CitationEntity>>()
      while (s.step()) {
        // Every relation is keyed by the message's entryId (column 0), which is also the key
        // column here.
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
          _collectionCitations.put(_key_2, mutableListOf<CitationEntity>())
        }
      }
      s.reset()
      // The single attachment for the choices response comes from the entry-id attachment loader;
      // a later attachment row for the same entry replaces an earlier one.
      loadAttachmentsByEntry(connection, _collectionChoicesResponse)
      loadOptionItemsByParent(connection, _collectionOptionItems)
      loadChoiceOptions(connection, _collectionSelectedOptionItems)
      loadCarousels(connection, _collectionCarousel)
      loadRelatedRichLinks(connection, _collectionRichLink)
      loadWebViews(connection, _collectionWebView)
      loadFormInputs(connection, _collectionFormInputs)
      loadFormResponses(connection, _collectionFormResult)
      loadRelatedCitations(connection, _collectionCitations)
      while (s.step()) {
        val _tmpKey: String = s.getText(_itemKeyIndex)
        if (map.containsKey(_tmpKey)) {
          val _tmpEntryId: String = s.getText(0)
          val _tmpMessageType: Message.ConversationEntryMessageType =
              toConversationEntryMessageType(s.getText(1))
          val _tmpFormatType: MessageFormat.FormatType = MessageFormatMapper.parseFormatType(s.getText(2))
          val _tmpText: String? = if (s.isNull(3)) null else s.getText(3)
          val _tmpInReplyToMessageId: String? = if (s.isNull(4)) null else s.getText(4)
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
          val _tmpCitations: List<CitationEntity> = _collectionCitations.getValue(s.getText(0))
          // Replaces the placeholder for this entry id; a second message row with the same entryId
          // would replace it again.
          map.put(_tmpKey, DatabaseMessageWithRelated(_tmpMessage,_tmpChoicesResponse,_tmpOptionItems,_tmpSelectedOptionItems,_tmpCarousel,_tmpRichLink,_tmpWebView,_tmpFormInputs,_tmpFormResult,_tmpCitations))
        }
      }
    } finally {
      s.close()
    }
  }

  // from ConversationEntryDaoImpl2.8
  private fun performUpdateLastActivityTimestamp(
    sql: String,
    lastActivityTimestamp: Long,
    conversationId: UUID,
    connection: SQLiteConnection,
  ): Int {
    // Binds the new timestamp twice: once as the value to set, once as the lower bound in the
    // WHERE clause, so a row changes only if its stored timestamp is older.
    val s = connection.prepare(sql)
    try {
      s.bindLong(1, lastActivityTimestamp)
      s.bindBlob(2, convertUUIDToByte(conversationId))
      s.bindLong(3, lastActivityTimestamp)
      s.step()
      // Returns the changed-row count for the update: with 500 stored and 800 given the result is
      // 1, with 900 stored it is 0.
      return getTotalChangedRows(connection)
    } finally {
      s.close()
    }
  }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun insertAll(entities: List<ConversationRecord>): List<Long> =
      performSuspending(database, false, true) { _connection ->
        entryInsertionAdapter.insertAndReturnIdsList(_connection, entities)
      }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun getConversation(conversationId: UUID): ConversationData? {
    // LIMIT 1 keeps the reader to one row even if identifiers were ever duplicated.
    val _sql: String = "SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1"
    // true, true runs the read in a read-only transaction, so every relation query sees the same
    // database state.
    return performSuspending(database, true, true) { _connection ->
      queryConversation(_sql, conversationId, this, _connection)
    }
  }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun readList(
    limit: Int,
    conversationId: UUID?,
    timestamp: Long,
    orderByActivityDescending: Boolean,
    isOlderThanTimestamp: Boolean,
  ): List<ConversationData> {
    // Positional parameters, in order: older-than flag, the timestamp twice, the conversation id
    // twice, the order flag, the limit twice; queryConversations binds them in exactly this order,
    // so reordering the SQL means reordering the binds.
    val _sql: String = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
    // Runs in a read-only transaction, so the parent query and all relation queries see one
    // consistent state.
    return performSuspending(database, true, true) { _connection ->
      queryConversations(_sql, isOlderThanTimestamp, timestamp, conversationId, orderByActivityDescending, limit, this, _connection)
    }
  }

  // from ConversationEntryDaoImpl2.8
  public override fun readListAsFlow(
    limit: Int,
    conversationId: UUID?,
    timestamp: Long,
    orderByActivityDescending: Boolean,
    isOlderThanTimestamp: Boolean,
  ): Flow<List<ConversationData>> {
    // Same SQL and bindings as readList; only the way results are delivered differs.
    val _sql: String = "\n            \n            SELECT * FROM DatabaseConversation\n            WHERE\n                CASE WHEN ? THEN IFNULL(createdAt, 0) < ?\n                    ELSE IFNULL(createdAt, 0) > ? END\n                AND CASE WHEN ? IS NOT NULL THEN identifier = ?\n                    ELSE identifier = identifier END\n            ORDER BY\n                CASE WHEN ? THEN lastActivityTimestamp END DESC,\n                createdAt DESC\n        \n            LIMIT CASE WHEN ? = 0 THEN -1\n                ELSE ? END\n        "
    // The flow re-runs the query whenever any listed table changes. A table left out of this list
    // would not trigger a refresh even when the relation loaders read from it.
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

  // from ConversationEntryDaoImpl2.8
  public override suspend fun countEntriesSince(conversationId: UUID, lastActivityTimestamp: Long): Int {
    // Despite the method's name, this runs an UPDATE that moves lastActivityTimestamp forward only
    // when the new value is larger, and it returns the changed-row count, 0 or 1 for one
    // conversation.
    val _sql: String = "\n        UPDATE DatabaseConversation SET lastActivityTimestamp = ?\n        WHERE identifier = ? AND lastActivityTimestamp < ?\n    "
    // false, true runs the update in a writable transaction.
    return performSuspending(database, false, true) { _connection ->
      performUpdateLastActivityTimestamp(_sql, lastActivityTimestamp, conversationId, _connection)
    }
  }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun updateInboundWatermark(conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate): Int =
      performSuspending(database, false, true) { _connection ->
        updateInboundWatermark(conversationInboundHighWatermarkUpdate, _connection)
      }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun updateOutboundWatermark(conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate): Int =
      performSuspending(database, false, true) { _connection ->
        updateOutboundWatermark(conversationOutboundHighWatermarkUpdate, _connection)
      }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun insert(entity: ConversationRecord): Long =
      performSuspending(database, false, true) { _connection ->
        entryInsertionAdapter.insertAndReturnId(_connection, entity)
      }

  // from ConversationEntryDaoImpl2.8
  public override suspend fun update(entity: ConversationRecord): Int =
      performSuspending(database, false, true) { _connection ->
        performUpdateConversation(this, entity, _connection)
      }

}
