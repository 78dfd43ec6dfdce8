/*
 * Implements AuthorizationDatabase for Room: it creates, drops and validates the single
 * DatabaseAuthorizationToken table, tracks that table for invalidation and hands out a lazily
 * built AuthorizationTokenDao. Room calls createOpenDelegate when opening a connection. The
 * delegate's createAllTables runs on a fresh database, onPreMigrate and onPostMigrate bracket
 * migrations, onValidateSchema compares the live table with the expected shape, and onOpen starts
 * the invalidation tracker. No auto-migrations or specs are declared.
 */
package com.salesforce.android.smi.database.room

import app.chat.database.AuthStateDao
import app.chat.database.AuthorizationTokenDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
internal class AuthorizationDatabase_Impl : AuthorizationDatabase() {
  /**
   * One DAO per database instance, built on the first getAuthorizationTokenDao call; lazy's
   * default synchronization gives concurrent callers the same instance.
   */
  private val authTokenDao: Lazy<AuthStateDao> = lazy {
    AuthorizationTokenDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash equals the identity_hash that createAllTables stores, which Room compares on
    // open to notice schema changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(
        1,
        "011ff6707b1816ff75f2855ad308d145",
        "ebf4a29c7fa16934910b96b8c4b27ad2"
    ) {
      public override fun createAllTables(connection: SQLiteConnection) {
        // isAuthenticated is the primary key, so the table holds at most two rows, one false and
        // one true; a second token with the same flag conflicts with the existing row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id means recreating the schema overwrites the one hash row
        // rather than adding another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table stays, and createAllTables rewrites
        // its hash afterwards.
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so observers of DatabaseAuthorizationToken are notified of changes
        // made through this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before migrating; this schema has no FTS tables, as the empty
        // shadow-table map in createInvalidationTracker also shows.
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected TableInfo in code, reads the live one with read(connection, ...), and
      // fails when they differ, for example when a column's default or nullability changes on one
      // side only.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDatabaseAuthorizationToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseAuthorizationToken["jwt"] = TableInfo.Column("jwt", "TEXT", true, 0,
            null, 1)
        _columnsDatabaseAuthorizationToken["refreshToken"] = TableInfo.Column("refreshToken", "TEXT", true, 0,
            null, 1)
        _columnsDatabaseAuthorizationToken["lastEventId"] = TableInfo.Column("lastEventId", "TEXT", true, 0, "'0'",
            1)
        // Primary-key position 1 makes isAuthenticated the only key column; the other columns use
        // 0, which leaves them out of the key.
        _columnsDatabaseAuthorizationToken["isAuthenticated"] = TableInfo.Column("isAuthenticated", "INTEGER", true, 1,
            "false", 1)
        // Both sets stay empty because the entity declares no foreign keys or indices.
        val _foreignKeysDatabaseAuthorizationToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseAuthorizationToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseAuthorizationToken: TableInfo = TableInfo("DatabaseAuthorizationToken",
            _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken)
        val _existingDatabaseAuthorizationToken: TableInfo = read(connection,
            "DatabaseAuthorizationToken")
        // A mismatch returns ValidationResult(false, message) with the entity class and the
        // expected and found dumps, and Room then rejects the database instead of using a table of
        // the wrong shape.
        if (!_infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseAuthorizationToken(com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken).
              | Expected:
              |""".trimMargin() + _infoDatabaseAuthorizationToken + """
              |
              | Found:
              |""".trimMargin() + _existingDatabaseAuthorizationToken)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * With no auto-migrations, the spec map is ignored and an empty list returned.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to suspend while deleting rows from the
    // one table.
    super.performClear(false, "DatabaseAuthorizationToken")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only DatabaseAuthorizationToken is observed; with no shadow tables or views, both maps stay
    // empty.
    return InvalidationTracker(this, _shadowTablesMap,
        _viewTables, "DatabaseAuthorizationToken")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // The map gets a single entry, keyed by AuthStateDao.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Type converters for AuthStateDao come from its implementation, AuthorizationTokenDao.
    _typeConvertersMap[AuthStateDao::class] = AuthorizationTokenDao.getMigrations()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the same lazily built DAO on every call.
   */
  public override fun  getAuthorizationTokenDao(): AuthStateDao = authTokenDao.value
}
