/*
 * Provides Room migrations for the 7→8, 12→13 and 13→14 schema steps, exposed together through
 * migrations. Each step opens its own transaction on the database being upgraded and rebuilds or
 * copies tables with raw SQL. Each step reports begin, success, failure and end through the shared
 * private log helpers. The 7→8 step keeps one token row and the 12→13 step rekeys option items by
 * parent. The 13→14 step moves token rows into the separate AuthorizationDatabase held by this
 * instance, so that database is opened and written while Room is still upgrading the other one.
 */
package auth.migration

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.throttle.SingletonHolder
import app.chat.entry.AuthData
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking

/**
 * database receives the token rows in migration13to14; by default it is created from the
 * application context, and the passed context itself is not stored.
 */
internal class AuthMigrations(context: Context,
                              private val database: AuthorizationDatabase = AuthorizationDatabase.createInstance(context.applicationContext)) {


    /**
     * Migrates the authorization tokens from version 7 to 8, keeping only the newest one
     */
    private val migration7to8 = object : Migration(7, 8) {
        private val tag = "Migration7to8"
        // Each migration object keeps its own logger named after its step, so log lines show which
        // step wrote them.
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            // Everything below, including the table swap in the finally block, runs inside this
            // one transaction.
            db.beginTransaction()
            // The new table is keyed by isAuthenticated alone, so it can hold at most one
            // unauthenticated and one authenticated row.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken`
                (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0',
                `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))
                """.trimIndent()
            )

            // Any exception while reading or inserting is logged and not rethrown. The finally
            // block still swaps the tables and marks the transaction successful, so the upgrade
            // completes with whatever was inserted, possibly no row.
            try {
                val cursor = db.query("SELECT jwt, refreshToken FROM DatabaseAuthorizationToken")
                val jwtColumn = cursor.getColumnIndex("jwt")
                val refreshColumn = cursor.getColumnIndex("refreshToken")
                var currentAuth: Auth? = null

                try {
                    // Pick the newest auth from any existing data
                    while (cursor.moveToNext()) {
                        // Null cells are passed on as null so pickNewerAuth can skip that row.
                        val tmpJwt = if (cursor.isNull(jwtColumn)) null else cursor.getString(jwtColumn)
                        val tmpRefresh = if (cursor.isNull(refreshColumn)) null else cursor.getString(refreshColumn)
                        currentAuth = pickNewerAuth(currentAuth, tmpJwt, tmpRefresh)
                    }
                } finally {
                    cursor.close()
                }

                // Only the single chosen token is written, always as unauthenticated with
                // lastEventId '0'.
                if (currentAuth != null) {
                    val values = ContentValues().apply {
                        put("jwt", currentAuth.rawJwt)
                        put("refreshToken", currentAuth.refreshToken)
                        put("lastEventId", "0")
                        put("isAuthenticated", false)
                    }
                    db.insert("_new_DatabaseAuthorizationToken", SQLiteDatabase.CONFLICT_ROLLBACK, values)
                } else {
                    logger.log(Level.INFO, "No existing authorization tokens found")
                }

                logMigrationSuccess(logger)
            } catch (e: Exception) {
                logMigrationFailure(logger, e)
            } finally {
                // This runs on success and failure alike: the old table is replaced by the new one
                // before the transaction is committed.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                db.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")
                logTransactionEnd(logger)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        // Keeps the Auth with the later issuedAt claim. For example, rows issued at 100, then 200,
        // then 150 leave the one issued at 200, and an equal issuedAt keeps the earlier row. A row
        // missing either token leaves the current choice unchanged.
        private fun pickNewerAuth(currentAuth: Auth?, tmpJwt: String?, tmpRefresh: String?): Auth? {
            if (tmpJwt == null || tmpRefresh == null) {
                return currentAuth
            }

            val tempAuth = Auth.parseJwt(tmpJwt, tmpRefresh, isAuthenticated = false)
            return when {
                currentAuth == null -> tempAuth
                tempAuth.claims.issuedAt > currentAuth.claims.issuedAt -> tempAuth
                else -> currentAuth
            }
        }
    }


    /**
     * Rebuilds option items so that an option is stored once per parent, keyed by optionId and
     * parentId, and gives form cross-refs a text parentId to join on. Unlike migration7to8, a
     * failure here is rethrown and the transaction is left unmarked, so endTransaction rolls back
     * every statement.
     */
    private val migration12to13 = object : Migration(12, 13) {
        private val tag = "Migration12to13"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `_new_DatabaseOptionItem` (
                `optionId` TEXT NOT NULL,
                `title` TEXT,
                `type` TEXT NOT NULL,
                `sortId` INTEGER NOT NULL,
                `optionValue` TEXT DEFAULT NULL,
                `parentId` TEXT NOT NULL,
                PRIMARY KEY(`optionId`,`parentId`)
                )
                """.trimIndent()
            )

            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `_new_DatabaseFormOptionItemCrossRef` (
                `parentSectionId` INTEGER NOT NULL,
                `parentId` TEXT NOT NULL,
                PRIMARY KEY(`parentSectionId`,`parentId`),
                FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE
                )
                """.trimIndent()
            )

            // This cross-ref table and its parentId index are only created here; no rows are
            // copied into it.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (
                `itemId` INTEGER NOT NULL,
                `parentId` TEXT NOT NULL,
                PRIMARY KEY(`itemId`,`parentId`),
                FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE
                )
                """.trimIndent()
            )
            db.execSQL(
                """
                CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId`
                ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)
                """.trimIndent()
            )

            try {
                // Each of the three copies joins DatabaseOptionItem with one old cross-ref table.
                // An option with no cross-ref row is not carried over, and an option linked from
                // several parents yields one row per parent. INSERT OR REPLACE lets a later copy
                // overwrite an earlier row with the same optionId and parentId.
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseOptionItemCrossRef.entryId as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseOptionItemCrossRef.optionId
                    """.trimIndent()
                )

                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseFormOptionItemSelectionCrossRef.id as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseFormOptionItemSelectionCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemSelectionCrossRef.optionId
                    """.trimIndent()
                )

                // Section ids become text keys by prefixing: parentSectionId 42 gives parentId
                // 'FormOptionItemCrossRef42'. The insert below writes the same string into the new
                // cross-ref table, so both sides match.
                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue,
                        'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    FROM DatabaseOptionItem
                    JOIN DatabaseFormOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemCrossRef.optionId
                    """.trimIndent()
                )


                db.execSQL(
                    """
                    INSERT OR REPLACE INTO _new_DatabaseFormOptionItemCrossRef (parentSectionId, parentId)
                    SELECT DatabaseFormOptionItemCrossRef.parentSectionId,
                        'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    FROM DatabaseFormOptionItemCrossRef
                    """.trimIndent()
                )

                // Old tables are dropped only after all copies succeed, and the new tables take
                // over their names.
                db.execSQL("DROP TABLE `DatabaseOptionItem`")
                db.execSQL("ALTER TABLE `_new_DatabaseOptionItem` RENAME TO `DatabaseOptionItem`")

                db.execSQL("DROP TABLE `DatabaseFormOptionItemCrossRef`")
                db.execSQL("ALTER TABLE `_new_DatabaseFormOptionItemCrossRef` RENAME TO `DatabaseFormOptionItemCrossRef`")
                // The parentId index is created on the renamed table under its final name.
                db.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId`
                    ON `DatabaseFormOptionItemCrossRef` (`parentId`)
                    """.trimIndent()
                )

                logMigrationSuccess(logger)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logMigrationFailure(logger, e)
                throw e
            } finally {
                logTransactionEnd(logger)
                db.endTransaction()
            }
        }
    }

    /**
     * Moves every token row from this database's DatabaseAuthorizationToken table into the
     * AuthorizationDatabase given to the constructor, then drops the table. A failure, including a
     * failed read-back check, is rethrown, so the drop is rolled back and the rows stay in place.
     * Rows already inserted into the other database are outside this transaction.
     */
    private val migration13to14 = object : Migration(13, 14) {
        private val tag = "Migration13to14"
        private val logger = Logger.getLogger(tag)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")

            try {
                val cursor = db.query("SELECT jwt, refreshToken, isAuthenticated, lastEventId FROM DatabaseAuthorizationToken")
                val jwtColumn = cursor.getColumnIndex("jwt")
                val refreshTokenColumn = cursor.getColumnIndex("refreshToken")
                val isAuthenticatedColumn = cursor.getColumnIndex("isAuthenticated")
                val lastEventIdColumn = cursor.getColumnIndex("lastEventId")

                val authData = mutableListOf<AuthData>()

                try {
                    while (cursor.moveToNext()) {
                        val jwt = cursor.getString(jwtColumn)
                        val refreshToken = cursor.getString(refreshTokenColumn)
                        // isAuthenticated is stored as an integer, and only 1 counts as true.
                        val isAuthenticated = cursor.getInt(isAuthenticatedColumn) == 1
                        val lastEventId = cursor.getString(lastEventIdColumn)
                        authData.add(AuthData(jwt, refreshToken, lastEventId, isAuthenticated))
                    }
                } finally {
                    cursor.close()
                }

                logger.log(Level.INFO, "Migrate existing auth tokens: ${authData.size}")
                authData.forEach {
                    logger.log(Level.INFO, "Migrate auth entry start")
                    // runBlocking bridges the suspending DAO calls into Room's synchronous migrate
                    // callback, blocking the migrating thread until each call finishes.
                    runBlocking { database.getAuthorizationTokenDao().insert(it) }

                    // Read the entry back and verify it was stored unchanged
                    runBlocking {
                        val dao = database.getAuthorizationTokenDao()
                        // The row is looked up by its isAuthenticated flag. A missing row fails
                        // checkNotNull, and a differing flag, jwt or refreshToken throws
                        // IllegalStateException naming that field. lastEventId is not compared.
                        val res = checkNotNull(dao.findByAuthentication(it.isAuthenticated))
                        if(res.isAuthenticated != it.isAuthenticated) throw IllegalStateException("isAuthenticated")
                        if(res.jwt != it.jwt) throw IllegalStateException("jwt")
                        if(res.refreshToken != it.refreshToken) throw IllegalStateException("refreshToken")
                    }

                    logger.log(Level.INFO, "Migrate auth entry end")
                }

                logMigrationSuccess(logger)
                // The source table is dropped only after every entry has been copied and checked.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                db.setTransactionSuccessful()

            } catch (e: Exception) {
                logMigrationFailure(logger, e)
                throw e
            } finally {
                logTransactionEnd(logger)
                db.endTransaction()
            }
        }
    }

    /**
     * The array of Migrations which translate the database
     */
    val migrations = arrayOf(migration7to8, migration12to13, migration13to14)

    /**
     * Logs only the exception message, at INFO level like the other helpers; the stack trace is
     * not written.
     */
    private fun logMigrationFailure(logger: Logger, e: Exception) {
        logger.log(Level.INFO, "Migration failure: ${e.message}")
    }

    private fun logMigrationSuccess(logger: Logger) {
        logger.log(Level.INFO, "Migration end successful")
    }

    private fun logTransactionEnd(logger: Logger) {
        logger.log(Level.INFO, "Migration transaction end")
    }

    /**
     * The companion hands SingletonHolder a factory that builds AuthMigrations from a Context
     * using the default database.
     */
    companion object : SingletonHolder<AuthMigrations, Context>({ AuthMigrations(it) })
}
