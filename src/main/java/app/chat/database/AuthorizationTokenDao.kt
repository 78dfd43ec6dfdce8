/*
 * Stores auth data (JWT, refresh token, last event id and an authenticated flag) in the
 * DatabaseAuthorizationToken table through Room. The init block builds one SQL adapter per write
 * kind, and the adapters are reused for every call. insert, insertAll, update and applyUpdate each
 * hand their adapter to performSuspending as a write inside a transaction, while
 * findByAuthentication prepares its own read-only SELECT. Both update paths find rows by the
 * isAuthenticated flag alone, stored as 1 or 0, so an update touches every row that shares the
 * entity's flag value.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entry.AuthData
import kotlin.reflect.KClass
import messaging.updates.AuthorizationLastEventIdUpdate

internal class AuthorizationTokenDao(
    __db: RoomDatabase,
) : AuthStateDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfAuthData: EntityInsertAdapter<AuthData>

    private val __deleteAdapterOfAuthData: EntityDeleteOrUpdateAdapter<AuthData>

    private val __updateAdapterOfAuthData: EntityDeleteOrUpdateAdapter<AuthData>

    private val __statusUpdateAdapterOfAuthorizationLastEventIdUpdate:
        EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>

    init {
        this.__db = __db
        this.__insertAdapterOfAuthData =
            object : EntityInsertAdapter<AuthData>() {
                // With INSERT OR IGNORE, a row that breaks a table constraint is skipped instead
                // of raising an error, and the id reported for that entity is -1.
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AuthData,
                ) {
                    statement.bindText(1, entity.jwt)
                    statement.bindText(2, entity.refreshToken)
                    statement.bindText(3, entity.lastEventId)
                    // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for
                    // false; reads treat any nonzero value as true.
                    val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                    statement.bindLong(4, _tmp.toLong())
                }
            }
        this.__deleteAdapterOfAuthData =
            object : EntityDeleteOrUpdateAdapter<AuthData>() {
                protected override fun createQuery(): String =
                    "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AuthData,
                ) {
                    val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                    statement.bindLong(1, _tmp.toLong())
                }
            }
        // The flag is bound twice, once as the new value and once as the WHERE key, so this
        // rewrites every row whose flag equals the entity's and never flips it. For example,
        // updating with isAuthenticated=true overwrites jwt, refreshToken and lastEventId in all
        // rows stored with 1.
        this.__updateAdapterOfAuthData =
            object : EntityDeleteOrUpdateAdapter<AuthData>() {
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AuthData,
                ) {
                    statement.bindText(1, entity.jwt)
                    statement.bindText(2, entity.refreshToken)
                    statement.bindText(3, entity.lastEventId)
                    val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                    statement.bindLong(4, _tmp.toLong())
                    val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
                    statement.bindLong(5, _tmp_1.toLong())
                }
            }
        // This statement sets and matches on the same flag value, so in effect only lastEventId
        // changes, in every row sharing that flag; UPDATE OR ABORT throws on a constraint
        // conflict.
        this.__statusUpdateAdapterOfAuthorizationLastEventIdUpdate =
            object : EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>() {
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AuthorizationLastEventIdUpdate,
                ) {
                    val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                    statement.bindLong(1, _tmp.toLong())
                    statement.bindText(2, entity.lastEventId)
                    val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
                    statement.bindLong(3, _tmp_1.toLong())
                }
            }
    }

    /**
     * Runs as a write with inTransaction true, so the whole list goes in one transaction that is
     * rolled back if an insert throws; the result holds one id per input, in list order.
     */
    public override suspend fun insertAll(authData: List<AuthData>): List<Long> =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __insertAdapterOfAuthData.insertAndReturnIdsList(_connection, authData)
        }

    /**
     * Returns the row stored with the given flag, or null when none exists; with several matches
     * LIMIT 1 keeps one, and without ORDER BY SQLite does not fix which.
     */
    public override suspend fun findByAuthentication(isAuthenticated: Boolean): AuthData? {
        val _sql: String = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1"
        // Runs read-only and outside a transaction, unlike the write methods.
        return performSuspending(
            __db,
            true,
            false,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isAuthenticated) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                // Column positions are looked up by name because SELECT * fixes no order; a
                // missing column throws.
                val _columnIndexOfJwt: Int = getColumnIndexOrThrow(_stmt, "jwt")
                val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
                val _columnIndexOfLastEventId: Int = getColumnIndexOrThrow(_stmt, "lastEventId")
                val _columnIndexOfIsAuthenticated: Int = getColumnIndexOrThrow(_stmt, "isAuthenticated")
                val _result: AuthData?
                if (_stmt.step()) {
                    val _tmpJwt: String = _stmt.getText(_columnIndexOfJwt)
                    val _tmpRefreshToken: String = _stmt.getText(_columnIndexOfRefreshToken)
                    val _tmpLastEventId: String = _stmt.getText(_columnIndexOfLastEventId)
                    val _tmpIsAuthenticated: Boolean
                    val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsAuthenticated).toInt()
                    _tmpIsAuthenticated = _tmp_1 != 0
                    _result =
                        AuthData(
                            _tmpJwt,
                            _tmpRefreshToken,
                            _tmpLastEventId,
                            _tmpIsAuthenticated,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the update's flag value.
     */
    public override suspend fun applyUpdate(authDataUpdates: AuthorizationLastEventIdUpdate): Int =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __statusUpdateAdapterOfAuthorizationLastEventIdUpdate.handle(_connection, authDataUpdates)
        }

    /**
     * Returns the new row id, or -1 when INSERT OR IGNORE skipped the row.
     */
    public override suspend fun insert(authData: AuthData): Long =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __insertAdapterOfAuthData.insertAndReturnId(_connection, authData)
        }

    /**
     * Returns the count of rows rewritten; it can exceed 1 because the WHERE clause matches on the
     * flag alone.
     */
    public override suspend fun update(authData: AuthData): Int =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __updateAdapterOfAuthData.handle(_connection, authData)
        }

    public companion object {
        /**
         * Returns an empty list, so no migration classes are declared for this DAO.
         */
        internal fun getMigrations(): List<KClass<*>> = emptyList()
    }
}
