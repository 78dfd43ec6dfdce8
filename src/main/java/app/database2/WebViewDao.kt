package app.database2

import android.annotation.SuppressLint
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.convert.StringMapJsonMapper
import app.chat.convert.UriMapper
import app.chat.entity.WebViewEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressLint("RestrictedApi")
internal class WebViewDao_Impl(
  __db: RoomDatabase,
) : GenericDaoBase() {
  private val __db: RoomDatabase

  private val __insertAdapterOfWebViewEntity: EntityInsertAdapter<WebViewEntity>

  private val __deleteAdapterOfWebViewEntity: EntityDeleteOrUpdateAdapter<WebViewEntity>

  private val __updateAdapterOfWebViewEntity: EntityDeleteOrUpdateAdapter<WebViewEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfWebViewEntity = object : EntityInsertAdapter<WebViewEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WebViewEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        val _tmp: String? = UriMapper.uriToString(entity.url)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, StringMapJsonMapper.toJson(entity.queryParams))
        statement.bindText(5, StringMapJsonMapper.toJson(entity.pathParams))
        statement.bindText(6, entity.parentEntryId)
        val _tmp_1: String? = UriMapper.uriToString(entity.formattedUrl)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
      }
    }
    this.__deleteAdapterOfWebViewEntity = object : EntityDeleteOrUpdateAdapter<WebViewEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseWebView` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WebViewEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfWebViewEntity = object : EntityDeleteOrUpdateAdapter<WebViewEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseWebView` SET `id` = ?,`title` = ?,`url` = ?,`queryParams` = ?,`pathParams` = ?,`parentEntryId` = ?,`formattedUrl` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WebViewEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        val _tmp: String? = UriMapper.uriToString(entity.url)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, StringMapJsonMapper.toJson(entity.queryParams))
        statement.bindText(5, StringMapJsonMapper.toJson(entity.pathParams))
        statement.bindText(6, entity.parentEntryId)
        val _tmp_1: String? = UriMapper.uriToString(entity.formattedUrl)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        statement.bindText(8, entity.id)
      }
    }
  }

  public override suspend fun insertAll(obj: List<WebViewEntity>): List<Long> = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfWebViewEntity.insertAndReturnIdsList(_connection, obj)
  }

  public override suspend fun insert(obj: WebViewEntity): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfWebViewEntity.insertAndReturnId(_connection, obj)
  }

  public override suspend fun update(obj: WebViewEntity): Int = performSuspending(__db, false, true) {
      _connection ->
    this@WebViewDao_Impl.__updateAdapterOfWebViewEntity.handle(_connection, obj)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
