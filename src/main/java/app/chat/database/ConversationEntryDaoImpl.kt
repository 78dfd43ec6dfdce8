/*
 * Persists conversation entries in the DatabaseConversationEntry table and reads them back as
 * nested objects for paging. Writes go through four adapters built once in init, or through two
 * hand-bound UPDATE statements, and the public write methods run inside a writable transaction
 * through performSuspending or performBlocking. Reads are built by private loaders. Each loader
 * takes a map of parent keys, runs one IN query on the shared connection and fills that map in
 * place. A loader that has children first scans its rows to seed the child maps, calls the child
 * loaders, then rewinds the statement and builds its objects. The public read* methods let code
 * outside the class call a few of these loaders.
 */
package app.chat.database

import android.net.Uri

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexValidationResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

import app.chat.entity.ClientMenuEntryData
import app.chat.entity.ConversationEntryData
import app.chat.entity.ConversationEntryError
import app.chat.entity.Participant2

import app.chat.entity.AttachmentEntity
import app.chat.entity.Carousel
import app.chat.entity.CarouselEntity
import app.chat.entity.RichLinkEntity as CarouselRecord
import app.chat.entity.EntryEntity
import app.chat.entity.ItemRecord
import app.chat.entity.ItemWithInteractionsEntity
import app.chat.entity.WebViewEntity

import app.citations.entities.Citation
import app.citations.entities.CitationEntity
import app.citations.entities.CitedDetails as CitedDetailsEntity
import app.citations.entities.CitedDetailsWithRelated
import app.citations.entities.CitedInlineMetadata
import app.citations.entities.CitedReference

import database.DatabaseEntriesWithRelated
import database.DatabaseEntry
import database.DatabaseEntryBase as DatabaseParticipantMenu
import database.DatabaseParticipantMenuWithRelated
import database.DatabaseRoutingResult
import database.DatabaseRoutingWorkResult
import app.chat.entity.UnknownEntry

import app.conversation.model.ConversationEntry2
import app.conversation.model.DatabaseMessageWithRelated

import form.FormHeader
import form.FormInput
import form.FormInputSelection
import form.FormInputValue
import form.DatabaseFormInputsWithRelated as FormInputsWithSections
import form.DatabaseSingleInputSectionWithRelated as FormSection
import form.FormSection as SingleInputSection

import app.formresult.FormErrorItem
import app.formresult.FormRecordItem
import app.formresult.FormResultContent
import app.formresult.FormResultItem

import app.valsarex.ValsaRexRecord

import app.chat.convert.ConversationEntryStatusMapper
import app.chat.convert.MessageFormatMapper
import app.chat.convert.StringMapJsonMapper
import app.chat.convert.UriMapper

import java.util.UUID

import kotlin.reflect.KClass

/**
 * Holds the RoomDatabase that the write methods run against and that database() returns. Apart
 * from the four adapters it keeps no fields, and every loader works only on the map and connection
 * it is given. Repeated or concurrent reads therefore share no state inside this object.
 */
public class ConversationEntryDaoImpl(
  private val __db: RoomDatabase,
) : ConversationEntryDao() {
  /**
   * Writes a row with INSERT OR IGNORE. When the new row conflicts with a stored one on a key or
   * unique constraint, SQLite skips the insert and leaves the stored row unchanged. insert and
   * insertEntryInTransaction use this adapter.
   */
  private val __insertAdapterOfConversationEntryData: EntityInsertAdapter<ConversationEntryData>

  /**
   * Uses the same eleven columns and the same binding as the IGNORE adapter. The only difference
   * is INSERT OR REPLACE: SQLite deletes any row that conflicts on a key or unique constraint and
   * then inserts the new one, so the stored entry is overwritten. insertEntry uses this adapter
   * through upsertEntryInTransaction.
   */
  private val __insertAdapterOfConversationEntryData_1: EntityInsertAdapter<ConversationEntryData>

  /**
   * Deletes by entryId alone. Every other field of the entity passed in is ignored, so two
   * entities that share an entryId delete the same row.
   */
  private val __deleteAdapterOfConversationEntryData: EntityDeleteOrUpdateAdapter<ConversationEntryData>

  /**
   * Rewrites all eleven columns of the row whose entryId equals the entity's entryId. Because
   * entryId is also in the SET list, a twelfth parameter repeats it for the WHERE clause. OR ABORT
   * makes a constraint conflict fail this statement and undo its change.
   */
  private val __updateAdapterOfConversationEntryData: EntityDeleteOrUpdateAdapter<ConversationEntryData>
  /**
   * Builds the adapters once per instance. Each one supplies its SQL text and a bind function that
   * copies entity fields onto the numbered ? placeholders in column order.
   */
  init {
    this.__insertAdapterOfConversationEntryData = object : EntityInsertAdapter<ConversationEntryData>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column list in the SQL: 1 senderDisplayName, 2
      // conversationId, 3 identifier, 4 entryType, 5 transcriptedTimestamp, 6 timestamp, 7 status,
      // 8 entryId, 9 isDirty, 10 errorMessage, 11 errorCode. Adding or reordering a column means
      // renumbering every bind after it, in all three adapters that write these columns.
      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntryData) {
        statement.bindText(1, entity.senderDisplayName)
        val unstructuredUuid: UUID = entity.conversationId
        // The UUID is stored as a byte blob produced by convertUUIDToByte. Any query that filters
        // on conversationId must bind the same blob form, as readPagedList does; binding the UUID
        // as text would match nothing.
        statement.bindBlob(2, convertUUIDToByte(unstructuredUuid))
        statement.bindText(3, entity.identifier)
        // The enum is stored as its name text through encodeEntryType. parseEntryType turns the
        // text back into the enum, and any text it does not know makes the read throw.
        val entryType: String = encodeEntryType(entity.entryType)
        statement.bindText(4, entryType)
        val transcriptedTimestamp: Long? = entity.transcriptedTimestamp
        // A missing transcript time is stored as SQL NULL, not as a sentinel number, so readers
        // can tell "no time" apart from time 0.
        if (transcriptedTimestamp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, transcriptedTimestamp)
        }
        statement.bindLong(6, entity.timestamp)
        // Status is stored as the integer that ConversationEntryStatusMapper gives.
        // updateEntryStatus compares stored values against integers from the same mapper, so the
        // two sides must keep using that mapper.
        val status: Int = ConversationEntryStatusMapper.toValue(entity.status)
        statement.bindLong(7, status.toLong())
        statement.bindText(8, entity.entryId)
        // SQLite has no boolean type, so isDirty is stored as 1 for true and 0 for false.
        val i: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(9, i.toLong())
        // The nested error object is flattened into columns 10 and 11. A null error stores NULL in
        // both. A non-null error with null fields also stores NULL, so the stored row looks the
        // same in both cases.
        val error: ConversationEntryError? = entity.error
        if (error != null) {
          val errorMessage: String? = error.errorMessage
          if (errorMessage == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, errorMessage)
          }
          val errorCode: Int? = error.errorCode
          if (errorCode == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, errorCode.toLong())
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
        }
      }
    }
    // Binds exactly as the IGNORE adapter above. Keep the two bind bodies in step: they share one
    // column list, and a difference would store the same entity in two different ways depending on
    // the insert path.
    this.__insertAdapterOfConversationEntryData_1 = object : EntityInsertAdapter<ConversationEntryData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntryData) {
        statement.bindText(1, entity.senderDisplayName)
        val unstructuredUuid: UUID = entity.conversationId
        statement.bindBlob(2, convertUUIDToByte(unstructuredUuid))
        statement.bindText(3, entity.identifier)
        val entryType: String = encodeEntryType(entity.entryType)
        statement.bindText(4, entryType)
        val transcriptedTimestamp: Long? = entity.transcriptedTimestamp
        if (transcriptedTimestamp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, transcriptedTimestamp)
        }
        statement.bindLong(6, entity.timestamp)
        val status: Int = ConversationEntryStatusMapper.toValue(entity.status)
        statement.bindLong(7, status.toLong())
        statement.bindText(8, entity.entryId)
        val i: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(9, i.toLong())
        val error: ConversationEntryError? = entity.error
        if (error != null) {
          val errorMessage: String? = error.errorMessage
          if (errorMessage == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, errorMessage)
          }
          val errorCode: Int? = error.errorCode
          if (errorCode == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, errorCode.toLong())
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
        }
      }
    }
    this.__deleteAdapterOfConversationEntryData = object : EntityDeleteOrUpdateAdapter<ConversationEntryData>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntryData) {
        statement.bindText(1, entity.entryId)
      }
    }
    this.__updateAdapterOfConversationEntryData = object : EntityDeleteOrUpdateAdapter<ConversationEntryData>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`entryId` = ?,`isDirty` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `entryId` = ?"

      // Parameters 1 to 11 are bound exactly as in the insert adapters. Parameter 12 is the
      // entryId used by the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntryData) {
        statement.bindText(1, entity.senderDisplayName)
        val unstructuredUuid: UUID = entity.conversationId
        statement.bindBlob(2, convertUUIDToByte(unstructuredUuid))
        statement.bindText(3, entity.identifier)
        val entryType: String = encodeEntryType(entity.entryType)
        statement.bindText(4, entryType)
        val transcriptedTimestamp: Long? = entity.transcriptedTimestamp
        if (transcriptedTimestamp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, transcriptedTimestamp)
        }
        statement.bindLong(6, entity.timestamp)
        val status: Int = ConversationEntryStatusMapper.toValue(entity.status)
        statement.bindLong(7, status.toLong())
        statement.bindText(8, entity.entryId)
        val i: Int = if (entity.isDirty) 1 else 0
        statement.bindLong(9, i.toLong())
        val error: ConversationEntryError? = entity.error
        if (error != null) {
          val errorMessage: String? = error.errorMessage
          if (errorMessage == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, errorMessage)
          }
          val errorCode: Int? = error.errorCode
          if (errorCode == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, errorCode.toLong())
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
        }
        // The WHERE clause uses the same entryId that SET writes. As a result this adapter can
        // never change an entry's entryId: it only rewrites the other columns of the row that
        // already has that id.
        statement.bindText(12, entity.entryId)
      }
    }
  }

  /**
   * Gives each citation id in the map the DatabaseCitedReference row whose parentId equals that
   * id. A key with no row keeps its null value. If several rows share a parentId, the last one
   * read wins because put overwrites. loadCitations calls this between its two passes.
   */
  private fun loadCitedReferences(connection: SQLiteConnection, CitedReferenceMap: LongSparseArray<CitedReference?>) {
    // With no keys there is nothing to look up, so no statement is prepared. Every loader in this
    // class begins with the same early return.
    if (CitedReferenceMap.isEmpty()) {
      return
    }
    // SQLite limits the number of bind parameters, so large key sets are fetched in chunks.
    if (CitedReferenceMap.size() > 999) {
      // The helper splits the keys into smaller maps and calls this loader again for each one. The
      // flag is false here because each value is a single object. Across this class the flag is
      // true exactly where the map values are lists.
      recursiveFetchLongSparseArray(CitedReferenceMap, false) { tmpMap ->
        loadCitedReferences(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order fixes the indexes read below: 0 parentId, 1 citedReferenceType, 2 url, 3
    // recordId, 4 label.
    _stringBuilder.append("SELECT `parentId`,`citedReferenceType`,`url`,`recordId`,`label` FROM `DatabaseCitedReference` WHERE `parentId` IN (")
    val _inputSize: Int = CitedReferenceMap.size()
    // appendPlaceholders writes one ? per key, separated by commas. For example, three keys turn
    // the tail of the SQL into IN (?,?,?), which then needs exactly three binds.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the sparse array's index order, one per placeholder. _argIndex starts at 1
    // because SQLite parameters are 1-based.
    for (i in 0 until CitedReferenceMap.size()) {
      val _item: Long = CitedReferenceMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the result has no column with that name. The loader then
      // returns with the map unchanged, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
          // Rows whose key is not in the map are skipped. When the map was split into chunks, each
          // query binds only that chunk's keys, so this check mainly guards single-valued maps
          // against stray rows.
          if (CitedReferenceMap.containsKey(_tmpKey)) {
              val _tmpParentId: Long
              _tmpParentId = _stmt.getLong(0)
              val _tmpCitedReferenceType: CitedReferenceType
              // Only the text Link is accepted. Any other stored value throws
              // IllegalArgumentException, which ends the whole nested read, not just this row.
              _tmpCitedReferenceType = parseCitedReferenceType(_stmt.getText(1))
              val _tmpUrl: String
              _tmpUrl = _stmt.getText(2)
              val _tmpRecordId: String?
              if (_stmt.isNull(3)) {
                  _tmpRecordId = null
              } else {
                  _tmpRecordId = _stmt.getText(3)
              }
              val _tmpLabel: String?
              if (_stmt.isNull(4)) {
                  _tmpLabel = null
              } else {
                  _tmpLabel = _stmt.getText(4)
              }
              val _tmpCitedReference: CitedReference = CitedReference(_tmpParentId, _tmpCitedReferenceType,
                  _tmpUrl, _tmpRecordId, _tmpLabel)
              CitedReferenceMap.put(_tmpKey, _tmpCitedReference)
          }
      }
    } finally {
      // Closing in finally releases the prepared statement even when a parser throws partway
      // through the rows.
      _stmt.close()
    }
  }

  /**
   * Maps each parent entry id to the DatabaseUnknownEntry row that names it in parentEntryId. An
   * entry without such a row keeps its null value, and with several rows the last one read is
   * kept.
   */
  private fun loadUnknownEntries(connection: SQLiteConnection, UnknownEntryMap: ArrayMap<String, UnknownEntry?>) {
    val __mapKeySet: Set<String> = UnknownEntryMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (UnknownEntryMap.size > 999) {
      recursiveFetchArrayMap(UnknownEntryMap, false) { tmpMap ->
        loadUnknownEntries(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          if (UnknownEntryMap.containsKey(_tmpKey)) {
              val _tmpId: String
              _tmpId = _stmt.getText(0)
              // The let blocks only scope the reads. Both columns are read as non-null text, and
              // nothing is skipped based on them.
              _tmpId.let {
                  val _tmpParentEntryId: String
                  _tmpParentEntryId = _stmt.getText(1)
                  _tmpParentEntryId.let {
                      val _tmpUnknownEntry: UnknownEntry = UnknownEntry(_tmpId, _tmpParentEntryId)
                      UnknownEntryMap.put(_tmpKey, _tmpUnknownEntry)
                  }
              }
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by section id. Each section gets at most one date-picker input, the last row read if
   * there are several, and a section without one stays null. loadSingleInputSections calls this
   * with the ids of the sections it is building.
   */
  private fun loadDatePickerInputs(connection: SQLiteConnection,
      DatePickerInputMap: LongSparseArray<FormInput.DatePickerInput?>) {
    if (DatePickerInputMap.isEmpty()) {
      return
    }
    if (DatePickerInputMap.size() > 999) {
      recursiveFetchLongSparseArray(DatePickerInputMap, false) { tmpMap ->
        loadDatePickerInputs(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentSectionId, 1 id, 2 label, 3 hintText, 4 required, 5 dateFormat,
    // 6 startDate, 7 minimumDate, 8 maximumDate, 9 inputType. The three date columns are kept as
    // the stored text and are not parsed into dates.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (")
    val _inputSize: Int = DatePickerInputMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until DatePickerInputMap.size()) {
      val _item: Long = DatePickerInputMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
          if (DatePickerInputMap.containsKey(_tmpKey)) {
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
              // required has three states: NULL gives null, 0 gives false, and any other number
              // gives true. For example, a stored 2 reads as true.
              _tmpRequired = _tmp?.let { it != 0 }
              val _tmpDateFormat: String?
              if (_stmt.isNull(5)) {
                  _tmpDateFormat = null
              } else {
                  _tmpDateFormat = _stmt.getText(5)
              }
              val _tmpStartDate: String?
              if (_stmt.isNull(6)) {
                  _tmpStartDate = null
              } else {
                  _tmpStartDate = _stmt.getText(6)
              }
              val _tmpMinimumDate: String?
              if (_stmt.isNull(7)) {
                  _tmpMinimumDate = null
              } else {
                  _tmpMinimumDate = _stmt.getText(7)
              }
              val _tmpMaximumDate: String?
              if (_stmt.isNull(8)) {
                  _tmpMaximumDate = null
              } else {
                  _tmpMaximumDate = _stmt.getText(8)
              }
              val _tmpInputType: Input.InputType
              // inputType must be one of the four names that parseInputType knows; otherwise the
              // load throws IllegalArgumentException.
              _tmpInputType = parseInputType(_stmt.getText(9))
              val _tmpDatePickerInput: FormInput.DatePickerInput = FormInput.DatePickerInput(_tmpParentSectionId,
                  _tmpId, _tmpLabel, _tmpHintText, _tmpRequired, _tmpDateFormat, _tmpStartDate,
                  _tmpMinimumDate, _tmpMaximumDate, _tmpInputType)
              DatePickerInputMap.put(_tmpKey, _tmpDatePickerInput)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Attaches at most one DatabaseWebView row to each message entry id; with several rows the last
   * one read wins. loadMessages and loadReplyMessages call this between their passes.
   */
  private fun loadWebViews(connection: SQLiteConnection, WebViewPlaceholderMap: ArrayMap<String, WebViewEntity?>) {
    val __mapKeySet: Set<String> = WebViewPlaceholderMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (WebViewPlaceholderMap.size > 999) {
      recursiveFetchArrayMap(WebViewPlaceholderMap, false) { tmpMap ->
        loadWebViews(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 id, 1 title, 2 url, 3 queryParams, 4 pathParams, 5 parentEntryId, 6
    // formattedUrl.
    _stringBuilder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          if (WebViewPlaceholderMap.containsKey(_tmpKey)) {
              val _tmpId: String
              _tmpId = _stmt.getText(0)
              _tmpId.let {
                  val _tmpTitle: String
                  _tmpTitle = _stmt.getText(1)
                  _tmpTitle.let {
                      val _tmpUrlString: String?
                      if (_stmt.isNull(2)) {
                          _tmpUrlString = null
                      } else {
                          _tmpUrlString = _stmt.getText(2)
                      }
                      // Both URL columns may be NULL. UriMapper.parseUri receives the nullable
                      // string and returns the Uri? value the entity stores.
                      val _tmpUrl: Uri? = UriMapper.parseUri(_tmpUrlString)
                      val _tmpQueryParams: Map<String, String>
                      // Query and path parameters are stored as JSON text and decoded into string
                      // maps. These columns are read as non-null text, so the mapper always
                      // receives a string.
                      _tmpQueryParams = StringMapJsonMapper.fromJson(_stmt.getText(3))
                      val _tmpPathParams: Map<String, String>
                      _tmpPathParams = StringMapJsonMapper.fromJson(_stmt.getText(4))
                      val _tmpParentEntryId: String
                      _tmpParentEntryId = _stmt.getText(5)
                      _tmpParentEntryId.let {
                          val _tmpFormattedUrlString: String?
                          if (_stmt.isNull(6)) {
                              _tmpFormattedUrlString = null
                          } else {
                              _tmpFormattedUrlString = _stmt.getText(6)
                          }
                          val _tmpFormattedUrl: Uri? = UriMapper.parseUri(_tmpFormattedUrlString)
                          val _tmpWebViewPlaceholder: WebViewEntity = WebViewEntity(_tmpId, _tmpTitle, _tmpUrl,
                              _tmpQueryParams, _tmpPathParams, _tmpParentEntryId, _tmpFormattedUrl)
                          WebViewPlaceholderMap.put(_tmpKey, _tmpWebViewPlaceholder)
                      }
                  }
              }
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills list values. For each entry id it appends one DatabaseEntriesWithRelated per
   * DatabaseEntries row with that entryId, joining the row's participant by unitId and its menu by
   * entryId. The same statement is stepped twice: the first pass only collects the unitIds and
   * entryIds, and the second builds objects after both child maps are loaded.
   */
  private fun loadEntryParticipants(connection: SQLiteConnection,
      ParticipantMap: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>) {
    val __mapKeySet: Set<String> = ParticipantMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (ParticipantMap.size > 999) {
      recursiveFetchArrayMap(ParticipantMap, true) { tmpMap ->
        loadEntryParticipants(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // The child maps start with null values, and the child loaders replace a value only when
      // they find a row. A null left here after loading therefore means no related row exists.
      val _collectionParticipant: LongSparseArray<Participant2?> = LongSparseArray<Participant2?>()
      val _collectionParticipantMenu: ArrayMap<String, DatabaseParticipantMenuWithRelated?> =
          ArrayMap<String, DatabaseParticipantMenuWithRelated?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        val _tmpKey_1: Long
        // unitId, column 3, keys the participant lookup. The entryId in column 0 keys the menu
        // lookup.
        _tmpKey_1 = _stmt.getLong(3)
        _collectionParticipant.put(_tmpKey_1, null)
        _collectionParticipantMenu.put(_tmpKey, null)
      }
      // reset rewinds the statement to before its first row and keeps the bound keys, so the
      // second loop sees the same rows. Without it, step would return false at once and nothing
      // would be built.
      _stmt.reset()
      // Both children must be loaded before the second pass, because that pass reads their
      // results. Each child prepares and closes its own statement on the same connection while
      // this one stays open.
      loadParticipantsByUnit(connection, _collectionParticipant)
      loadParticipantMenus(connection, _collectionParticipantMenu)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<DatabaseEntriesWithRelated>? = ParticipantMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpEntry: DatabaseEntry
              val _tmpEntryId: String
              _tmpEntryId = _stmt.getText(0)
              val _tmpOperation: ParticipantChangedOperation
              _tmpOperation = parseParticipantOperation(_stmt.getText(1))
              val _tmpDisplayName: String
              _tmpDisplayName = _stmt.getText(2)
              val _tmpUnitId: Long
              _tmpUnitId = _stmt.getLong(3)
              _tmpEntry = DatabaseEntry(_tmpEntryId, _tmpOperation, _tmpDisplayName, _tmpUnitId)
              val _tmpKey_1: Long
              _tmpKey_1 = _stmt.getLong(3)
              val _tmpParticipantCollection: Participant2? = _collectionParticipant.get(_tmpKey_1)
              // The participant is required. If no DatabaseParticipant row joined to this unitId,
              // error throws IllegalStateException and the whole read fails. The menu, in
              // contrast, may stay null.
              val _tmpParticipant: Participant2 = _tmpParticipantCollection
                  ?: error("Relationship item 'participant' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'unitId' and entityColumn named 'subject'.")
              val _tmpKey_2: String
              _tmpKey_2 = _stmt.getText(0)
              val _tmpParticipantMenuCollection: DatabaseParticipantMenuWithRelated? =
                  _collectionParticipantMenu[_tmpKey_2]
              val _item: DatabaseEntriesWithRelated = DatabaseEntriesWithRelated(_tmpEntry, _tmpParticipant,
                  _tmpParticipantMenuCollection)
              // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so
              // this code does not fix the order of the list.
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Public form of encodeEntryType. It returns the same text that the adapters store in the
   * entryType column, for example "Message" for ConversationEntryType.Message.
   */
  public fun entryTypeToString(type: ConversationEntryType): String = encodeEntryType(type)

  /**
   * Inverse of entryTypeToString. Text that does not match one of the twelve names exactly throws
   * IllegalArgumentException.
   */
  public fun entryTypeFromString(value: String): ConversationEntryType = parseEntryType(value)

  /**
   * Appends every DatabaseFormError row for a form-response entry id to that id's list. Keys
   * without errors keep the empty list the caller seeded. loadFormResponses calls this with its
   * own lists, so the items end up in the FormResultContent built there.
   */
  private fun loadFormErrors(connection: SQLiteConnection,
      ErrorItemMap: ArrayMap<String, MutableList<FormErrorItem>>) {
    val __mapKeySet: Set<String> = ErrorItemMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (ErrorItemMap.size > 999) {
      recursiveFetchArrayMap(ErrorItemMap, true) { tmpMap -> loadFormErrors(connection, tmpMap) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentEntryId, 1 errorType, 2 errorMessage, 3 errorCode. Only
    // errorCode may be NULL.
    _stringBuilder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<FormErrorItem>? = ErrorItemMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpErrorType: FormError.ErrorType
              // errorType must be one of the four names that parseErrorType accepts.
              _tmpErrorType = parseErrorType(_stmt.getText(1))
              val _tmpErrorMessage: String
              _tmpErrorMessage = _stmt.getText(2)
              val _tmpErrorCode: String?
              if (_stmt.isNull(3)) {
                  _tmpErrorCode = null
              } else {
                  _tmpErrorCode = _stmt.getText(3)
              }
              val _item: FormErrorItem = FormErrorItem(_tmpParentEntryId, _tmpErrorType,
                  _tmpErrorMessage, _tmpErrorCode)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Public entry point to loadEntryParticipants. The caller must put a mutable list under each
   * entry id; matching rows are appended to it, and ids with no rows keep their list unchanged.
   */
  public fun readEntryParticipants(connection: SQLiteConnection,
      map: ArrayMap<String, MutableList<DatabaseEntriesWithRelated>>) {
    loadEntryParticipants(connection, map)
  }

  /**
   * Public entry point to loadMessages. Seed each key with null; each key found in DatabaseMessage
   * then gets its fully assembled message with all related content.
   */
  public fun readMessages(connection: SQLiteConnection,
      map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    loadMessages(connection, map)
  }

  /**
   * Builds one form per entry id from its DatabaseFormInputs header row plus the list of
   * single-input sections whose parentEntryId matches. The sections are loaded by
   * loadSingleInputSections between the two passes, and that loader in turn loads each section's
   * inputs.
   */
  private fun loadFormInputs(connection: SQLiteConnection,
      FormInputsWithSectionsMap: ArrayMap<String, FormInputsWithSections?>) {
    val __mapKeySet: Set<String> = FormInputsWithSectionsMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (FormInputsWithSectionsMap.size > 999) {
      recursiveFetchArrayMap(FormInputsWithSectionsMap, false) { tmpMap ->
        loadFormInputs(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionSectionsWithInputs: ArrayMap<String, MutableList<FormSection>> =
          ArrayMap<String, MutableList<FormSection>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        // A list is created only for a key not yet seen. Duplicate header rows for one entry
        // therefore share one list, and the sections are not loaded twice.
        if (!_collectionSectionsWithInputs.containsKey(_tmpKey)) {
          _collectionSectionsWithInputs.put(_tmpKey, ArrayList<FormSection>())
        }
      }
      _stmt.reset()
      // Sections must be loaded before the second pass, because the lists placed into each
      // FormInputsWithSections are these same list objects.
      loadSingleInputSections(connection, _collectionSectionsWithInputs)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          if (FormInputsWithSectionsMap.containsKey(_tmpKey)) {
              val _tmpFormInputHeader: FormHeader
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpFormTitle: String
              _tmpFormTitle = _stmt.getText(1)
              val _tmpMessage: String
              _tmpMessage = _stmt.getText(2)
              _tmpFormInputHeader = FormHeader(_tmpParentEntryId, _tmpFormTitle, _tmpMessage)
              val _tmpSectionsWithInputsCollection: MutableList<FormSection> =
                  _collectionSectionsWithInputs.getValue(_stmt.getText(0))
              val _item: FormInputsWithSections = FormInputsWithSections(_tmpFormInputHeader, _tmpSectionsWithInputsCollection)
              FormInputsWithSectionsMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Public entry point to loadReplyMessages. The keys are the ids being replied to, not the
   * replies' own entry ids.
   */
  public fun readReplyMessages(connection: SQLiteConnection,
      map: ArrayMap<String, DatabaseMessageWithRelated?>) {
    loadReplyMessages(connection, map)
  }

  /**
   * Public entry point to loadParticipantsByEntry, which finds each entry's participant through
   * the entry–participant cross-reference table.
   */
  public fun readParticipants(connection: SQLiteConnection,
      ParticipantMap: ArrayMap<String, Participant2?>) {
    loadParticipantsByEntry(connection, ParticipantMap)
  }

  /**
   * For each entry id, builds a FormResultContent from the DatabaseFormResponse row and three
   * lists gathered by parentEntryId: input selections, record results and form errors. All three
   * child maps are keyed by the same parentEntryId from column 0, so one response row seeds all
   * three.
   */
  private fun loadFormResponses(connection: SQLiteConnection,
      FormResultContentMap: ArrayMap<String, FormResultContent?>) {
    val __mapKeySet: Set<String> = FormResultContentMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (FormResultContentMap.size > 999) {
      recursiveFetchArrayMap(FormResultContentMap, false) { tmpMap ->
        loadFormResponses(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionInputs: ArrayMap<String, MutableList<FormInputSelection>> = ArrayMap<String, MutableList<FormInputSelection>>()
      val _collectionRecords: ArrayMap<String, MutableList<FormRecordItem>> = ArrayMap<String, MutableList<FormRecordItem>>()
      val _collectionErrors: ArrayMap<String, MutableList<FormErrorItem>> = ArrayMap<String, MutableList<FormErrorItem>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        if (!_collectionInputs.containsKey(_tmpKey)) {
          _collectionInputs.put(_tmpKey, ArrayList<FormInputSelection>())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionRecords.containsKey(_tmpKey_1)) {
          _collectionRecords.put(_tmpKey_1, ArrayList<FormRecordItem>())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(0)
        if (!_collectionErrors.containsKey(_tmpKey_2)) {
          _collectionErrors.put(_tmpKey_2, ArrayList<FormErrorItem>())
        }
      }
      // Rewind, then load the three children. Their lists are the same objects later placed into
      // each FormResultContent, so all three must finish before the second pass uses them.
      _stmt.reset()
      loadInputValues(connection, _collectionInputs)
      loadRecordResults(connection, _collectionRecords)
      loadFormErrors(connection, _collectionErrors)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          if (FormResultContentMap.containsKey(_tmpKey)) {
              val _tmpFormResult: FormResultItem
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpResultType: FormResult.FormResultType
              // resultType must be one of the three names that parseFormResultType knows.
              // formTitle, read next, is the only optional column in this row.
              _tmpResultType = parseFormResultType(_stmt.getText(1))
              val _tmpFormTitle: String?
              if (_stmt.isNull(2)) {
                  _tmpFormTitle = null
              } else {
                  _tmpFormTitle = _stmt.getText(2)
              }
              _tmpFormResult = FormResultItem(_tmpParentEntryId, _tmpResultType, _tmpFormTitle)
              val _tmpInputsCollection: MutableList<FormInputSelection> = _collectionInputs.getValue(_stmt.getText(0))
              val _tmpRecordsCollection: MutableList<FormRecordItem> = _collectionRecords.getValue(_stmt.getText(0))
              val _tmpErrorsCollection: MutableList<FormErrorItem> = _collectionErrors.getValue(_stmt.getText(0))
              val _item: FormResultContent = FormResultContent(_tmpFormResult, _tmpInputsCollection, _tmpRecordsCollection,
                  _tmpErrorsCollection)
              FormResultContentMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Public entry point to loadRoutingResults. Seed keys with null; each entry id gets at most one
   * routing result.
   */
  public fun readRoutingResults(connection: SQLiteConnection,
      map: ArrayMap<String, DatabaseRoutingResult?>) {
    loadRoutingResults(connection, map)
  }

  /**
   * Public entry point to loadRoutingWorkResults, with the same null-seeded, one-value-per-key
   * contract.
   */
  public fun readRoutingWorkResults(connection: SQLiteConnection,
      map: ArrayMap<String, DatabaseRoutingWorkResult?>) {
    loadRoutingWorkResults(connection, map)
  }

  /**
   * For each form-response entry id, appends one FormInputSelection per DatabaseInputValue row,
   * pairing the value with the option items selected for it. Selected options are looked up by the
   * row's own id in column 6, not by parentEntryId.
   */
  private fun loadInputValues(connection: SQLiteConnection,
      InputValueMap: ArrayMap<String, MutableList<FormInputSelection>>) {
    val __mapKeySet: Set<String> = InputValueMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (InputValueMap.size > 999) {
      recursiveFetchArrayMap(InputValueMap, true) { tmpMap ->
        loadInputValues(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentEntryId, 1 inputValueType, 2 inputValueId, 3 inputValueLabel, 4
    // valueType, 5 value, 6 id.
    _stringBuilder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionOptions: LongSparseArray<MutableList<EntryEntity>> =
          LongSparseArray<MutableList<EntryEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        // Seeds an empty option list for each input-value id. loadSelectionOptions then appends
        // the options linked to that id through DatabaseFormOptionItemSelectionCrossRef, so a
        // value without selections keeps an empty list rather than null.
        _tmpKey = _stmt.getLong(6)
        if (!_collectionOptions.containsKey(_tmpKey)) {
          _collectionOptions.put(_tmpKey, ArrayList<EntryEntity>())
        }
      }
      _stmt.reset()
      loadSelectionOptions(connection, _collectionOptions)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<FormInputSelection>? = InputValueMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpInputValue: FormInputValue
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpInputValueType: InputValue.InputValueType
              _tmpInputValueType = parseInputValueType(_stmt.getText(1))
              val _tmpInputValueId: String
              _tmpInputValueId = _stmt.getText(2)
              val _tmpInputValueLabel: String?
              if (_stmt.isNull(3)) {
                  _tmpInputValueLabel = null
              } else {
                  _tmpInputValueLabel = _stmt.getText(3)
              }
              // valueType is optional. NULL stays null, and only non-null text goes through
              // parseValueType, where an unknown name throws.
              val _tmpValueType: Value.ValueType?
              if (_stmt.isNull(4)) {
                  _tmpValueType = null
              } else {
                  _tmpValueType = parseValueType(_stmt.getText(4))
              }
              val _tmpValue: String?
              if (_stmt.isNull(5)) {
                  _tmpValue = null
              } else {
                  _tmpValue = _stmt.getText(5)
              }
              val _tmpId: Long
              _tmpId = _stmt.getLong(6)
              _tmpInputValue = FormInputValue(_tmpParentEntryId, _tmpInputValueType, _tmpInputValueId,
                  _tmpInputValueLabel, _tmpValueType, _tmpValue, _tmpId)
              val _tmpKey_1: Long
              _tmpKey_1 = _stmt.getLong(6)
              val _tmpSelectionOptionsCollection: MutableList<EntryEntity>? = _collectionOptions.get(_tmpKey_1)
              // The first pass seeded a list for each row's id, so this lookup finds it when both
              // passes read the same rows; otherwise checkNotNull throws IllegalStateException.
              checkNotNull(_tmpSelectionOptionsCollection) { "Required value was null." }
              val _item: FormInputSelection = FormInputSelection(_tmpInputValue, _tmpSelectionOptionsCollection)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Public entry point to loadUnknownEntries. Seed keys with null; each entry id gets at most one
   * row.
   */
  public fun readUnknownEntries(connection: SQLiteConnection,
      map: ArrayMap<String, UnknownEntry?>) {
    loadUnknownEntries(connection, map)
  }

  /**
   * For each carousel's entry id, appends one ItemRecord per DatabaseItemWithInteractions row.
   * Each record carries the option items linked to its itemId.
   */
  private fun loadItemsWithInteractions(connection: SQLiteConnection,
      ItemRecordMap: ArrayMap<String, MutableList<ItemRecord>>) {
    val __mapKeySet: Set<String> = ItemRecordMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (ItemRecordMap.size > 999) {
      recursiveFetchArrayMap(ItemRecordMap, true) { tmpMap ->
        loadItemsWithInteractions(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentEntryId, 1 title, 2 subTitle, 3 imageId, 4 itemId. Only subTitle
    // may be NULL.
    _stringBuilder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionOptions: LongSparseArray<MutableList<EntryEntity>> =
          LongSparseArray<MutableList<EntryEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        // itemId, column 4, keys the option lookup that loadOptionItems fills. Items that share an
        // itemId share one option list.
        _tmpKey = _stmt.getLong(4)
        if (!_collectionOptions.containsKey(_tmpKey)) {
          _collectionOptions.put(_tmpKey, ArrayList<EntryEntity>())
        }
      }
      _stmt.reset()
      loadOptionItems(connection, _collectionOptions)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<ItemRecord>? = ItemRecordMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpItem: ItemWithInteractionsEntity
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpTitle: String
              _tmpTitle = _stmt.getText(1)
              val _tmpSubTitle: String?
              if (_stmt.isNull(2)) {
                  _tmpSubTitle = null
              } else {
                  _tmpSubTitle = _stmt.getText(2)
              }
              val _tmpImageId: String
              _tmpImageId = _stmt.getText(3)
              val _tmpItemId: Long
              _tmpItemId = _stmt.getLong(4)
              _tmpItem = ItemWithInteractionsEntity(_tmpParentEntryId, _tmpTitle, _tmpSubTitle, _tmpImageId, _tmpItemId)
              val _tmpKey_1: Long
              _tmpKey_1 = _stmt.getLong(4)
              val _tmpOptionItemsCollection: MutableList<EntryEntity>? = _collectionOptions.get(_tmpKey_1)
              // Every itemId read here was seeded in the first pass, so the check holds when both
              // passes return the same rows.
              checkNotNull(_tmpOptionItemsCollection) { "Required value was null." }
              val _item: ItemRecord = ItemRecord(_tmpItem, _tmpOptionItemsCollection)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the database passed to the constructor.
   */
  public fun database(): RoomDatabase = __db

  /**
   * Assembles a DatabaseMessageWithRelated for each entry id that has a DatabaseMessage row,
   * attaching nine kinds of related content keyed by that same entry id. The single-valued
   * children (attachment, carousel, rich link, web view, form inputs, form response) are seeded
   * with null. The list-valued ones (option items, choice responses, citations) are seeded with
   * empty lists.
   */
  private fun loadMessages(connection: SQLiteConnection,
      DatabaseMessageWithRelatedMap: ArrayMap<String, DatabaseMessageWithRelated?>) {
    val __mapKeySet: Set<String> = DatabaseMessageWithRelatedMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (DatabaseMessageWithRelatedMap.size > 999) {
      recursiveFetchArrayMap(DatabaseMessageWithRelatedMap, false) { tmpMap ->
        loadMessages(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 entryId, 1 messageType, 2 formatType, 3 text, 4 inReplyToMessageId, 5
    // messageReason, 6 identifier. Column 2 is read into _tmpText only for format parsing; the
    // message body is column 3.
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `entryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionAttachmentPlaceholder: ArrayMap<String, AttachmentEntity?> =
          ArrayMap<String, AttachmentEntity?>()
      val _collectionOptionItems: ArrayMap<String, MutableList<EntryEntity>> =
          ArrayMap<String, MutableList<EntryEntity>>()
      val _collectionChoicesResponse: ArrayMap<String, MutableList<EntryEntity>> =
          ArrayMap<String, MutableList<EntryEntity>>()
      val _collectionCarouselMap: ArrayMap<String, Carousel?> = ArrayMap<String, Carousel?>()
      val _collectionRichLinks: ArrayMap<String, CarouselRecord?> = ArrayMap<String, CarouselRecord?>()
      val _collectionWebViews: ArrayMap<String, WebViewEntity?> = ArrayMap<String, WebViewEntity?>()
      val _collectionFormInputs: ArrayMap<String, FormInputsWithSections?> =
          ArrayMap<String, FormInputsWithSections?>()
      val _collectionFormResponse: ArrayMap<String, FormResultContent?> =
          ArrayMap<String, FormResultContent?>()
      val _collectionCitations: ArrayMap<String, MutableList<CitationEntity>> =
          ArrayMap<String, MutableList<CitationEntity>>()
      // First pass: every child map receives the message's entryId. After the child loaders run,
      // each key holds a found object or null for the single-valued maps, and a possibly empty
      // list for the list maps.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        _collectionAttachmentPlaceholder.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionOptionItems.containsKey(_tmpKey_1)) {
          _collectionOptionItems.put(_tmpKey_1, ArrayList<EntryEntity>())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(0)
        if (!_collectionChoicesResponse.containsKey(_tmpKey_2)) {
          _collectionChoicesResponse.put(_tmpKey_2, ArrayList<EntryEntity>())
        }
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(0)
        _collectionCarouselMap.put(_tmpKey_3, null)
        val _tmpKey_4: String
        _tmpKey_4 = _stmt.getText(0)
        _collectionRichLinks.put(_tmpKey_4, null)
        val _tmpKey_5: String
        _tmpKey_5 = _stmt.getText(0)
        _collectionWebViews.put(_tmpKey_5, null)
        val _tmpKey_6: String
        _tmpKey_6 = _stmt.getText(0)
        _collectionFormInputs.put(_tmpKey_6, null)
        val _tmpKey_7: String
        _tmpKey_7 = _stmt.getText(0)
        _collectionFormResponse.put(_tmpKey_7, null)
        val _tmpKey_8: String
        _tmpKey_8 = _stmt.getText(0)
        if (!_collectionCitations.containsKey(_tmpKey_8)) {
          _collectionCitations.put(_tmpKey_8, ArrayList<CitationEntity>())
        }
      }
      // Rewind and run the nine child loaders in turn. Each prepares its own statement on the same
      // connection, and the carousel, form-input, form-response and citation loaders start further
      // nested loaders of their own.
      _stmt.reset()
      loadAttachments(connection, _collectionAttachmentPlaceholder)
      loadOptionItemsByParent(connection, _collectionOptionItems)
      loadChoicesResponseOptions(connection, _collectionChoicesResponse)
      loadCarousels(connection, _collectionCarouselMap)
      loadRichLinks(connection, _collectionRichLinks)
      loadWebViews(connection, _collectionWebViews)
      loadFormInputs(connection, _collectionFormInputs)
      loadFormResponses(connection, _collectionFormResponse)
      loadCitations(connection, _collectionCitations)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          if (DatabaseMessageWithRelatedMap.containsKey(_tmpKey)) {
              val _tmpConversationEntryMessage: ConversationEntry2
              val _tmpEntryId: String
              _tmpEntryId = _stmt.getText(0)
              val _tmpMessageType: Message.ConversationEntryMessageType
              _tmpMessageType = parseMessageType(_stmt.getText(1))
              val _tmpFormatType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              // The formatType text is converted by MessageFormatMapper rather than by a local
              // when, so the accepted names are defined there.
              _tmpFormatType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpText_1: String?
              if (_stmt.isNull(3)) {
                  _tmpText_1 = null
              } else {
                  _tmpText_1 = _stmt.getText(3)
              }
              val _tmpInReplyToMessageId: String?
              if (_stmt.isNull(4)) {
                  _tmpInReplyToMessageId = null
              } else {
                  _tmpInReplyToMessageId = _stmt.getText(4)
              }
              // messageReason is optional. Only a non-null value must match one of the two names
              // in parseMessageReason.
              val _tmpMessageReason: MessageReason?
              if (_stmt.isNull(5)) {
                  _tmpMessageReason = null
              } else {
                  _tmpMessageReason = parseMessageReason(_stmt.getText(5))
              }
              val _tmpIdentifier: String
              _tmpIdentifier = _stmt.getText(6)
              _tmpConversationEntryMessage = ConversationEntry2(_tmpEntryId, _tmpMessageType, _tmpFormatType, _tmpText_1,
                  _tmpInReplyToMessageId, _tmpMessageReason, _tmpIdentifier)
              val _tmpDatabaseAttachmentCollection: AttachmentEntity? =
                  _collectionAttachmentPlaceholder[_stmt.getText(0)]
              // getValue suits the list maps because the first pass put a list under every
              // entryId. The nullable maps use plain indexing because null is a valid result
              // there.
              val _tmpOptionItemsCollection: MutableList<EntryEntity> =
                  _collectionOptionItems.getValue(_stmt.getText(0))
              val _tmpChoicesResponseCollection: MutableList<EntryEntity> =
                  _collectionChoicesResponse.getValue(_stmt.getText(0))
              val _tmpCarouselCollection: Carousel? = _collectionCarouselMap[_stmt.getText(0)]
              val _tmpDatabaseRichLinkCollection: CarouselRecord? = _collectionRichLinks[_stmt.getText(0)]
              val _tmpDatabaseWebViewCollection: WebViewEntity? = _collectionWebViews[_stmt.getText(0)]
              val _tmpFormInputsWithSectionsCollection: FormInputsWithSections? =
                  _collectionFormInputs[_stmt.getText(0)]
              val _tmpFormResponseCollection: FormResultContent? = _collectionFormResponse[_stmt.getText(0)]
              val _tmpCitationsCollection: MutableList<CitationEntity> = _collectionCitations.getValue(_stmt.getText(0))
              val _item: DatabaseMessageWithRelated = DatabaseMessageWithRelated(_tmpConversationEntryMessage,
                  _tmpDatabaseAttachmentCollection, _tmpOptionItemsCollection,
                  _tmpChoicesResponseCollection, _tmpCarouselCollection, _tmpDatabaseRichLinkCollection,
                  _tmpDatabaseWebViewCollection, _tmpFormInputsWithSectionsCollection, _tmpFormResponseCollection,
                  _tmpCitationsCollection)
              // The result replaces the caller's null under the same key. Keys without a
              // DatabaseMessage row stay null.
              DatabaseMessageWithRelatedMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds messages the same way as loadMessages, but selects rows by inReplyToMessageId. Each map
   * key is a message id, and its value becomes a reply to that message. Related content is still
   * keyed by the reply's own entryId from column 0.
   */
  private fun loadReplyMessages(connection: SQLiteConnection,
      DatabaseMessageWithRelatedMap: ArrayMap<String, DatabaseMessageWithRelated?>) {
    val __mapKeySet: Set<String> = DatabaseMessageWithRelatedMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (DatabaseMessageWithRelatedMap.size > 999) {
      recursiveFetchArrayMap(DatabaseMessageWithRelatedMap, false) { tmpMap ->
        loadReplyMessages(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The parent key column is inReplyToMessageId. The second pass reads the map key from this
      // column, while every child lookup uses column 0.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "inReplyToMessageId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionAttachmentPlaceholder: ArrayMap<String, AttachmentEntity?> =
          ArrayMap<String, AttachmentEntity?>()
      val _collectionOptionItems: ArrayMap<String, MutableList<EntryEntity>> =
          ArrayMap<String, MutableList<EntryEntity>>()
      val _collectionChoicesResponse: ArrayMap<String, MutableList<EntryEntity>> =
          ArrayMap<String, MutableList<EntryEntity>>()
      val _collectionCarouselMap: ArrayMap<String, Carousel?> = ArrayMap<String, Carousel?>()
      val _collectionRichLinks: ArrayMap<String, CarouselRecord?> = ArrayMap<String, CarouselRecord?>()
      val _collectionWebViews: ArrayMap<String, WebViewEntity?> = ArrayMap<String, WebViewEntity?>()
      val _collectionFormInputs: ArrayMap<String, FormInputsWithSections?> =
          ArrayMap<String, FormInputsWithSections?>()
      val _collectionFormResponse: ArrayMap<String, FormResultContent?> =
          ArrayMap<String, FormResultContent?>()
      val _collectionCitations: ArrayMap<String, MutableList<CitationEntity>> =
          ArrayMap<String, MutableList<CitationEntity>>()
      // Child maps are seeded with the replies' entryIds, not with the caller's keys, because
      // attachments, options and the rest belong to the reply row.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        _collectionAttachmentPlaceholder.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionOptionItems.containsKey(_tmpKey_1)) {
          _collectionOptionItems.put(_tmpKey_1, ArrayList<EntryEntity>())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(0)
        if (!_collectionChoicesResponse.containsKey(_tmpKey_2)) {
          _collectionChoicesResponse.put(_tmpKey_2, ArrayList<EntryEntity>())
        }
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(0)
        _collectionCarouselMap.put(_tmpKey_3, null)
        val _tmpKey_4: String
        _tmpKey_4 = _stmt.getText(0)
        _collectionRichLinks.put(_tmpKey_4, null)
        val _tmpKey_5: String
        _tmpKey_5 = _stmt.getText(0)
        _collectionWebViews.put(_tmpKey_5, null)
        val _tmpKey_6: String
        _tmpKey_6 = _stmt.getText(0)
        _collectionFormInputs.put(_tmpKey_6, null)
        val _tmpKey_7: String
        _tmpKey_7 = _stmt.getText(0)
        _collectionFormResponse.put(_tmpKey_7, null)
        val _tmpKey_8: String
        _tmpKey_8 = _stmt.getText(0)
        if (!_collectionCitations.containsKey(_tmpKey_8)) {
          _collectionCitations.put(_tmpKey_8, ArrayList<CitationEntity>())
        }
      }
      _stmt.reset()
      loadAttachments(connection, _collectionAttachmentPlaceholder)
      loadOptionItemsByParent(connection, _collectionOptionItems)
      loadChoicesResponseOptions(connection, _collectionChoicesResponse)
      loadCarousels(connection, _collectionCarouselMap)
      loadRichLinks(connection, _collectionRichLinks)
      loadWebViews(connection, _collectionWebViews)
      loadFormInputs(connection, _collectionFormInputs)
      loadFormResponses(connection, _collectionFormResponse)
      loadCitations(connection, _collectionCitations)
      while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_itemKeyIndex)) {
              _tmpKey = null
          } else {
              _tmpKey = _stmt.getText(_itemKeyIndex)
          }
          if (_tmpKey != null && DatabaseMessageWithRelatedMap.containsKey(_tmpKey)) {
              val _tmpConversationEntryMessage: ConversationEntry2
              val _tmpEntryId: String
              _tmpEntryId = _stmt.getText(0)
              val _tmpMessageType: Message.ConversationEntryMessageType
              _tmpMessageType = parseMessageType(_stmt.getText(1))
              val _tmpFormatType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              _tmpFormatType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpText_1: String?
              if (_stmt.isNull(3)) {
                  _tmpText_1 = null
              } else {
                  _tmpText_1 = _stmt.getText(3)
              }
              val _tmpInReplyToMessageId: String?
              if (_stmt.isNull(4)) {
                  _tmpInReplyToMessageId = null
              } else {
                  _tmpInReplyToMessageId = _stmt.getText(4)
              }
              val _tmpMessageReason: MessageReason?
              if (_stmt.isNull(5)) {
                  _tmpMessageReason = null
              } else {
                  _tmpMessageReason = parseMessageReason(_stmt.getText(5))
              }
              val _tmpIdentifier: String
              _tmpIdentifier = _stmt.getText(6)
              _tmpConversationEntryMessage = ConversationEntry2(_tmpEntryId, _tmpMessageType, _tmpFormatType, _tmpText_1,
                  _tmpInReplyToMessageId, _tmpMessageReason, _tmpIdentifier)
              val _tmpDatabaseAttachmentCollection: AttachmentEntity? =
                  _collectionAttachmentPlaceholder[_stmt.getText(0)]
              val _tmpOptionItemsCollection: MutableList<EntryEntity> =
                  _collectionOptionItems.getValue(_stmt.getText(0))
              val _tmpChoicesResponseCollection: MutableList<EntryEntity> =
                  _collectionChoicesResponse.getValue(_stmt.getText(0))
              val _tmpCarouselCollection: Carousel? = _collectionCarouselMap[_stmt.getText(0)]
              val _tmpDatabaseRichLinkCollection: CarouselRecord? = _collectionRichLinks[_stmt.getText(0)]
              val _tmpDatabaseWebViewCollection: WebViewEntity? = _collectionWebViews[_stmt.getText(0)]
              val _tmpFormInputsWithSectionsCollection: FormInputsWithSections? =
                  _collectionFormInputs[_stmt.getText(0)]
              val _tmpFormResponseCollection: FormResultContent? = _collectionFormResponse[_stmt.getText(0)]
              val _tmpCitationsCollection: MutableList<CitationEntity> = _collectionCitations.getValue(_stmt.getText(0))
              val _item: DatabaseMessageWithRelated = DatabaseMessageWithRelated(_tmpConversationEntryMessage,
                  _tmpDatabaseAttachmentCollection, _tmpOptionItemsCollection,
                  _tmpChoicesResponseCollection, _tmpCarouselCollection, _tmpDatabaseRichLinkCollection,
                  _tmpDatabaseWebViewCollection, _tmpFormInputsWithSectionsCollection, _tmpFormResponseCollection,
                  _tmpCitationsCollection)
              // When several replies point to the same message, each one overwrites the previous,
              // so only the last reply read stays under that key.
              DatabaseMessageWithRelatedMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs insertEntryInTransaction in a writable transaction from a coroutine, using the OR IGNORE
   * adapter. It returns the Long that insertAndReturnId gives for the attempted row.
   */
  override suspend fun insert(entry: ConversationEntryData): Long = performSuspending(__db, false, true) { _connection ->
    insertEntryInTransaction(entry, _connection)
  }

  /**
   * Pages through one conversation's entries on one side of a timestamp, newest first. The flag
   * chooses the side: true keeps timestamp < ?, false keeps timestamp > ?, and the boundary itself
   * is excluded either way. For example, with timestamp 1000 and true, rows at 999 and 500 match
   * and come back as 999, then 500.
   */
  override fun readPagedList(
    conversationId: UUID,
    timestamp: Long,
    isOlderThanTimestamp: Boolean,
  ): PagingSource<Int, ClientMenuEntryData> {
    val _sql: String = "\n            SELECT * FROM DatabaseConversationEntry\n            WHERE conversationId = ?\n                AND CASE WHEN ? THEN timestamp < ?\n                    ELSE timestamp > ? END\n            ORDER BY timestamp DESC\n        "
    // Passes the raw query, this DAO, the database and an array of table names to
    // ConversationEntryPagingSource. The array names the entry table and every table that the
    // loaders in this class query.
    return ConversationEntryPagingSource(RoomRawQuery(_sql) { statement ->
        statement.bindBlob(1, convertUUIDToByte(conversationId))
        // SQLite has no boolean, so the flag is bound as 1 or 0 for CASE WHEN ?. A non-zero value
        // selects the THEN branch.
        val _tmp: Int = if (isOlderThanTimestamp) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // The same timestamp fills placeholders 3 and 4. Only one CASE branch is used for any row,
        // but both placeholders must be bound.
        statement.bindLong(3, timestamp)
        statement.bindLong(4, timestamp)
    }, this, __db, *arrayOf<String>("DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant",
        "DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef",
        "DatabaseItemWithInteractions", "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView",
        "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput",
        "DatabaseSingleInputSection", "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef",
        "DatabaseInputValue", "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse",
        "DatabaseCitedReference", "DatabaseCitedInlineMetadata", "DatabaseCitedDetails", "DatabaseCitation",
        "DatabaseMessage", "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries",
        "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseValsaRex", "DatabaseUnknownEntry",
        "DatabaseConversationEntry"))
  }

  /**
   * Blocking counterpart of insert that uses the OR REPLACE adapter, so an entry that conflicts
   * with a stored one replaces it. The calling thread waits until the transaction ends.
   */
  override fun insertEntry(entry: ConversationEntryData): Long = performBlocking(__db, false, true) { _connection ->
    upsertEntryInTransaction(entry, _connection)
  }

  /**
   * Writes the error message and code onto the entry whose entryId or identifier equals the given
   * string. Either value may be null, which clears that column. Returns how many rows changed, 0
   * when no entry matched.
   */
  override suspend fun markEntryFailed(
    entryId: String,
    errorMessage: String?,
    errorCode: Int?,
  ): Int = performSuspending(__db, false, true) { _connection ->
    updateEntryError("\n        UPDATE DatabaseConversationEntry SET errorMessage = ?, errorCode = ? WHERE (entryId = ? OR identifier = ?)\n        ",
        errorMessage, errorCode, entryId, _connection)
  }

  /**
   * Sets the new status only where the stored value equals 1 or is at most the new value. For a
   * new value of 3: stored 1, 2 and 3 are updated and stored 5 is left as is. A stored 1 passes
   * the first clause whatever the new value is. Returns the number of rows changed.
   */
  override suspend fun updateEntryStatus(entryId: String, entryStatus: ConversationEntryStatus): Int =
      performSuspending(__db, false, true) { _connection ->
    updateEntryStatus("\n        UPDATE DatabaseConversationEntry SET status = ? WHERE (entryId = ? OR identifier = ?)\n        AND (status = 1 OR status <= ?)\n        ",
        entryStatus, entryId, _connection)
  }

  /**
   * Appends every DatabaseValsaRex row whose targetMessageIdentifier equals a key to that key's
   * list. The keys are message identifiers, not entry ids.
   */
  private fun loadStreamingTokens(connection: SQLiteConnection,
      DatabaseValsaRexMap: ArrayMap<String, MutableList<ValsaRexRecord>>) {
    val __mapKeySet: Set<String> = DatabaseValsaRexMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (DatabaseValsaRexMap.size > 999) {
      recursiveFetchArrayMap(DatabaseValsaRexMap, true) { tmpMap ->
        loadStreamingTokens(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 tokenType, 1 sequenceNumber, 2 timestamp, 3 targetMessageIdentifier, 4
    // text, 5 valid, 6 reason.
    _stringBuilder.append("SELECT `tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`text`,`valid`,`reason` FROM `DatabaseValsaRex` WHERE `targetMessageIdentifier` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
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
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<ValsaRexRecord>? = DatabaseValsaRexMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpValsaRex: ValsaRexRecord
              val _tmpTokenType: ValsaRexType
              _tmpTokenType = parseValsaRexType(_stmt.getText(0))
              val _tmpSequenceNumber: Int
              // sequenceNumber is read as a 64-bit value and narrowed with toInt. A stored value
              // outside the Int range keeps only its low 32 bits.
              _tmpSequenceNumber = _stmt.getLong(1).toInt()
              val _tmpTimestamp: Long
              _tmpTimestamp = _stmt.getLong(2)
              val _tmpTargetMessageIdentifier: String
              _tmpTargetMessageIdentifier = _stmt.getText(3)
              val _tmpText: String?
              if (_stmt.isNull(4)) {
                  _tmpText = null
              } else {
                  _tmpText = _stmt.getText(4)
              }
              val _tmpValid: ValsaRexValidationResult?
              if (_stmt.isNull(5) && _stmt.isNull(6)) {
                  _tmpValid = null
              } else {
                  val _tmpValid_valid: Boolean
                  val _tmp: Int
                  _tmp = _stmt.getLong(5).toInt()
                  _tmpValid_valid = _tmp != 0
                  val _tmpValid_reason: String?
                  if (_stmt.isNull(6)) {
                      _tmpValid_reason = null
                  } else {
                      _tmpValid_reason = _stmt.getText(6)
                  }
                  _tmpValid = ValsaRexValidationResult(_tmpValid_valid, _tmpValid_reason)
              }
              _tmpValsaRex = ValsaRexRecord(_tmpTokenType, _tmpSequenceNumber, _tmpTimestamp,
                  _tmpTargetMessageIdentifier, _tmpText, _tmpValid)
              // Tokens are appended in query order. The query has no ORDER BY, so sequenceNumber
              // does not order the list here.
              _tmpRelation.add(_tmpValsaRex)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Public entry point to loadStreamingTokens. Seed each identifier with a mutable list to receive
   * its tokens.
   */
  public fun readStreamingTokens(connection: SQLiteConnection,
      map: ArrayMap<String, MutableList<ValsaRexRecord>>) {
    loadStreamingTokens(connection, map)
  }

  /**
   * Writes through the OR IGNORE adapter on the given connection. Transaction handling is left to
   * the caller, which here is insert.
   */
  private fun insertEntryInTransaction(entry: ConversationEntryData, connection: SQLiteConnection): Long =
      __insertAdapterOfConversationEntryData.insertAndReturnId(connection, entry)

  /**
   * Writes through the OR REPLACE adapter on the given connection. insertEntry calls it inside its
   * transaction.
   */
  private fun upsertEntryInTransaction(entry: ConversationEntryData, connection: SQLiteConnection): Long =
      __insertAdapterOfConversationEntryData_1.insertAndReturnId(connection, entry)

  /**
   * Prepares the given SQL, binds the message, the code and the id twice, runs it once and reports
   * the connection's changed-row count. The SQL must have exactly four placeholders in this order.
   */
  private fun updateEntryError(
    _sql: String,
    errorMessage: String?,
    errorCode: Int?,
    entryIdOrIdentifier: String,
    connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (errorMessage == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, errorMessage)
      }
      // Each index is set explicitly rather than incremented, so every bind lines up with its
      // fixed placeholder even when a branch binds NULL.
      _argIndex = 2
      if (errorCode == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, errorCode.toLong())
      }
      _argIndex = 3
      // The same string fills both the entryId and identifier placeholders, so a caller may pass
      // either kind of id.
      _stmt.bindText(_argIndex, entryIdOrIdentifier)
      _argIndex = 4
      _stmt.bindText(_argIndex, entryIdOrIdentifier)
      // One step runs the UPDATE, which returns no rows.
      _stmt.step()
      // getTotalChangedRows reads the number of rows changed by the most recent statement on this
      // connection. That is why it is read right after step, before any other statement runs.
      return getTotalChangedRows(connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Works the same way as updateEntryError, but for status. Parameters 1 and 4 both take the
   * mapped status integer, and 2 and 3 both take the id.
   */
  private fun updateEntryStatus(
    _sql: String,
    status: ConversationEntryStatus,
    entryIdOrIdentifier: String,
    connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Status is mapped through the same ConversationEntryStatusMapper the adapters use, so the
      // comparison in the SQL matches what was stored.
      _stmt.bindLong(_argIndex, ConversationEntryStatusMapper.toValue(status).toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, entryIdOrIdentifier)
      _argIndex = 3
      _stmt.bindText(_argIndex, entryIdOrIdentifier)
      _argIndex = 4
      _stmt.bindLong(_argIndex, ConversationEntryStatusMapper.toValue(status).toLong())
      _stmt.step()
      return getTotalChangedRows(connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only InlineMetadata is known. Any other text throws IllegalArgumentException naming the value,
   * and that ends the citation read.
   */
  private fun parseCitedDetailsType(_value: String): CitedDetailsType = when (_value) {
    "InlineMetadata" -> CitedDetailsType.InlineMetadata
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends every DatabaseOptionItem whose parentId equals a key. The keys are message entry ids
   * when called from loadMessages or loadReplyMessages, and menu entry ids when called from
   * loadParticipantMenus.
   */
  private fun loadOptionItemsByParent(connection: SQLiteConnection,
      OptionItemMap: ArrayMap<String, MutableList<EntryEntity>>) {
    val __mapKeySet: Set<String> = OptionItemMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (OptionItemMap.size > 999) {
      recursiveFetchArrayMap(OptionItemMap, true) { tmpMap ->
        loadOptionItemsByParent(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 optionId, 1 title, 2 type, 3 sortId, 4 optionValue, 5 parentId. The
    // joined option queries further down use the same first six columns and add their key as
    // column 6.
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<EntryEntity>? = OptionItemMap[_tmpKey]
          if (_tmpRelation != null) {
              val _item_1: EntryEntity
              val _tmpOptionId: String
              _tmpOptionId = _stmt.getText(0)
              val _tmpTitle: String?
              if (_stmt.isNull(1)) {
                  _tmpTitle = null
              } else {
                  _tmpTitle = _stmt.getText(1)
              }
              val _tmpType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              // type holds a format name and is converted by MessageFormatMapper.
              _tmpType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpSortId: Int
              // sortId is read and stored, but rows are appended in query order; the list is not
              // sorted here.
              _tmpSortId = _stmt.getLong(3).toInt()
              val _tmpValue: String?
              if (_stmt.isNull(4)) {
                  _tmpValue = null
              } else {
                  _tmpValue = _stmt.getText(4)
              }
              val _tmpParentId: String
              _tmpParentId = _stmt.getText(5)
              _item_1 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue, _tmpParentId)
              _tmpRelation.add(_item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only Link is accepted; any other text throws IllegalArgumentException.
   */
  private fun parseCitedReferenceType(_value: String): CitedReferenceType = when (_value) {
    "Link" -> CitedReferenceType.Link
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Six names are accepted. The stored text must match an enum name exactly, including case.
   */
  private fun parseMessageType(_value: String): Message.ConversationEntryMessageType = when (_value) {
    "FormResponseMessage" -> Message.ConversationEntryMessageType.FormResponseMessage
    "ChoicesMessage" -> Message.ConversationEntryMessageType.ChoicesMessage
    "StaticContentMessage" -> Message.ConversationEntryMessageType.StaticContentMessage
    "ValsaRex" -> Message.ConversationEntryMessageType.ValsaRex
    "ChoicesResponseMessage" -> Message.ConversationEntryMessageType.ChoicesResponseMessage
    "FormMessage" -> Message.ConversationEntryMessageType.FormMessage
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Finds the option items chosen in a response. The DatabaseChoicesResponse junction links an
   * entryId to optionIds, and each matching DatabaseOptionItem is appended under that entryId.
   */
  private fun loadChoicesResponseOptions(connection: SQLiteConnection,
      OptionItemPlaceholderMap: ArrayMap<String, MutableList<EntryEntity>>) {
    val __mapKeySet: Set<String> = OptionItemPlaceholderMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (OptionItemPlaceholderMap.size > 999) {
      recursiveFetchArrayMap(OptionItemPlaceholderMap, true) { tmpMap ->
        loadChoicesResponseOptions(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // There is no column-index check here: the key is always the junction column at index 6 of
      // this fixed SELECT.
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(6)
          val _tmpRelation: MutableList<EntryEntity>? = OptionItemPlaceholderMap[_tmpKey]
          if (_tmpRelation != null) {
              val _item_1: EntryEntity
              val _tmpOptionId: String
              _tmpOptionId = _stmt.getText(0)
              val _tmpTitle: String?
              if (_stmt.isNull(1)) {
                  _tmpTitle = null
              } else {
                  _tmpTitle = _stmt.getText(1)
              }
              val _tmpType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              _tmpType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpSortId: Int
              _tmpSortId = _stmt.getLong(3).toInt()
              val _tmpValue: String?
              if (_stmt.isNull(4)) {
                  _tmpValue = null
              } else {
                  _tmpValue = _stmt.getText(4)
              }
              val _tmpParentId: String
              _tmpParentId = _stmt.getText(5)
              _item_1 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue, _tmpParentId)
              _tmpRelation.add(_item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * An exhaustive when over all twelve enum values, each written as its own name. Adding an enum
   * value stops compilation here until a text is chosen, and parseEntryType then needs the
   * matching branch.
   */
  private fun encodeEntryType(_value: ConversationEntryType): String = when (_value) {
    ConversationEntryType.Message -> "Message"
    ConversationEntryType.ParticipantChanged -> "ParticipantChanged"
    ConversationEntryType.TypingIndicator -> "TypingIndicator"
    ConversationEntryType.TypingStartedIndicator -> "TypingStartedIndicator"
    ConversationEntryType.TypingStoppedIndicator -> "TypingStoppedIndicator"
    ConversationEntryType.ProgressIndicator -> "ProgressIndicator"
    ConversationEntryType.DeliveryAcknowledgement -> "DeliveryAcknowledgement"
    ConversationEntryType.ReadAcknowledgement -> "ReadAcknowledgement"
    ConversationEntryType.RoutingResult -> "RoutingResult"
    ConversationEntryType.RoutingWorkResult -> "RoutingWorkResult"
    ConversationEntryType.ValsaRex -> "ValsaRex"
    ConversationEntryType.UnknownEntry -> "UnknownEntry"
  }

  /**
   * Reverse of encodeEntryType; each text is distinct, so branch order does not matter. For
   * example, "RoutingResult" gives ConversationEntryType.RoutingResult, while "routingResult"
   * throws IllegalArgumentException.
   */
  private fun parseEntryType(_value: String): ConversationEntryType = when (_value) {
    "Message" -> ConversationEntryType.Message
    "ProgressIndicator" -> ConversationEntryType.ProgressIndicator
    "TypingStoppedIndicator" -> ConversationEntryType.TypingStoppedIndicator
    "UnknownEntry" -> ConversationEntryType.UnknownEntry
    "RoutingResult" -> ConversationEntryType.RoutingResult
    "DeliveryAcknowledgement" -> ConversationEntryType.DeliveryAcknowledgement
    "ValsaRex" -> ConversationEntryType.ValsaRex
    "ParticipantChanged" -> ConversationEntryType.ParticipantChanged
    "ReadAcknowledgement" -> ConversationEntryType.ReadAcknowledgement
    "TypingStartedIndicator" -> ConversationEntryType.TypingStartedIndicator
    "TypingIndicator" -> ConversationEntryType.TypingIndicator
    "RoutingWorkResult" -> ConversationEntryType.RoutingWorkResult
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Keyed by carousel itemId. It joins DatabaseItemWithInteractionsCrossRef to DatabaseOptionItem
   * on parentId, so every option item that shares the junction row's parentId is appended to that
   * item's list.
   */
  private fun loadOptionItems(connection: SQLiteConnection,
      OptionItemMap: LongSparseArray<MutableList<EntryEntity>>) {
    if (OptionItemMap.isEmpty()) {
      return
    }
    if (OptionItemMap.size() > 999) {
      recursiveFetchLongSparseArray(OptionItemMap, true) { tmpMap ->
        loadOptionItems(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (")
    val _inputSize: Int = OptionItemMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until OptionItemMap.size()) {
      val _item: Long = OptionItemMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
          val _tmpKey: Long
          // The key comes from the junction's itemId in column 6. Unmatched ids are skipped
          // because get returns null for them.
          _tmpKey = _stmt.getLong(6)
          val _tmpRelation: MutableList<EntryEntity>? = OptionItemMap.get(_tmpKey)
          if (_tmpRelation != null) {
              val _item_1: EntryEntity
              val _tmpOptionId: String
              _tmpOptionId = _stmt.getText(0)
              val _tmpTitle: String?
              if (_stmt.isNull(1)) {
                  _tmpTitle = null
              } else {
                  _tmpTitle = _stmt.getText(1)
              }
              val _tmpType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              _tmpType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpSortId: Int
              _tmpSortId = _stmt.getLong(3).toInt()
              val _tmpValue: String?
              if (_stmt.isNull(4)) {
                  _tmpValue = null
              } else {
                  _tmpValue = _stmt.getText(4)
              }
              val _tmpParentId: String
              _tmpParentId = _stmt.getText(5)
              _item_1 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue, _tmpParentId)
              _tmpRelation.add(_item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Four names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseErrorType(_value: String): FormError.ErrorType = when (_value) {
    "InternalServerError" -> FormError.ErrorType.InternalServerError
    "InvalidFormResponse" -> FormError.ErrorType.InvalidFormResponse
    "ApiResultErrorCode" -> FormError.ErrorType.ApiResultErrorCode
    "FormRequestExpired" -> FormError.ErrorType.FormRequestExpired
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Three names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseFormResultType(_value: String): FormResult.FormResultType = when (_value) {
    "FormErrorResult" -> FormResult.FormResultType.FormErrorResult
    "FormInputsResponse" -> FormResult.FormResultType.FormInputsResponse
    "FormRecordsResult" -> FormResult.FormResultType.FormRecordsResult
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Keyed by section id. It uses DatabaseFormOptionItemCrossRef and matches option items by
   * parentId, so a section gets every option under each parentId its junction rows name.
   * loadSelectInputs calls this between its passes.
   */
  private fun loadFormOptionItems(connection: SQLiteConnection,
      OptionItemMap: LongSparseArray<MutableList<EntryEntity>>) {
    if (OptionItemMap.isEmpty()) {
      return
    }
    if (OptionItemMap.size() > 999) {
      recursiveFetchLongSparseArray(OptionItemMap, true) { tmpMap ->
        loadFormOptionItems(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (")
    val _inputSize: Int = OptionItemMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until OptionItemMap.size()) {
      val _item: Long = OptionItemMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(6)
          val _tmpRelation: MutableList<EntryEntity>? = OptionItemMap.get(_tmpKey)
          if (_tmpRelation != null) {
              val _item_1: EntryEntity
              val _tmpOptionId: String
              _tmpOptionId = _stmt.getText(0)
              val _tmpTitle: String?
              if (_stmt.isNull(1)) {
                  _tmpTitle = null
              } else {
                  _tmpTitle = _stmt.getText(1)
              }
              val _tmpType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              _tmpType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpSortId: Int
              _tmpSortId = _stmt.getLong(3).toInt()
              val _tmpValue: String?
              if (_stmt.isNull(4)) {
                  _tmpValue = null
              } else {
                  _tmpValue = _stmt.getText(4)
              }
              val _tmpParentId: String
              _tmpParentId = _stmt.getText(5)
              _item_1 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue, _tmpParentId)
              _tmpRelation.add(_item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Four names are accepted. Date-picker, select and text inputs all use this parser, so each
   * stored inputType must be one of them.
   */
  private fun parseInputType(_value: String): Input.InputType = when (_value) {
    "DatePickerInput" -> Input.InputType.DatePickerInput
    "OptionPickerInput" -> Input.InputType.OptionPickerInput
    "TextInput" -> Input.InputType.TextInput
    "SelectInput" -> Input.InputType.SelectInput
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Two names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseInputValueType(_value: String): InputValue.InputValueType = when (_value) {
    "SingleInputValue" -> InputValue.InputValueType.SingleInputValue
    "SelectedOptionsInputValue" -> InputValue.InputValueType.SelectedOptionsInputValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Keyed by input-value id. DatabaseFormOptionItemSelectionCrossRef links that id to single
   * optionIds, so only the chosen options are appended, not every option under a parent.
   */
  private fun loadSelectionOptions(connection: SQLiteConnection,
      OptionItemMap: LongSparseArray<MutableList<EntryEntity>>) {
    if (OptionItemMap.isEmpty()) {
      return
    }
    if (OptionItemMap.size() > 999) {
      recursiveFetchLongSparseArray(OptionItemMap, true) { tmpMap ->
        loadSelectionOptions(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (")
    val _inputSize: Int = OptionItemMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until OptionItemMap.size()) {
      val _item: Long = OptionItemMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(6)
          val _tmpRelation: MutableList<EntryEntity>? = OptionItemMap.get(_tmpKey)
          if (_tmpRelation != null) {
              val _item_1: EntryEntity
              val _tmpOptionId: String
              _tmpOptionId = _stmt.getText(0)
              val _tmpTitle: String?
              if (_stmt.isNull(1)) {
                  _tmpTitle = null
              } else {
                  _tmpTitle = _stmt.getText(1)
              }
              val _tmpType: MessageFormat.FormatType
              val _tmpText: String
              _tmpText = _stmt.getText(2)
              _tmpType = MessageFormatMapper.parseFormatType(_tmpText)
              val _tmpSortId: Int
              _tmpSortId = _stmt.getLong(3).toInt()
              val _tmpValue: String?
              if (_stmt.isNull(4)) {
                  _tmpValue = null
              } else {
                  _tmpValue = _stmt.getText(4)
              }
              val _tmpParentId: String
              _tmpParentId = _stmt.getText(5)
              _item_1 = EntryEntity(_tmpOptionId, _tmpTitle, _tmpType, _tmpSortId, _tmpValue, _tmpParentId)
              _tmpRelation.add(_item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Two names are accepted. loadMessages calls this only for a non-null messageReason.
   */
  private fun parseMessageReason(_value: String): MessageReason = when (_value) {
    "AutomatedResponse" -> MessageReason.AutomatedResponse
    "Consent" -> MessageReason.Consent
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Three names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseParticipantOperation(_value: String): ParticipantChangedOperation = when (_value) {
    "Unknown" -> ParticipantChangedOperation.Unknown
    "Add" -> ParticipantChangedOperation.Add
    "Remove" -> ParticipantChangedOperation.Remove
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Finds each entry's participant through DatabaseConversationEntryParticipantCrossRef. If an
   * entry links to several participants, only the last row read stays in the map.
   */
  private fun loadParticipantsByEntry(connection: SQLiteConnection,
      ParticipantMap: ArrayMap<String, Participant2?>) {
    val __mapKeySet: Set<String> = ParticipantMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (ParticipantMap.size > 999) {
      recursiveFetchArrayMap(ParticipantMap, false) { tmpMap ->
        loadParticipantsByEntry(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 subject, 1 isLocal, 2 app, 3 role, 4 context, 5 displayName, 6 the
    // junction's entryId, which is the map key.
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(6)
          if (ParticipantMap.containsKey(_tmpKey)) {
              val _tmpSubject: String
              _tmpSubject = _stmt.getText(0)
              val _tmpIsLocal: Boolean
              // isLocal is never null here: column 1 is read as a number and any non-zero value
              // means true.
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
              val _item_1: Participant2 = Participant2(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext,
                  _tmpDisplayName)
              ParticipantMap.put(_tmpKey, _item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Five names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseRoutingFailureType(_value: String): RoutingFailureType = when (_value) {
    "Cancelled" -> RoutingFailureType.Cancelled
    "SubmissionError" -> RoutingFailureType.SubmissionError
    "RoutingError" -> RoutingFailureType.RoutingError
    "None" -> RoutingFailureType.None
    "Unknown" -> RoutingFailureType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Four names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseRoutingType(_value: String): RoutingType = when (_value) {
    "Conference" -> RoutingType.Conference
    "Initial" -> RoutingType.Initial
    "Transfer" -> RoutingType.Transfer
    "Unknown" -> RoutingType.Unknown
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reads participants the same way as loadParticipantsByEntry, but through
   * DatabaseEntriesParticipantCrossRef keyed by unitId. loadEntryParticipants throws if this
   * leaves any of its unitIds null.
   */
  private fun loadParticipantsByUnit(connection: SQLiteConnection,
      ParticipantMap: LongSparseArray<Participant2?>) {
    if (ParticipantMap.isEmpty()) {
      return
    }
    if (ParticipantMap.size() > 999) {
      recursiveFetchLongSparseArray(ParticipantMap, false) { tmpMap ->
        loadParticipantsByUnit(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (")
    val _inputSize: Int = ParticipantMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until ParticipantMap.size()) {
      val _item: Long = ParticipantMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(6)
          if (ParticipantMap.containsKey(_tmpKey)) {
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
              val _item_1: Participant2 = Participant2(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext,
                  _tmpDisplayName)
              ParticipantMap.put(_tmpKey, _item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Eight names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseRoutingWorkType(_value: String): RoutingWorkType = when (_value) {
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
   * Only SingleInputSection is accepted, so every stored section must carry that type.
   */
  private fun parseSectionType(_value: String): InputSection.SectionType = when (_value) {
    "SingleInputSection" -> InputSection.SectionType.SingleInputSection
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * For each entry id with a DatabaseParticipantMenu row, builds the menu from that entryId and
   * the option items whose parentId is the same entryId. An entry without a menu row stays null.
   */
  private fun loadParticipantMenus(connection: SQLiteConnection,
      ParticipantMenuMap: ArrayMap<String, DatabaseParticipantMenuWithRelated?>) {
    val __mapKeySet: Set<String> = ParticipantMenuMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (ParticipantMenuMap.size > 999) {
      recursiveFetchArrayMap(ParticipantMenuMap, false) { tmpMap ->
        loadParticipantMenus(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "entryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionOptionItems: ArrayMap<String, MutableList<EntryEntity>> =
          ArrayMap<String, MutableList<EntryEntity>>()
      // Seeds an empty option list for each menu's entryId, so a menu with no options still gets a
      // list.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        if (!_collectionOptionItems.containsKey(_tmpKey)) {
          _collectionOptionItems.put(_tmpKey, ArrayList<EntryEntity>())
        }
      }
      _stmt.reset()
      // loadOptionItemsByParent must run before the second pass, because the lists it fills are
      // placed directly into each menu object.
      loadOptionItemsByParent(connection, _collectionOptionItems)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          if (ParticipantMenuMap.containsKey(_tmpKey)) {
              val _tmpEntryId: String
              _tmpEntryId = _stmt.getText(0)
              val _tmpMenu: DatabaseParticipantMenu = DatabaseParticipantMenu(_tmpEntryId)
              val _tmpOptionItemsCollection: MutableList<EntryEntity> =
                  _collectionOptionItems.getValue(_stmt.getText(0))
              val _item: DatabaseParticipantMenuWithRelated =
                  DatabaseParticipantMenuWithRelated(_tmpMenu, _tmpOptionItemsCollection)
              ParticipantMenuMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Two names are accepted; any other text throws IllegalArgumentException.
   */
  private fun parseValsaRexType(_value: String): ValsaRexType = when (_value) {
    "ValsaRexValidation" -> ValsaRexType.ValsaRexValidation
    "MessageValsaRex" -> ValsaRexType.MessageValsaRex
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Names must match exactly. EmailAddress and URL also appear in parseKeyboardType, but there
   * they map to the keyboard enum, not this one.
   */
  private fun parseTextContentType(_value: String): Input.TextInput.TextContentType = when (_value) {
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
   * Appends every DatabaseRecordResult row for a form-response entry id to that id's list. Keys
   * without records keep the empty list the caller seeded.
   */
  private fun loadRecordResults(connection: SQLiteConnection,
      RecordItemMap: ArrayMap<String, MutableList<FormRecordItem>>) {
    val __mapKeySet: Set<String> = RecordItemMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (RecordItemMap.size > 999) {
      recursiveFetchArrayMap(RecordItemMap, true) { tmpMap ->
        loadRecordResults(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<FormRecordItem>? = RecordItemMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpRecordReferenceId: String
              _tmpRecordReferenceId = _stmt.getText(1)
              val _tmpIsCreated: Boolean
              // isCreated is never null: any non-zero stored number reads as true.
              _tmpIsCreated = _stmt.getLong(2).toInt() != 0
              val _tmpResultMessage: String?
              if (_stmt.isNull(3)) {
                  _tmpResultMessage = null
              } else {
                  _tmpResultMessage = _stmt.getText(3)
              }
              val _item: FormRecordItem = FormRecordItem(_tmpParentEntryId, _tmpRecordReferenceId, _tmpIsCreated,
                  _tmpResultMessage)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Two names are accepted; loadTextInputs calls this only for a non-null column.
   */
  private fun parseTextInputType(_value: String): Input.TextInput.TextInputType = when (_value) {
    "Singleline" -> Input.TextInput.TextInputType.Singleline
    "Multiline" -> Input.TextInput.TextInputType.Multiline
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Eleven names are accepted. loadTextInputs calls this only when keyboardType is not NULL.
   */
  private fun parseKeyboardType(_value: String): Input.TextInput.TextKeyboardType = when (_value) {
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
   * Attaches at most one DatabaseRichLink row to each message entry id; the last row read wins
   * when several share one.
   */
  private fun loadRichLinks(connection: SQLiteConnection, RichLinkMap: ArrayMap<String, CarouselRecord?>) {
    val __mapKeySet: Set<String> = RichLinkMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (RichLinkMap.size > 999) {
      recursiveFetchArrayMap(RichLinkMap, false) { tmpMap ->
        loadRichLinks(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 imageId, 1 title, 2 url, 3 assetUrl, 4 mimeType, 5 description, 6
    // name, 7 parentEntryId. Only description may be NULL.
    _stringBuilder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          if (RichLinkMap.containsKey(_tmpKey)) {
              val _tmpImageId: String
              _tmpImageId = _stmt.getText(0)
              val _tmpTitle: String
              _tmpTitle = _stmt.getText(1)
              val _tmpUrl: String
              _tmpUrl = _stmt.getText(2)
              val _tmpAssetUrl: String
              _tmpAssetUrl = _stmt.getText(3)
              val _tmpMimeType: String
              _tmpMimeType = _stmt.getText(4)
              val _tmpDescription: String?
              if (_stmt.isNull(5)) {
                  _tmpDescription = null
              } else {
                  _tmpDescription = _stmt.getText(5)
              }
              val _tmpName: String
              _tmpName = _stmt.getText(6)
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(7)
              val _tmpRichLink: CarouselRecord = CarouselRecord(_tmpImageId, _tmpTitle, _tmpUrl, _tmpAssetUrl,
                  _tmpMimeType, _tmpDescription, _tmpName, _tmpParentEntryId)
              RichLinkMap.put(_tmpKey, _tmpRichLink)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Six names are accepted. loadInputValues calls this only for a non-null valueType.
   */
  private fun parseValueType(_value: String): Value.ValueType = when (_value) {
    "DateTimeValue" -> Value.ValueType.DateTimeValue
    "UrlValue" -> Value.ValueType.UrlValue
    "IntegerValue" -> Value.ValueType.IntegerValue
    "DoubleValue" -> Value.ValueType.DoubleValue
    "TextValue" -> Value.ValueType.TextValue
    "DateValue" -> Value.ValueType.DateValue
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Single-valued: a message gets one attachment, the last row read, even when several
   * DatabaseAttachment rows share its parentEntryId. loadAttachmentLists runs the same query but
   * keeps every row.
   */
  private fun loadAttachments(connection: SQLiteConnection, AttachmentMap: ArrayMap<String, AttachmentEntity?>) {
    val __mapKeySet: Set<String> = AttachmentMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (AttachmentMap.size > 999) {
      recursiveFetchArrayMap(AttachmentMap, false) { tmpMap ->
        loadAttachments(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          if (AttachmentMap.containsKey(_tmpKey)) {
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
              val _tmpAttachment: AttachmentEntity = AttachmentEntity(_tmpId, _tmpName, _tmpMimeType, _tmpUrl,
                  _tmpParentEntryId)
              AttachmentMap.put(_tmpKey, _tmpAttachment)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Attaches at most one DatabaseRoutingResult to each entry id, parsing two enum columns. Either
   * enum column holding unknown text throws.
   */
  private fun loadRoutingResults(connection: SQLiteConnection,
      RoutingResultMap: ArrayMap<String, DatabaseRoutingResult?>) {
    val __mapKeySet: Set<String> = RoutingResultMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (RoutingResultMap.size > 999) {
      recursiveFetchArrayMap(RoutingResultMap, false) { tmpMap ->
        loadRoutingResults(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 id, 1 recordId, 2 failureType, 3 routingType, 4 failureReason, 5
    // parentEntryId, 6 isEWTRequested, 7 estimatedWaitTimeInSeconds.
    _stringBuilder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          if (RoutingResultMap.containsKey(_tmpKey)) {
              val _tmpId: String
              _tmpId = _stmt.getText(0)
              val _tmpRecordId: String
              _tmpRecordId = _stmt.getText(1)
              val _tmpFailureType: RoutingFailureType
              _tmpFailureType = parseRoutingFailureType(_stmt.getText(2))
              val _tmpRoutingType: RoutingType
              _tmpRoutingType = parseRoutingType(_stmt.getText(3))
              val _tmpFailureReason: String
              _tmpFailureReason = _stmt.getText(4)
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(5)
              val _tmpEstimatedWaitTime: EstimatedWaitTime?
              if (_stmt.isNull(6) && _stmt.isNull(7)) {
                  _tmpEstimatedWaitTime = null
              } else {
                  val _tmp: Int?
                  if (_stmt.isNull(6)) {
                      _tmp = null
                  } else {
                      _tmp = _stmt.getLong(6).toInt()
                  }
                  val _tmpIsEWTRequested: Boolean? = _tmp?.let { it != 0 }
                  val _tmpEstimatedWaitTimeInSeconds: Int?
                  if (_stmt.isNull(7)) {
                      _tmpEstimatedWaitTimeInSeconds = null
                  } else {
                      _tmpEstimatedWaitTimeInSeconds = _stmt.getLong(7).toInt()
                  }
                  _tmpEstimatedWaitTime = EstimatedWaitTime(_tmpIsEWTRequested, _tmpEstimatedWaitTimeInSeconds)
              }
              val _tmpRoutingResult: DatabaseRoutingResult = DatabaseRoutingResult(_tmpId, _tmpRecordId,
                  _tmpFailureType, _tmpRoutingType, _tmpFailureReason, _tmpEstimatedWaitTime, _tmpParentEntryId)
              RoutingResultMap.put(_tmpKey, _tmpRoutingResult)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same query as loadAttachments, but appends every row, so a carousel keeps all its attachments
   * in SQLite's return order.
   */
  private fun loadAttachmentLists(connection: SQLiteConnection,
      AttachmentMap: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = AttachmentMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (AttachmentMap.size > 999) {
      recursiveFetchArrayMap(AttachmentMap, true) { tmpMap ->
        loadAttachmentLists(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<AttachmentEntity>? = AttachmentMap[_tmpKey]
          if (_tmpRelation != null) {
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
              val _item: AttachmentEntity = AttachmentEntity(_tmpId, _tmpName, _tmpMimeType, _tmpUrl,
                  _tmpParentEntryId)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Attaches at most one DatabaseRoutingWorkResult to each entry id. workType must be one of the
   * eight names in parseRoutingWorkType.
   */
  private fun loadRoutingWorkResults(connection: SQLiteConnection,
      RoutingWorkResultMap: ArrayMap<String, DatabaseRoutingWorkResult?>) {
    val __mapKeySet: Set<String> = RoutingWorkResultMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (RoutingWorkResultMap.size > 999) {
      recursiveFetchArrayMap(RoutingWorkResultMap, false) { tmpMap ->
        loadRoutingWorkResults(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          if (RoutingWorkResultMap.containsKey(_tmpKey)) {
              val _tmpId: String
              _tmpId = _stmt.getText(0)
              val _tmpWorkType: RoutingWorkType
              _tmpWorkType = parseRoutingWorkType(_stmt.getText(1))
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(2)
              val _tmpRoutingWorkResult: DatabaseRoutingWorkResult = DatabaseRoutingWorkResult(_tmpId, _tmpWorkType,
                  _tmpParentEntryId)
              RoutingWorkResultMap.put(_tmpKey, _tmpRoutingWorkResult)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each DatabaseCarousel row carries only its parentEntryId. Its content comes from two child
   * lists keyed by that id: items with their options, and attachments.
   */
  private fun loadCarousels(connection: SQLiteConnection, CarouselMap: ArrayMap<String, Carousel?>) {
    val __mapKeySet: Set<String> = CarouselMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (CarouselMap.size > 999) {
      recursiveFetchArrayMap(CarouselMap, false) { tmpMap ->
        loadCarousels(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionItems: ArrayMap<String, MutableList<ItemRecord>> = ArrayMap<String, MutableList<ItemRecord>>()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
          ArrayMap<String, MutableList<AttachmentEntity>>()
      // Both child maps get a list for every carousel's entryId, so a carousel with no items or
      // attachments still gets empty lists.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(0)
        if (!_collectionItems.containsKey(_tmpKey)) {
          _collectionItems.put(_tmpKey, ArrayList<ItemRecord>())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
          _collectionAttachments.put(_tmpKey_1, ArrayList<AttachmentEntity>())
        }
      }
      _stmt.reset()
      // Both children must finish before the second pass, because each Carousel is built from
      // these same list objects.
      loadItemsWithInteractions(connection, _collectionItems)
      loadAttachmentLists(connection, _collectionAttachments)
      while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_itemKeyIndex)
          if (CarouselMap.containsKey(_tmpKey)) {
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpCarouselEntity: CarouselEntity = CarouselEntity(_tmpParentEntryId)
              val _tmpItemsCollection: MutableList<ItemRecord> = _collectionItems.getValue(_stmt.getText(0))
              val _tmpAttachmentsCollection: MutableList<AttachmentEntity> =
                  _collectionAttachments.getValue(_stmt.getText(0))
              val _item: Carousel = Carousel(_tmpCarouselEntity, _tmpItemsCollection, _tmpAttachmentsCollection)
              CarouselMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by section id. Each section gets at most one select input together with its option list;
   * the last row read wins when several share a section.
   */
  private fun loadSelectInputs(connection: SQLiteConnection,
      SelectInputWithOptionsMap: LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>) {
    if (SelectInputWithOptionsMap.isEmpty()) {
      return
    }
    if (SelectInputWithOptionsMap.size() > 999) {
      recursiveFetchLongSparseArray(SelectInputWithOptionsMap, false) { tmpMap ->
        loadSelectInputs(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentSectionId, 1 id, 2 label, 3 hintText, 4 required, 5
    // multipleSelection, 6 selectedOptionIndex, 7 inputType.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (")
    val _inputSize: Int = SelectInputWithOptionsMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until SelectInputWithOptionsMap.size()) {
      val _item: Long = SelectInputWithOptionsMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionOptions: LongSparseArray<MutableList<EntryEntity>> =
          LongSparseArray<MutableList<EntryEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        // The option lists are keyed by parentSectionId from column 0, the same id as the map key,
        // and loadFormOptionItems fills them.
        _tmpKey = _stmt.getLong(0)
        if (!_collectionOptions.containsKey(_tmpKey)) {
          _collectionOptions.put(_tmpKey, ArrayList<EntryEntity>())
        }
      }
      _stmt.reset()
      loadFormOptionItems(connection, _collectionOptions)
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_itemKeyIndex)
          if (SelectInputWithOptionsMap.containsKey(_tmpKey)) {
              val _tmpInput: FormInput.DatabaseSelectInput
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
              val _tmpMultipleSelection: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(5).toInt()
              // multipleSelection is never null: any non-zero number reads as true. required,
              // above, keeps NULL as null instead.
              _tmpMultipleSelection = _tmp_1 != 0
              val _tmpSelectedOptionIndex: Int?
              if (_stmt.isNull(6)) {
                  _tmpSelectedOptionIndex = null
              } else {
                  _tmpSelectedOptionIndex = _stmt.getLong(6).toInt()
              }
              val _tmpInputType: Input.InputType
              _tmpInputType = parseInputType(_stmt.getText(7))
              _tmpInput = FormInput.DatabaseSelectInput(_tmpParentSectionId, _tmpId, _tmpLabel, _tmpHintText,
                  _tmpRequired, _tmpMultipleSelection, _tmpSelectedOptionIndex, _tmpInputType)
              val _tmpKey_1: Long
              _tmpKey_1 = _stmt.getLong(0)
              val _tmpOptionItemsCollection: MutableList<EntryEntity>? = _collectionOptions.get(_tmpKey_1)
              checkNotNull(_tmpOptionItemsCollection) { "Required value was null." }
              val _item: FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated =
                  FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated(_tmpInput, _tmpOptionItemsCollection)
              SelectInputWithOptionsMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * For each entry id, appends one CitationEntity per DatabaseCitation row. Each entity pairs the
   * citation with its required cited reference and its optional cited details, both looked up by
   * the citation's id.
   */
  private fun loadCitations(connection: SQLiteConnection,
      CitationMap: ArrayMap<String, MutableList<CitationEntity>>) {
    val __mapKeySet: Set<String> = CitationMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (CitationMap.size > 999) {
      recursiveFetchArrayMap(CitationMap, true) { tmpMap ->
        loadCitations(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`id` FROM `DatabaseCitation` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionCitedReference: LongSparseArray<CitedReference?> = LongSparseArray<CitedReference?>()
      val _collectionCitedDetails: LongSparseArray<CitedDetailsWithRelated?> =
          LongSparseArray<CitedDetailsWithRelated?>()
      while (_stmt.step()) {
        // Both child maps are keyed by the citation id in column 1, not by parentEntryId, because
        // references and details hang off the citation itself.
        _collectionCitedReference.put(_stmt.getLong(1), null)
        _collectionCitedDetails.put(_stmt.getLong(1), null)
      }
      _stmt.reset()
      loadCitedReferences(connection, _collectionCitedReference)
      loadCitedDetails(connection, _collectionCitedDetails)
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<CitationEntity>? = CitationMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpId: Long
              _tmpId = _stmt.getLong(1)
              val _tmpCitation: Citation = Citation(_tmpParentEntryId, _tmpId)
              // The reference is required. If no DatabaseCitedReference row has this citation's id
              // as its parentId, error throws IllegalStateException and the message read fails.
              val _tmpCitedReference: CitedReference = _collectionCitedReference.get(_stmt.getLong(1))
                  ?: error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
              val _tmpCitedDetails: CitedDetailsWithRelated? = _collectionCitedDetails.get(_stmt.getLong(1))
              val _item: CitationEntity = CitationEntity(_tmpCitation, _tmpCitedReference, _tmpCitedDetails)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * For each form entry id, appends one section per DatabaseSingleInputSection row. Each section
   * gets its select, date-picker and text inputs, all looked up by the section id in column 4.
   */
  private fun loadSingleInputSections(connection: SQLiteConnection,
      SectionMap: ArrayMap<String, MutableList<FormSection>>) {
    val __mapKeySet: Set<String> = SectionMap.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (SectionMap.size > 999) {
      recursiveFetchArrayMap(SectionMap, true) { tmpMap ->
        loadSingleInputSections(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentEntryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionSelectInput: LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?> =
          LongSparseArray<FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated?>()
      val _collectionDatePickerInput: LongSparseArray<FormInput.DatePickerInput?> =
          LongSparseArray<FormInput.DatePickerInput?>()
      val _collectionTextInput: LongSparseArray<FormInput.TextInput?> = LongSparseArray<FormInput.TextInput?>()
      while (_stmt.step()) {
        // All three input maps are seeded with the section id, so each input loader is asked about
        // every section.
        _collectionSelectInput.put(_stmt.getLong(4), null)
        _collectionDatePickerInput.put(_stmt.getLong(4), null)
        _collectionTextInput.put(_stmt.getLong(4), null)
      }
      _stmt.reset()
      loadSelectInputs(connection, _collectionSelectInput)
      loadDatePickerInputs(connection, _collectionDatePickerInput)
      loadTextInputs(connection, _collectionTextInput)
      while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_itemKeyIndex)
          val _tmpRelation: MutableList<FormSection>? = SectionMap[_tmpKey]
          if (_tmpRelation != null) {
              val _tmpParentEntryId: String
              _tmpParentEntryId = _stmt.getText(0)
              val _tmpNextSectionInputId: String?
              if (_stmt.isNull(1)) {
                  _tmpNextSectionInputId = null
              } else {
                  _tmpNextSectionInputId = _stmt.getText(1)
              }
              val _tmp: Int?
              if (_stmt.isNull(2)) {
                  _tmp = null
              } else {
                  _tmp = _stmt.getLong(2).toInt()
              }
              // submitForm has three states: NULL gives null, 0 gives false, and any other number
              // gives true.
              val _tmpSubmitForm: Boolean? = _tmp?.let { it != 0 }
              val _tmpSectionType: InputSection.SectionType
              _tmpSectionType = parseSectionType(_stmt.getText(3))
              val _tmpId: Long
              _tmpId = _stmt.getLong(4)
              val _tmpSection: SingleInputSection = SingleInputSection(_tmpParentEntryId, _tmpNextSectionInputId,
                  _tmpSubmitForm, _tmpSectionType, _tmpId)
              val _tmpSelectInput: FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated? =
                  _collectionSelectInput.get(_stmt.getLong(4))
              val _tmpDatePickerInput: FormInput.DatePickerInput? = _collectionDatePickerInput.get(_stmt.getLong(4))
              val _tmpTextInput: FormInput.TextInput? = _collectionTextInput.get(_stmt.getLong(4))
              // The three input slots are filled independently, so any of them may be null and
              // more than one may be set for the same section.
              val _item: FormSection = FormSection(_tmpSection, _tmpSelectInput, _tmpDatePickerInput, _tmpTextInput)
              _tmpRelation.add(_item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by citation id. Each citation gets at most one DatabaseCitedDetails row together with
   * its list of inline metadata, both found through parentId.
   */
  private fun loadCitedDetails(connection: SQLiteConnection,
      CitedDetailsWithRelatedMap: LongSparseArray<CitedDetailsWithRelated?>) {
    if (CitedDetailsWithRelatedMap.isEmpty()) {
      return
    }
    if (CitedDetailsWithRelatedMap.size() > 999) {
      recursiveFetchLongSparseArray(CitedDetailsWithRelatedMap, false) { tmpMap ->
        loadCitedDetails(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN (")
    val _inputSize: Int = CitedDetailsWithRelatedMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until CitedDetailsWithRelatedMap.size()) {
      val _item: Long = CitedDetailsWithRelatedMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionMetadata: LongSparseArray<MutableList<CitedInlineMetadata>> =
          LongSparseArray<MutableList<CitedInlineMetadata>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        // The metadata lists are keyed by the details' parentId, which is the citation id, so
        // details and metadata share one key space.
        if (!_collectionMetadata.containsKey(_tmpKey)) {
          _collectionMetadata.put(_tmpKey, ArrayList<CitedInlineMetadata>())
        }
      }
      _stmt.reset()
      loadCitedInlineMetadata(connection, _collectionMetadata)
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_itemKeyIndex)
          if (CitedDetailsWithRelatedMap.containsKey(_tmpKey)) {
              val _tmpCitedDetails: CitedDetailsEntity
              val _tmpId: Long
              _tmpId = _stmt.getLong(0)
              val _tmpCitedDetailsType: CitedDetailsType
              _tmpCitedDetailsType = parseCitedDetailsType(_stmt.getText(1))
              _tmpCitedDetails = CitedDetailsEntity(_tmpId, _tmpCitedDetailsType)
              val _tmpKey_1: Long
              _tmpKey_1 = _stmt.getLong(0)
              val _tmpMetadataCollection: MutableList<CitedInlineMetadata>? = _collectionMetadata.get(_tmpKey_1)
              // Every parentId was seeded in the first pass, so this check holds when both passes
              // return the same rows.
              checkNotNull(_tmpMetadataCollection) { "Required value was null." }
              val _item: CitedDetailsWithRelated = CitedDetailsWithRelated(_tmpCitedDetails, _tmpMetadataCollection)
              CitedDetailsWithRelatedMap.put(_tmpKey, _item)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed by section id. Each section gets at most one text input, the last row read if there are
   * several.
   */
  private fun loadTextInputs(connection: SQLiteConnection,
      TextInputMap: LongSparseArray<FormInput.TextInput?>) {
    if (TextInputMap.isEmpty()) {
      return
    }
    if (TextInputMap.size() > 999) {
      recursiveFetchLongSparseArray(TextInputMap, false) { tmpMap ->
        loadTextInputs(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentSectionId, 1 id, 2 label, 3 hintText, 4 required, 5
    // textInputType, 6 placeholder, 7 prefixText, 8 maximumCharacterCount, 9 textContentType, 10
    // keyboardType, 11 inputType.
    _stringBuilder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (")
    val _inputSize: Int = TextInputMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until TextInputMap.size()) {
      val _item: Long = TextInputMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSectionId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_itemKeyIndex)
          if (TextInputMap.containsKey(_tmpKey)) {
              val _tmpTextInput: FormInput.TextInput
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
              // The three optional enum columns are parsed only when not NULL, so NULL never
              // reaches a parser. Unknown non-null text still throws.
              val _tmpTextInputType: Input.TextInput.TextInputType?
              if (_stmt.isNull(5)) {
                  _tmpTextInputType = null
              } else {
                  val _tmp_1: String
                  _tmp_1 = _stmt.getText(5)
                  _tmpTextInputType = parseTextInputType(_tmp_1)
              }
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
              if (_stmt.isNull(8)) {
                  _tmpMaximumCharacterCount = null
              } else {
                  // maximumCharacterCount is narrowed with toInt after the NULL check. NULL
                  // therefore means no limit value was stored, never 0.
                  _tmpMaximumCharacterCount = _stmt.getLong(8).toInt()
              }
              val _tmpTextContentType: Input.TextInput.TextContentType?
              if (_stmt.isNull(9)) {
                  _tmpTextContentType = null
              } else {
                  val _tmp_2: String
                  _tmp_2 = _stmt.getText(9)
                  _tmpTextContentType = parseTextContentType(_tmp_2)
              }
              val _tmpKeyboardType: Input.TextInput.TextKeyboardType?
              if (_stmt.isNull(10)) {
                  _tmpKeyboardType = null
              } else {
                  val _tmp_3: String
                  _tmp_3 = _stmt.getText(10)
                  _tmpKeyboardType = parseKeyboardType(_tmp_3)
              }
              val _tmpInputType: Input.InputType
              _tmpInputType = parseInputType(_stmt.getText(11))
              _tmpTextInput = FormInput.TextInput(_tmpParentSectionId, _tmpId, _tmpLabel, _tmpHintText, _tmpRequired, _tmpTextInputType,
                  _tmpPlaceholder, _tmpPrefixText, _tmpMaximumCharacterCount, _tmpTextContentType, _tmpKeyboardType,
                  _tmpInputType)
              TextInputMap.put(_tmpKey, _tmpTextInput)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every DatabaseCitedInlineMetadata row for a cited-details id to that id's list,
   * including its optional claim offsets.
   */
  private fun loadCitedInlineMetadata(connection: SQLiteConnection,
      CitedInlineMetadataMap: LongSparseArray<MutableList<CitedInlineMetadata>>) {
    if (CitedInlineMetadataMap.isEmpty()) {
      return
    }
    if (CitedInlineMetadataMap.size() > 999) {
      recursiveFetchLongSparseArray(CitedInlineMetadataMap, true) { tmpMap ->
        loadCitedInlineMetadata(connection, tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Indexes used below: 0 parentId, 1 citedLocationOffset, 2 id, 3 claimStartOffset, 4
    // claimEndOffset.
    _stringBuilder.append("SELECT `parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset` FROM `DatabaseCitedInlineMetadata` WHERE `parentId` IN (")
    val _inputSize: Int = CitedInlineMetadataMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until CitedInlineMetadataMap.size()) {
      val _item: Long = CitedInlineMetadataMap.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_itemKeyIndex)
          val _tmpRelation: MutableList<CitedInlineMetadata>? = CitedInlineMetadataMap.get(_tmpKey)
          if (_tmpRelation != null) {
              val _item_1: CitedInlineMetadata
              val _tmpParentId: Long
              _tmpParentId = _stmt.getLong(0)
              val _tmpCitedLocationOffset: Int
              _tmpCitedLocationOffset = _stmt.getLong(1).toInt()
              val _tmpId: Long
              _tmpId = _stmt.getLong(2)
              val _tmpClaimOffsets: CitationClaim?
              if (_stmt.isNull(3) && _stmt.isNull(4)) {
                  _tmpClaimOffsets = null
              } else {
                  val _tmpClaimOffsets_startOffset: Int
                  val _tmp: Int
                  _tmp = _stmt.getLong(3).toInt()
                  _tmpClaimOffsets_startOffset = _tmp
                  val _tmpClaimOffsets_endOffset: Int
                  _tmpClaimOffsets_endOffset = _stmt.getLong(4).toInt()
                  _tmpClaimOffsets = CitationClaim(_tmpClaimOffsets_startOffset, _tmpClaimOffsets_endOffset)
              }
              _item_1 = CitedInlineMetadata(_tmpParentId, _tmpClaimOffsets, _tmpCitedLocationOffset, _tmpId)
              _tmpRelation.add(_item_1)
          }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredTypes returns an empty list, so this DAO names no extra types that must be supplied
   * to it.
   */
  public companion object {
    public fun getRequiredTypes(): List<KClass<*>> = emptyList()
  }
}
