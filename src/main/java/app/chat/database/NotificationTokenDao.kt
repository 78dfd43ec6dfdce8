/*
 * Stores and reads ConversationRecord2 rows in the DatabaseNotificationToken table of a
 * RoomDatabase. Inserts go through insertionAdapter and updates through updateAdapter. The
 * single-column updates and findLatest prepare their own statements. Every write runs through
 * performSuspending as a non-read-only transaction, while findLatest runs read-only without one.
 * The RegistrationState status is stored as its case name by statusToString and parsed back by
 * stringToStatus, so the two mappings must change together. findLatest, updateCapabilitiesVersion
 * and updateStatus address only the row whose id is 1, so they find or change nothing until a
 * record with id 1 exists.
 */
package app.chat.database

import androidx.room.util.performSuspending
import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import app.chat.entity.ConversationRecord2
import androidx.sqlite.SQLiteStatement
import device.info.RegistrationState
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

internal class NotificationTokenDao(private val database: RoomDatabase) : ConversationEntryDao2() {
    /**
     * Binds the six columns in the order the INSERT lists them. Because of OR IGNORE, a row that
     * breaks a uniqueness constraint, such as an existing id, is skipped silently instead of
     * replacing the stored one.
     */
    private val insertionAdapter: EntityInsertAdapter<ConversationRecord2> = object :
        EntityInsertAdapter<ConversationRecord2>() {
        override fun createQuery(): String =
            """
                    |INSERT OR IGNORE INTO `DatabaseNotificationToken` (`deviceId`,`deviceToken`,`appVersion`,`status`,`capabilitiesVersion`,`id`) VALUES (?,?,?,?,?,?)
                """.trimMargin()


        // appVersion is the only nullable field, so it is the only one that needs a null check;
        // the others are bound directly.
        override fun bind(statement: SQLiteStatement, entity: ConversationRecord2) {
            statement.bindText(1, entity.deviceId)
            statement.bindText(2, entity.deviceToken)
            val _tmpappVersion: String? = entity.appVersion
            if (_tmpappVersion == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpappVersion)
            }
            // Stores the status by its case name so the text column can be turned back by
            // stringToStatus when findLatest reads the row.
            val _tmpstatus: String = statusToString(entity.status)
            statement.bindText(4, _tmpstatus)
            statement.bindText(5, entity.capabilitiesVersion)
            statement.bindLong(6, entity.id)
        }

    }

    private val deletionAdapter: EntityDeleteOrUpdateAdapter<ConversationRecord2> = NotificationTokenDeleter()

    /**
     * Rewrites every column of the row found by id. OR ABORT makes a constraint conflict fail the
     * statement with an exception instead of skipping it.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<ConversationRecord2> = object :
        EntityDeleteOrUpdateAdapter<ConversationRecord2>() {
        override fun createQuery(): String =
            """
                    |UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`deviceToken` = ?,`appVersion` = ?,`status` = ?,`capabilitiesVersion` = ?,`id` = ? WHERE `id` = ?
                """.trimMargin()


        // Parameters 1 to 6 are the new values in SET order, and parameter 7 is the id used by the
        // WHERE clause.
        override fun bind(statement: SQLiteStatement, entity: ConversationRecord2) {
            statement.bindText(1, entity.deviceId)
            statement.bindText(2, entity.deviceToken)
            val _tmpappVersion: String? = entity.appVersion
            if (_tmpappVersion == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpappVersion)
            }
            val _tmpstatus: String = statusToString(entity.status)
            statement.bindText(4, _tmpstatus)
            statement.bindText(5, entity.capabilitiesVersion)
            statement.bindLong(6, entity.id)
            // The id is bound twice: once as the value written to the id column and once to find
            // the row. An entity whose id matches no row updates nothing, and handle then reports
            // 0.
            statement.bindLong(7, entity.id)
        }

    }

    /**
     * The when is exhaustive over RegistrationState, so adding a case fails to compile here until
     * it gets a string.
     */
    private fun statusToString(value: RegistrationState): String {
        return when (value) {
            RegistrationState.Unregistered -> "Unregistered"
            RegistrationState.Registered -> "Registered"
        }
    }

    /**
     * Reverses statusToString. Text in the status column that is neither name, for example a
     * lowercase "registered", throws IllegalArgumentException and makes findLatest fail instead of
     * returning a record.
     */
    private fun stringToStatus(value: String): RegistrationState {
        return when (value) {
            "Unregistered" -> RegistrationState.Unregistered
            "Registered" -> RegistrationState.Registered
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${value}")
        }
    }

    /**
     * Returns one value per entity in input order: the row id SQLite assigned, or -1 for an entity
     * skipped by the OR IGNORE clause.
     */
    override suspend fun insertAll(entities: List<ConversationRecord2>): List<Long> {
        return performSuspending(database, false, true) { _connection ->
            insertionAdapter.insertAndReturnIdsList(_connection, entities)
        }
    }

    /**
     * Reads only the row with id 1. It returns null when that row is absent.
     */
    override suspend fun findLatest(): ConversationRecord2? {
        val _sql: String = "SELECT * FROM DatabaseNotificationToken WHERE id=1 LIMIT 1"
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name before stepping, so a table missing any
                // of these columns throws here rather than reading the wrong data.
                val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
                val _columnIndexOfDeviceToken: Int = getColumnIndexOrThrow(_stmt, "deviceToken")
                val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCapabilitiesVersion: Int = getColumnIndexOrThrow(_stmt, "capabilitiesVersion")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: ConversationRecord2?
                if (_stmt.step()) {
                    val _tmpDeviceId: String = _stmt.getText(_columnIndexOfDeviceId)
                    val _tmpDeviceToken: String = _stmt.getText(_columnIndexOfDeviceToken)
                    val _tmpAppVersion: String? =
                        if (_stmt.isNull(_columnIndexOfAppVersion)) null else _stmt.getText(_columnIndexOfAppVersion)
                    // Status goes through stringToStatus, so an unexpected stored value surfaces
                    // as an exception at this point.
                    val _tmpStatus: RegistrationState = stringToStatus(_stmt.getText(_columnIndexOfStatus))
                    val _tmpCapabilitiesVersion: String = _stmt.getText(_columnIndexOfCapabilitiesVersion)
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    _result = ConversationRecord2(
                        _tmpDeviceId,
                        _tmpDeviceToken,
                        _tmpAppVersion,
                        _tmpStatus,
                        _tmpCapabilitiesVersion,
                        _tmpId
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed in finally so it is released both after a normal read
                // and after a parse or lookup exception.
                _stmt.close()
            }
        }
    }

    /**
     * Changes only the capabilitiesVersion of the row with id 1. It returns the number of rows
     * changed: 1 when that row exists and 0 when it doesn't.
     */
    override suspend fun updateCapabilitiesVersion(capabilitiesVersion: String): Int {
        val _sql: String = "UPDATE DatabaseNotificationToken SET capabilitiesVersion=? WHERE id=1"
        return performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, capabilitiesVersion)
                _stmt.step()
                // The change count must be read after step() on the same connection, because it
                // reflects the most recently completed statement.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Stores the status by the same case name that insertionAdapter uses. It returns 1 if the id-1
     * row was updated and 0 if there is none.
     */
    override suspend fun updateStatus(status: RegistrationState): Int {
        val _sql: String = "UPDATE DatabaseNotificationToken SET status=? WHERE id=1"
        return performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, statusToString(status))
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the assigned row id, or -1 if OR IGNORE skipped the entity because it conflicts with
     * an existing row.
     */
    override suspend fun insert(entity: ConversationRecord2): Long {
        return performSuspending(database, false, true) { _connection ->
            insertionAdapter.insertAndReturnId(_connection, entity)
        }
    }

    /**
     * Returns how many rows updateAdapter changed: 0 when no row has the entity's id, otherwise 1.
     */
    override suspend fun update(entity: ConversationRecord2): Int {
        return performSuspending(database, false, true) { _connection ->
            updateAdapter.handle(_connection, entity)
        }
    }

    /**
     * Enum mapping is done inline by statusToString and stringToStatus, so no separate type
     * converters are listed.
     */
    companion object {
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
