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
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

import app.chat.entity.AttachmentEntity
import app.chat.entity.Carousel
import app.chat.entity.CarouselEntity
import app.chat.entity.EntryEntity
import app.chat.entity.ItemRecord
import app.chat.entity.ConversationRecord
import app.chat.entity.Participant2
import app.chat.entity.ParticipantWrapperData
import converter.FormatTypeConverter
import app.chat.entity.ParticipantRefData
import messaging.updates.ConversationInboundHighWatermarkUpdate
import messaging.updates.ConversationOutboundHighWatermarkUpdate

import java.util.UUID

import kotlin.reflect.KClass

/**
 * Each loader below takes a map whose keys were set by the caller, queries in one IN clause, and
 * writes results back into that same map.
 */
class ConversationEntryDaoImpl2(
  __db: RoomDatabase,
) : ConversationEntryDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfConversationRecord: EntityInsertAdapter<ConversationRecord>

  private val __updateAdapterOfConversationRecord: EntityDeleteOrUpdateAdapter<ConversationRecord>

  private val __updateAdapterOfConversationInboundHighWatermarkUpdate: EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>

  private val __deleteAdapterOfConversationOutboundFormResult: EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>

  init {
    this.__db = __db
    __insertAdapterOfConversationRecord = object : EntityInsertAdapter<ConversationRecord>() {
      // On a conflict with an existing key, REPLACE deletes the old row and inserts this one
      // instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DatabaseEntry` (`conversationId`,`entryEntity`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationRecord) {
        if (entity.conversationId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, entity.conversationId)
        }
        // entryEntity is stored as JSON text. The update adapter serializes it the same way, so
        // the stored text and the later WHERE key come from one serializer.
        val _tmp: String = __serializeToJsonString(entity.entryEntity)
        statement.bindText(2, _tmp)
      }
    }
    __updateAdapterOfConversationRecord = object : EntityDeleteOrUpdateAdapter<ConversationRecord>() {
      // The row is found by the JSON text of entryEntity, serialized the same way as the new value
      // in column 2. A row matches only if its stored text equals that serialization exactly.
      // Column 1 is the only value that can change.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseEntry` SET `conversationId` = ?,`entryEntity` = ? WHERE `entryEntity` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationRecord) {
        if (entity.conversationId == null) {
          statement.bindNull(1)
        } else {
          statement.bindBlob(1, entity.conversationId)
        }
        val _tmp: String = __serializeToJsonString(entity.entryEntity)
        statement.bindText(2, _tmp)
        val _tmp_1: String = __serializeToJsonString(entity.entryEntity)
        statement.bindText(3, _tmp_1)
      }
    }
    __updateAdapterOfConversationInboundHighWatermarkUpdate = object : EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>() {
      // The id is bound twice: once as the new value (1) and once as the match key (5). When id is
      // null, column 5 gets NULL, and `id = NULL` matches no row in SQL, so nothing is updated.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseFormResultEntry` SET `id` = ?,`parentFormId` = ?,`parentUserResponseEntryId` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationInboundHighWatermarkUpdate) {
        val _tmp: String? = entity.id
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        // parentFormId and createdAt are bound without a null branch because the entity declares
        // them non-null.
        statement.bindText(2, entity.parentFormId)
        val _tmp_1: String? = entity.parentUserResponseEntryId
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        statement.bindText(4, entity.createdAt)
        val _tmp_2: String? = entity.id
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
      }
    }
    __deleteAdapterOfConversationOutboundFormResult = object : EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>() {
      // Parameter 5 repeats the id as the WHERE key, so a null id updates no row. Parameters 1–4
      // follow the column order of the SET list.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseCarouselAction` SET `id` = ?,`content` = ?,`style` = ?,`parentEntryId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationOutboundHighWatermarkUpdate) {
        val _tmp: String? = entity.id
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _tmp_1: String? = entity.content
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        val _tmp_2: String? = entity.style
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_2)
        }
        statement.bindText(4, entity.parentEntityId)
        val _tmp_3: String? = entity.id
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
      }
    }
  }

  /**
   * This fills the caller's pre-created lists by appending rows. Keys not found in the map are
   * skipped, and keys with no rows keep whatever list they had.
   */
  private fun loadFormOptionItemsBySection(_connection: SQLiteConnection,
      map: LongSparseArray<MutableList<EntryEntity>?>) {
    if (map.isEmpty()) {
      return
    }
    // SQLite allows at most 999 bound parameters, so larger key sets are fetched in chunks.
    if (map.size() > 999) {
      // The true flag marks list-valued maps. The single-value loaders below pass false.
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        loadFormOptionItemsBySection(_connection, _tmpMap)
      }
        // The chunked calls have already filled the map, so nothing is left to query here.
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
    // For 3 keys this writes "?,?,?", one placeholder for each key bound below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = map.size()
    // Parameters are 1-based and bound in keyAt order, matching the placeholders one to one.
    for (_i in 0 until _mapSize) {
      val _item: Long = map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The junction key is the last selected column.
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
          _tmp_2 = FormatTypeConverter.toFormatType(_stmt.getText(2))
          val _tmp_3: Int
          // sortId is read as a 64-bit integer and narrowed with toInt. Values outside the Int
          // range wrap.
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

  /**
   * Matching is exact and case-sensitive. Any other text, including an empty string, throws
   * IllegalArgumentException.
   */
  private fun toValueType(__value: String): Value.ValueType {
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

  /**
   * Keys are ByteArrayWrapper so that byte-array conversation ids compare by content inside the
   * map, not by array identity.
   */
  private fun loadActiveParticipants(_connection: SQLiteConnection,
      map: ArrayMap<ByteArrayWrapper, MutableList<ParticipantRefData>?>) {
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
      _stmt.bindBlob(_argIndex, _item.array)
      _argIndex++
    }
    try {
      val _cursorIndexOfConversationId: Int = getColumnIndex(_stmt, "conversationId")
      // If the column cannot be found, the lists are left unchanged. The finally block still
      // closes the statement.
      if (_cursorIndexOfConversationId == -1) {
        return
      }
      val _itemKeyIndex: Int = _cursorIndexOfConversationId
      while (_stmt.step()) {
        // Wrapping the fetched blob gives it content equality, so it finds the wrapper the caller
        // used as the key.
        val _tmpKey: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_itemKeyIndex))
        val _tmpRelation: MutableList<ParticipantRefData>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ParticipantRefData
          val _tmpConversationId: UUID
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

  /**
   * Unlike the section loader, this query joins on optionId and keys rows by the junction's id
   * column.
   */
  private fun loadFormOptionItemsBySelection(_connection: SQLiteConnection,
      map: LongSparseArray<MutableList<EntryEntity>?>) {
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
      // The junction id is selected last, at index 6, after the six option columns.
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
          _tmp_2 = FormatTypeConverter.toFormatType(_stmt.getText(2))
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

  /**
   * This is a single-value relation. When an entry has several attachments, each row overwrites
   * the previous one, so the last row stepped wins. Keys with no attachment keep their null value.
   */
  private fun loadAttachmentsByEntry(_connection: SQLiteConnection,
      map: ArrayMap<String, AttachmentEntity?>) {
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
        // The presence check uses containsKey because every value starts out null, so a null check
        // could not tell a requested key from an absent one.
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
          map.put(_tmpKey, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This is a single-value relation keyed by entryId through the cross-ref table. If several
   * participants link to one entry, the last row stepped is kept.
   */
  private fun loadEntryParticipants(_connection: SQLiteConnection,
      map: ArrayMap<String, Participant2?>) {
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
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (map.containsKey(_tmpKey)) {
          val _value: Participant2
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(0)
          val _tmpIsLocal: Boolean
          // isLocal is stored as an integer. Any nonzero value reads as true.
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
          map.put(_tmpKey, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This runs the same query as loadAttachmentsByEntry, but appends every matching row to the
   * entry's list instead of keeping only one.
   */
  private fun loadAttachmentLists(_connection: SQLiteConnection,
      map: ArrayMap<String, MutableList<AttachmentEntity>>) {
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

  /**
   * Each matched participant is wrapped in ParticipantWrapperData and appended to the list for
   * that conversation identifier.
   */
  private fun loadConversationParticipants(_connection: SQLiteConnection,
      map: ArrayMap<ByteArrayWrapper, MutableList<ParticipantWrapperData>?>) {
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
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        // The blob identifier is rewrapped so the map lookup compares by bytes.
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

  /**
   * The query selects only parentEntryId, so index 0 is both the key and the sole column. A
   * carousel is built from that id plus its related lists.
   */
  private fun loadCarousels(_connection: SQLiteConnection, map: ArrayMap<String, Carousel?>) {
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
        // The guard keeps one shared list per entry even if the same parentEntryId appears on
        // several rows.
        if (!_collectionItemRecord.containsKey(_tmpKey)) {
          _collectionItemRecord.put(_tmpKey, mutableListOf<ItemRecord>())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(0)
        if (!_collectionAttachmentEntity.containsKey(_tmpKey_1)) {
          _collectionAttachmentEntity.put(_tmpKey_1, mutableListOf<AttachmentEntity>())
        }
      }
      // Rewinding lets the second pass step through the same rows again. SQLite keeps the bound
      // key values across a reset, so no rebinding is needed before stepping again.
      _stmt.reset()
      // Both related collections must be filled before the second pass, because the carousels take
      // the lists by reference from these maps.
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
          // The first pass put a list under every parentEntryId this statement returns, so the
          // lookup finds it as long as the second pass sees the same rows. Entries with no items
          // keep an empty list rather than failing.
          val _tmpRelation: MutableList<ItemRecord> = _collectionItemRecord.getValue(_stmt.getText(0))
          val _tmpActions: MutableList<AttachmentEntity>
          val _key: String = _stmt.getText(0)
          _tmpActions = _collectionAttachmentEntity.getValue(_key)
          _value = Carousel(_tmpCarousel, _tmpRelation, _tmpActions)
          map.put(_tmpKey_2, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This is a single-value relation keyed by unitId. With several linked participants, the last
   * row stepped is kept, and units with none stay null.
   */
  private fun loadUnitParticipants(_connection: SQLiteConnection,
      map: LongSparseArray<Participant2?>) {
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
      val _itemKeyIndex: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (map.containsKey(_tmpKey)) {
          val _value: Participant2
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
          _value = Participant2(_tmpSubject, _tmpIsLocal, _tmpApp, _tmpRole, _tmpContext,
              _tmpDisplayName)
          map.put(_tmpKey, _value)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Insert and update both go through this one function, which keeps the stored text and the match
   * key consistent.
   */
  private fun __serializeToJsonString(input: Any?): String = ConversationDao.serializeToJson(input)

  public companion object {
    public fun emptyRelationList(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
