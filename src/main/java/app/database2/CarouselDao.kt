package app.database2

import android.annotation.SuppressLint
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entity.CarouselEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressLint("RestrictedApi")
internal class CarouselDao_Impl(
  __db: RoomDatabase,
) : CarouselDaoBase() {
  private val __db: RoomDatabase

  private val __insertAdapterOfCarouselEntity: EntityInsertAdapter<CarouselEntity>

  private val __deleteAdapterOfCarouselEntity: EntityDeleteOrUpdateAdapter<CarouselEntity>

  private val __updateAdapterOfCarouselEntity: EntityDeleteOrUpdateAdapter<CarouselEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCarouselEntity = object : EntityInsertAdapter<CarouselEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: CarouselEntity) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__deleteAdapterOfCarouselEntity = object : EntityDeleteOrUpdateAdapter<CarouselEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CarouselEntity) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfCarouselEntity = object : EntityDeleteOrUpdateAdapter<CarouselEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CarouselEntity) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.parentEntryId)
      }
    }
  }

  public override suspend fun insertAll(obj: List<CarouselEntity>): List<Long> = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfCarouselEntity.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun insert(obj: CarouselEntity): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfCarouselEntity.insertAndReturnId(_connection, obj)
  }

  public override suspend fun update(obj: CarouselEntity): Int = performSuspending(__db, false, true) {
      _connection ->
    this@CarouselDao_Impl.__updateAdapterOfCarouselEntity.handle(_connection, obj)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
