package com.salesforce.android.smi.database.room

import app.chat.database.AuthStateDao
import dao.AuthStateDao_Impl
import androidx.room.util.TableInfo as t
import kotlin.reflect.KClass
import androidx.room.RoomOpenDelegate as b0

@Suppress("ktlint:standard:class-naming")
internal class AuthorizationDatabase_Impl : AuthorizationDatabase() {
  /**
   * The DAO is created on first request and then shared by all callers of this database instance.
   */
  private val authTokenDao: Lazy<AuthStateDao> = lazy {
    AuthStateDao_Impl(this)
  }

  protected override fun o(): b0 {
    // The first hash string must equal the identity hash written into room_master_table below, or
    // the stored schema will not be recognised.
    val _b0: b0 = object : b0(
        1,
        "011ff6707b1816ff75f2855ad308d145",
        "ebf4a29c7fa16934910b96b8c4b27ad2"
    ) {
      public override fun  a(connection: j4.b_2) {
        // The primary key is isAuthenticated, so the table holds at most one row per value of that
        // flag. lastEventId starts as '0' when omitted.
        j4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))")
        j4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one master row with id 42, even if creation runs again.
        j4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')")
      }

      public override fun  b(connection: j4.b_2) {
        // This drops the only table, so every stored token is lost.
        j4.a_2.a(connection, "DROP TABLE IF EXISTS `DatabaseAuthorizationToken`")
      }

      public override fun  f(connection: j4.b_2) {
      }

      public override fun  g(connection: j4.b_2) {
        this@AuthorizationDatabase_Impl.M(connection)
      }

      public override fun  h(connection: j4.b_2) {
      }

      public override fun  i(connection: j4.b_2) {
        e4.c_2.a(connection)
      }

      // These columns must mirror the CREATE TABLE above exactly, including the defaults '0' and
      // false. Any difference makes the check fail with an Expected/Found message.
      public override fun  j(connection: j4.b_2): b0.a_2 {
        val _columnsDatabaseAuthorizationToken: MutableMap<String, t.a_2> = mutableMapOf()
        _columnsDatabaseAuthorizationToken["jwt"] = t.a_2("jwt", "TEXT", true, 0,
            null, 1)
        _columnsDatabaseAuthorizationToken["refreshToken"] = t.a_2("refreshToken", "TEXT", true, 0,
            null, 1)
        _columnsDatabaseAuthorizationToken["lastEventId"] = t.a_2("lastEventId", "TEXT", true, 0, "'0'",
            1)
        _columnsDatabaseAuthorizationToken["isAuthenticated"] = t.a_2("isAuthenticated", "INTEGER", true, 1,
            "false", 1)
        val _foreignKeysDatabaseAuthorizationToken: MutableSet<t.c_2> = mutableSetOf()
        val _indicesDatabaseAuthorizationToken: MutableSet<t.d_2> = mutableSetOf()
        val _infoDatabaseAuthorizationToken: t = t("DatabaseAuthorizationToken",
            _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken)
        val _existingDatabaseAuthorizationToken: t = t.e.a(connection,
            "DatabaseAuthorizationToken")
        if (!_infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return b0.a_2(false, """
              |DatabaseAuthorizationToken(com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken).
              | Expected:
              |""".trimMargin() + _infoDatabaseAuthorizationToken + """
              |
              | Found:
              |""".trimMargin() + _existingDatabaseAuthorizationToken)
        }
        return b0.a_2(true, null)
      }
    }
    return _b0
  }

  /**
   * No auto-migrations are defined, so this list is always empty.
   */
  public override fun  k(autoMigrationSpecs: Map<KClass<out a4.a_2>, a4.a_2>): List<a4.b_2> = ArrayList<a4.b_2>()

  protected override fun  n(): androidx.room.c_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return androidx.room.c_2(this, _shadowTablesMap,
        _viewTables, "DatabaseAuthorizationToken")
  }

  protected override fun  A(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Type converters for AuthStateDao come from its generated implementation.
    _typeConvertersMap[AuthStateDao::class] = AuthStateDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  public override fun  y(): Set<KClass<out a4.a_2>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out a4.a_2>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun  getAuthorizationTokenDao(): AuthStateDao = authTokenDao.value
}
