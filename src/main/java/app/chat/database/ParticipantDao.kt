/*
 * Persists Participant2 rows in the DatabaseParticipant table through Room, matching rows by
 * subject for update and delete. The init block prepares one SQL adapter each for insert, delete
 * and update. insert, insertAll and update run their adapter inside performSuspending as a write
 * transaction. Nullable app, role and context are stored as SQL NULL when absent, while subject,
 * displayName and the 0/1 isLocal flag are always bound.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.chat.entity.Participant2
import kotlin.reflect.KClass

internal class ParticipantDao_Impl(
  __db: RoomDatabase,
) : ParticipantDaoBase2() {
  private val __db: RoomDatabase

  private val __insertAdapterOfParticipant2: EntityInsertAdapter<Participant2>

  private val __deleteAdapterOfParticipant2: EntityDeleteOrUpdateAdapter<Participant2>

  private val __updateAdapterOfParticipant2: EntityDeleteOrUpdateAdapter<Participant2>

  init {
    this.__db = __db
    this.__insertAdapterOfParticipant2 = object : EntityInsertAdapter<Participant2>() {
      // INSERT OR IGNORE skips a participant that conflicts with a table constraint instead of
      // failing, and the id reported for it is -1.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: Participant2) {
        statement.bindText(1, entity.subject)
        val _tmp: Int = if (entity.isLocal) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpApp: String? = entity.app
        // Each nullable column is bound explicitly as NULL when absent, because bindText takes a
        // non-null String.
        if (_tmpApp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpApp)
        }
        val _tmpRole: String? = entity.role
        if (_tmpRole == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRole)
        }
        val _tmpContext: String? = entity.context
        if (_tmpContext == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpContext)
        }
        statement.bindText(6, entity.displayName)
      }
    }
    this.__deleteAdapterOfParticipant2 = object : EntityDeleteOrUpdateAdapter<Participant2>() {
      override fun createQuery(): String = "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?"

      override fun bind(statement: SQLiteStatement, entity: Participant2) {
        statement.bindText(1, entity.subject)
      }
    }
    // subject is bound both as the new value and as the WHERE key, so an update rewrites the row
    // that already has this subject and cannot rename it; UPDATE OR ABORT throws on a constraint
    // conflict.
    this.__updateAdapterOfParticipant2 = object : EntityDeleteOrUpdateAdapter<Participant2>() {
      override fun createQuery(): String = "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?"

      override fun bind(statement: SQLiteStatement, entity: Participant2) {
        statement.bindText(1, entity.subject)
        val _tmp: Int = if (entity.isLocal) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpApp: String? = entity.app
        if (_tmpApp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpApp)
        }
        val _tmpRole: String? = entity.role
        if (_tmpRole == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRole)
        }
        val _tmpContext: String? = entity.context
        if (_tmpContext == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpContext)
        }
        statement.bindText(6, entity.displayName)
        statement.bindText(7, entity.subject)
      }
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one row id per participant in list
   * order, with -1 for each ignored one.
   */
  public override suspend fun insertAll(participants: List<Participant2>): List<Long>  = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfParticipant2.insertAndReturnIdsList(_connection, participants)
    }

  /**
   * Returns the new row id, or -1 when the insert was ignored.
   */
  public override suspend fun insert(participants: Participant2): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfParticipant2.insertAndReturnId(_connection, participants)
    }

  /**
   * Returns the number of rows changed, which is 0 when no row has this subject.
   */
  public override suspend fun update(participants: Participant2): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfParticipant2.handle(_connection, participants)
    }

  public companion object {
    internal fun getMigrations(): List<KClass<*>> = emptyList()
  }
}
