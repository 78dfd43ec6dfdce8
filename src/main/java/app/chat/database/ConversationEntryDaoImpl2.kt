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

/**
 * Reads and writes conversation entries through the given RoomDatabase. Each loader below fills a
 * caller-owned map in place: keys are the ids to look up, values start empty or null and are
 * filled from the rows found.
 */
class ConversationEntryDaoImpl2(private val database: RoomDatabase) : ConversationDao() {
  private val entryInsertionAdapter: EntityInsertAdapter<ConversationRecord> = ConversationInsert()

  private val entryUpdateAdapter: EntityDeleteOrUpdateAdapter<ConversationRecord> = ConversationDelete()

  private val entryUpdateAdapter2: EntityDeleteOrUpdateAdapter<ConversationRecord> = ConversationUpdate()

  private val formResultAdapter: EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate> = ConversationInboundWatermarkUpdate()

  private val carouselDeletionAdapter: EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate> = ConversationOutboundWatermarkUpdate()

  /**
   * Matching is exact and case-sensitive. A stored value outside this list throws, which aborts
   * the whole read rather than skipping one row.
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
    loadMessagesWithRelated(_connection, _tmpMap)
  }

  /**
   * Returns the count reported by the adapter's handle call for this update.
   */
  private fun updateInboundWatermark(
    update: ConversationInboundHighWatermarkUpdate,
    _connection: SQLiteConnection,
  ): Int = formResultAdapter.handle(_connection, update)

  private fun toDorveNoFieldType(_value: String): PreChatFieldType = when (_value) {
    "Number" -> PreChatFieldType.Number
    "ChoiceList" -> PreChatFieldType.ChoiceList
    "Text" -> PreChatFieldType.Text
    "Email" -> PreChatFieldType.Email
    "Phone" -> PreChatFieldType.Phone
    "Checkbox" -> PreChatFieldType.Checkbox
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadMessageEntries(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, DatabaseMessageWithRelated?>,
  ) {
    // No keys means no query; building "IN ()" would not be valid SQL.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in smaller batches
    if (_map.size > 999) {
      // SQLite's usual limit is 999 bound parameters per statement. With 2500 keys the helper
      // makes batches of 999, 999 and 502, each passed back through the chunk wrapper into this
      // method.
      recursiveFetchMap(_map, false) { _tmpMap ->
        loadMessageEntriesChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
    val _inputSize = _map.size
    // One "?" per key, comma-separated: 3 keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    // SQLite parameter indexes are 1-based.
    var _argIndex = 1
    val _stmt = _connection.prepare(_sql)
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _columnIndexOfInReplyToMessageId = getColumnIndex(_stmt, "inReplyToMessageId")
      // Without this column no row can be matched to a key, so the map is left as it was.
      if (_columnIndexOfInReplyToMessageId == -1) {
        return
      }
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
        // Column 0 is entryId. The nested relations are keyed by entry id, not by the
        // inReplyToMessageId used as the key of _map.
        val _tmpValue: String = _stmt.getText(0)
        _collectionAttachment.put(_stmt.getText(0), null)
        // Lists are seeded empty here so the getValue calls in the second pass always find a key,
        // and an entry with no related rows gets an empty list rather than a missing key.
        if (!_collectionItems.containsKey(_tmpValue)) {
          _collectionItems.put(_tmpValue, ArrayList())
        }
        if (!_collectionChoices.containsKey(_tmpValue)) {
          _collectionChoices.put(_tmpValue, ArrayList())
        }
        // Single-value relations default to null; they stay null when their loader finds no row.
        _collectionCarousel.put(_stmt.getText(0), null)
        _collectionRichLink.put(_stmt.getText(0), null)
        _collectionWebView.put(_stmt.getText(0), null)
        _collectionFormInputs.put(_stmt.getText(0), null)
        _collectionFormResponse.put(_stmt.getText(0), null)
        if (!_collectionCitations.containsKey(_tmpValue)) {
          _collectionCitations.put(_tmpValue, ArrayList())
        }
      }
      // Rewinds the statement so the second loop reads the same rows again. The bound keys are
      // kept, so nothing is rebound.
      _stmt.reset()
      // All relations are loaded once for the whole batch before any result is built. They must
      // finish before the second pass, which only reads these maps.
      loadAttachmentsByEntry(_connection, _collectionAttachment)
      loadOptionItemsByParent(_connection, _collectionItems)
      loadChoiceOptions(_connection, _collectionChoices)
      loadCarousels(_connection, _collectionCarousel)
      loadRichLinks(_connection, _collectionRichLink)
      loadWebViews(_connection, _collectionWebView)
      loadFormInputs(_connection, _collectionFormInputs)
      loadFormResponses(_connection, _collectionFormResponse)
      loadCitations(_connection, _collectionCitations)
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfInReplyToMessageId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfInReplyToMessageId)
        }
        val _tmpKey_1: String? = _tmpKey
        // Rows with a null reply id, or one not asked for, are skipped. put overwrites, so when
        // several rows reply to the same id, the last row stepped is the one kept.
        if (_tmpKey_1 != null && _map.containsKey(_tmpKey_1)) {
          val _tmpMsg: ConversationEntry2
          val _tmpEntryId: String = _stmt.getText(0)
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
          val _tmpReason: MessageReason?
          if (_stmt.isNull(5)) {
            _tmpReason = null
          } else {
            _tmpReason = toMessageReason(_stmt.getText(5))
          }
          val _tmpIdentifier: String = _stmt.getText(6)
          _tmpMsg = ConversationEntry2(_tmpEntryId, _tmpEntryType, _tmpFormatType, _tmpText, _tmpInReplyToMessageId, _tmpReason, _tmpIdentifier)
          val _tmpAttachment: AttachmentEntity? = _collectionAttachment.get(_stmt.getText(0))
          val _tmpItemsCollection: MutableList<EntryEntity> = _collectionItems.getValue(_stmt.getText(0))
          val _tmpChoicesCollection: MutableList<EntryEntity> = _collectionChoices.getValue(_stmt.getText(0))
          val _tmpCarouselCollection: Carousel? = _collectionCarousel.get(_stmt.getText(0))
          val _tmpRichLinkCollection: CarouselRecord? = _collectionRichLink.get(_stmt.getText(0))
          val _tmpWebViewCollection: WebViewEntity? = _collectionWebView.get(_stmt.getText(0))
          val _tmpFormInputsCollection: FormInputsWithSections? = _collectionFormInputs.get(_stmt.getText(0))
          val _tmpFormResponseCollection: FormResultContent? = _collectionFormResponse.get(_stmt.getText(0))
          val _tmpCitationCollection: MutableList<CitationEntity> = _collectionCitations.getValue(_stmt.getText(0))
          // The stored value shares the list instances filled above. Nothing is copied.
          _map.put(_tmpKey_1, DatabaseMessageWithRelated(_tmpMsg, _tmpAttachment, _tmpItemsCollection, _tmpChoicesCollection, _tmpCarouselCollection, _tmpRichLinkCollection, _tmpWebViewCollection, _tmpFormInputsCollection, _tmpFormResponseCollection, _tmpCitationCollection))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun updateOutboundWatermark(
    update: ConversationOutboundHighWatermarkUpdate,
    _connection: SQLiteConnection,
  ): Int = carouselDeletionAdapter.handle(_connection, update)

  private fun toRoutingFailureType(_value: String): RoutingFailureType = when (_value) {
    "Cancelled" -> RoutingFailureType.Cancelled
    "SubmissionError" -> RoutingFailureType.SubmissionError
    "RoutingError" -> RoutingFailureType.RoutingError
    "None" -> RoutingFailureType.None
    "Unknown" -> RoutingFailureType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Each batch has at most 999 keys, so the call back into loadMessageEntries never splits again.
   */
  private fun loadMessageEntriesChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, DatabaseMessageWithRelated?>,
  ) {
    loadMessageEntries(_connection, _tmpMap)
  }

  private fun toRoutingType(_value: String): RoutingType = when (_value) {
    "Conference" -> RoutingType.Conference
    "Initial" -> RoutingType.Initial
    "Transfer" -> RoutingType.Transfer
    "Unknown" -> RoutingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadOptionItemsByParent(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // true marks list-valued relations, whose rows are appended to the lists already in the map.
      recursiveFetchMap(_map, true) { _tmpMap ->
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
      // The key column is found by name. The other indexes below follow the SELECT column order
      // and must change with it.
      val _parentColumnIndex = getColumnIndex(_stmt, "parentId")
      if (_parentColumnIndex == -1) {
        return
      }
      val _columnIndexOfTitle = 1
      val _columnIndexOfType = 2
      val _columnIndexOfSortId = 3
      val _columnIndexOfOptionValue = 4
      val _columnIndexOfParentId = 5
      // There is no ORDER BY, so items are appended in the order SQLite returns them, not by
      // sortId.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_parentColumnIndex)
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
          // Values outside the Int range are truncated by toInt.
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

  private fun loadOptionItemsByParentChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    loadOptionItemsByParent(_connection, _tmpMap)
  }

  /**
   * Only one section type is accepted; any other stored value throws.
   */
  private fun toSectionType(_value: String): InputSection.SectionType = when (_value) {
    "SingleInputSection" -> InputSection.SectionType.SingleInputSection
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadChoiceOptions(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchMap(_map, true) { _tmpMap ->
        loadChoiceOptionsChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Options are reached through the DatabaseChoicesResponse junction. An option linked to
    // several requested entries is added to each of their lists.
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
      // Column 6 is the junction's entryId, appended after the six option columns.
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

  private fun toValsaRexType(_value: String): ValsaRexType = when (_value) {
    "ValsaRexValidation" -> ValsaRexType.ValsaRexValidation
    "MessageValsaRex" -> ValsaRexType.MessageValsaRex
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadChoiceOptionsChunk(
    _connection: SQLiteConnection,
    _tmpMap: ArrayMap<String, MutableList<EntryEntity>>,
  ) {
    loadChoiceOptions(_connection, _tmpMap)
  }

  /**
   * Each case maps the stored string to the constant of the same name, so renaming a constant
   * breaks reading values already stored.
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

  private fun loadItemOptions(
    _connection: SQLiteConnection,
    _map: LongSparseArray<MutableList<EntryEntity>>,
  ) {
    // The same empty check and 999 split as above, here for long keys.
    if (
      _map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        loadItemOptionsChunk(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // The join is on parentId, so every option sharing a parent with a requested itemId is added
    // to that item's list.
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    var _argIndex = 1
    val _stmt = _connection.prepare(_sql)
    val _size = _map.size()
    // Keys are read by position, since LongSparseArray has no key iterator. Binding follows that
    // same order.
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
        // The key is the junction's itemId at column 6, looked up as a long.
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
   * Exact match only: "SingleLine" with a capital L throws.
   */
  private fun toTextInputType(_value: String): Input.TextInput.TextInputType = when (_value) {
    "Singleline" -> Input.TextInput.TextInputType.Singleline
    "Multiline" -> Input.TextInput.TextInputType.Multiline
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun loadItemOptionsChunk(
    _connection: SQLiteConnection,
    _tmpMap: LongSparseArray<MutableList<EntryEntity>>,
  ) {
    loadItemOptions(_connection, _tmpMap)
  }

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
   * The companion reports no related classes: emptyRelationList always returns an empty list.
   */
  public companion object {
    public fun emptyRelationList(): List<KClass<*>> = emptyList()
  }
}
