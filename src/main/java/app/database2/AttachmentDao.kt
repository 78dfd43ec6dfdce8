package app.database2

import android.annotation.SuppressLint
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entity.AttachmentEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressLint("RestrictedApi")
internal class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDaoBase() {
  private val __db: RoomDatabase

  private val __insertAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity>

  private val __deleteAdapterOfAttachmentEntity: EntityDeleteOrUpdateAdapter<AttachmentEntity>

  private val __updateAdapterOfAttachmentEntity: EntityDeleteOrUpdateAdapter<AttachmentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAttachmentEntity = object : EntityInsertAdapter<AttachmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.mimeType)
        val _tmp: String? = entity.url
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        statement.bindText(5, entity.parentEntryId)
      }
    }
    this.__deleteAdapterOfAttachmentEntity = object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseAttachment` WHERE `id` = ? AND `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfAttachmentEntity = object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ? WHERE `id` = ? AND `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.mimeType)
        val _tmp: String? = entity.url
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        statement.bindText(5, entity.parentEntryId)
        statement.bindText(6, entity.id)
        statement.bindText(7, entity.parentEntryId)
      }
    }
  }

  public override suspend fun insertAll(obj: List<AttachmentEntity>): List<Long> = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfAttachmentEntity.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun insert(obj: AttachmentEntity): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfAttachmentEntity.insertAndReturnId(_connection, obj)
  }

  public override suspend fun update(obj: AttachmentEntity): Int = performSuspending(__db, false, true) {
      _connection ->
    this@AttachmentDao_Impl.__updateAdapterOfAttachmentEntity.handle(_connection, obj)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
