package app.database2

import android.annotation.SuppressLint
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entity.ItemWithInteractionsEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressLint("RestrictedApi")
internal class ItemWithInteractionsDao_Impl(
  __db: RoomDatabase,
) : ItemDaoBase() {
  private val __db: RoomDatabase

  private val __insertAdapterOfItemWithInteractionsEntity: EntityInsertAdapter<ItemWithInteractionsEntity>

  private val __deleteAdapterOfItemWithInteractionsEntity: EntityDeleteOrUpdateAdapter<ItemWithInteractionsEntity>

  private val __updateAdapterOfItemWithInteractionsEntity: EntityDeleteOrUpdateAdapter<ItemWithInteractionsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfItemWithInteractionsEntity = object : EntityInsertAdapter<ItemWithInteractionsEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: ItemWithInteractionsEntity) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.title)
        val _tmp: String? = entity.subTitle
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, entity.imageId)
        statement.bindLong(5, entity.itemId)
      }
    }
    this.__deleteAdapterOfItemWithInteractionsEntity = object : EntityDeleteOrUpdateAdapter<ItemWithInteractionsEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ItemWithInteractionsEntity) {
        statement.bindLong(1, entity.itemId)
      }
    }
    this.__updateAdapterOfItemWithInteractionsEntity = object : EntityDeleteOrUpdateAdapter<ItemWithInteractionsEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? WHERE `itemId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ItemWithInteractionsEntity) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.title)
        val _tmp: String? = entity.subTitle
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, entity.imageId)
        statement.bindLong(5, entity.itemId)
        statement.bindLong(6, entity.itemId)
      }
    }
  }

  public override suspend fun insertAll(obj: List<ItemWithInteractionsEntity>): List<Long> = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfItemWithInteractionsEntity.insertAndReturnIdsList(_connection,
        obj)
  }

  public override suspend fun insert(obj: ItemWithInteractionsEntity): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfItemWithInteractionsEntity.insertAndReturnId(_connection, obj)
  }

  public override suspend fun update(obj: ItemWithInteractionsEntity): Int = performSuspending(__db, false, true) {
      _connection ->
    this@ItemWithInteractionsDao_Impl.__updateAdapterOfItemWithInteractionsEntity.handle(_connection,
        obj)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
