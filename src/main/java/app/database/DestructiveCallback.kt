/*
 * Wraps another SQLite open-helper callback, forwards each lifecycle event to it, and logs each
 * event tagged with the database name. onCreate, onUpgrade, onDowngrade and onOpen run inside
 * runCallbackSafely, which may call the corruption handler before it rethrows an exception;
 * onConfigure and onCorruption forward directly. The schema version this callback reports comes
 * from the wrapped callback.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
import java.util.logging.Level
import java.util.logging.Level.INFO
import java.util.logging.Level.WARNING
import java.util.logging.Logger

/**
 * This [Callback] implementation delegates any of the callbacks to the provided [callback] while handling exceptions
 * uniformly.
 * @param[callback] The wrapped [Callback].
 */
class DestructiveCallback(
    private val name: String?,
    private val minDestructiveVersion: Int,
    private val callback: Callback
) : Callback(callback.version) {

    private val logger = Logger.getLogger("DestructiveCallback")

    /**
     * Every exception is rethrown; the version check only decides whether onCorruption runs first.
     * For example, with minDestructiveVersion 3, a failure on a database at version 5 triggers
     * onCorruption and then rethrows, while at version 2 it only logs and rethrows.
     */
    private fun runCallbackSafely(db: SupportSQLiteDatabase, callback: () -> Unit) {
        try {
            callback()
        } catch (e: Exception) {
            when {
                db.version >= minDestructiveVersion -> {
                    log(WARNING, "Falling back to onCorruption callback: $e")
                    onCorruption(db)
                }
                else -> log(WARNING, "Throwing exception: $e")
            }
            throw e
        }
    }

    private fun log(level: Level, message: String) {
        logger.log(level, "[$name] $message")
    }

    override fun onConfigure(db: SupportSQLiteDatabase) {
        log(INFO, "onConfigure")
        callback.onConfigure(db)
    }

    /**
     * Also reached from runCallbackSafely, so the wrapped callback's corruption handler runs
     * before the original exception propagates.
     */
    override fun onCorruption(db: SupportSQLiteDatabase) {
        log(WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        runCallbackSafely(db) {
            log(INFO, "onCreate")
            callback.onCreate(db)
        }
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        runCallbackSafely(db) {
            log(INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        runCallbackSafely(db) {
            log(INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        runCallbackSafely(db) {
            log(INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    companion object
}
