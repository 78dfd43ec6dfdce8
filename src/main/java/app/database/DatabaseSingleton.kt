/*
 * Builds one Room database per subclass, encrypted through SQLCipher, and hands that builder to
 * SingletonHolder as its factory. The file name comes from an optional prefix plus the configured
 * name. The passphrase is an HMAC string from DatabaseProvider over that name and the configured
 * target. If opening fails, the file is deleted and the exception is logged and rethrown. All log
 * lines carry the prefix, and any logged exception is also sent to errorHandler.
 */
package app.database

import android.content.Context
import androidx.room.RoomDatabase
import app.throttle.SingletonHolder
import device.info.AccessControlDashboardCard
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Subclasses give a name prefix, a function that builds the Room database from context, name and
 * factory, and minDestructiveVersion, which goes only to FallbackOpenHelperFactory.
 */
abstract class DatabaseSingleton<T : RoomDatabase>(
  private val namePrefix: String?,
  creator: (Context, String, SupportOpenHelperFactory) -> T,
  private val minDestructiveVersion: Int,
) : SingletonHolder<T, Context>({ context -> createDatabase(creator, namePrefix, minDestructiveVersion, context) }) {
  companion object {
    /** Receives every error that is logged together with an exception. */
    var errorHandler: (String, Exception) -> Unit = { _, _ -> }
    private val logger = Logger.getLogger("DatabaseSingleton")

    private fun <T : RoomDatabase> createDatabase(
      creator: (Context, String, SupportOpenHelperFactory) -> T,
      namePrefix: String?,
      minDestructiveVersion: Int,
      context: Context,
    ): T {
      try {
        // The SQLCipher native library is loaded before the database is built; if loading fails,
        // the outer catch logs the error without deleting any file.
        NativeLibraryLoader.loadSqlCipher()

        try {
          val database = creator(
            context,
            getDatabaseName(context, namePrefix),
            buildOpenHelperFactory(
              context = context,
              namePrefix = namePrefix,
              minDestructiveVersion = minDestructiveVersion,
            )
          )

          // Opening the database now makes a wrong key or a failed open throw inside this try, not
          // later on a first query.
          database.openHelper.readableDatabase

          return database
        } catch (t: Exception) {
          // Deleting the file lets a later attempt start from an empty database, but this call
          // still fails because the exception is rethrown.
          deleteDatabaseFile(context, namePrefix)
          throw t
        }
      } catch (t: Exception) {
        log(
          namePrefix = namePrefix,
          level = Level.SEVERE,
          message = "Failed to create database",
          error = t,
        )

        throw t
      }
    }

    private fun getConfig(context: Context): AccessControlDashboardCard =
      AccessControlDashboardCard.getInstance(context.applicationContext)

    /**
     * For example, prefix "chat" and configured name "main" give "chat-main", and a null prefix
     * gives just "main".
     */
    private fun getDatabaseName(context: Context, namePrefix: String?): String = buildString {
      getConfig(context)

      if (namePrefix == null) {
        append(getConfig(context).name)
      } else {
        append("$namePrefix-")
        append(getConfig(context).name)
      }
    }

    /**
     * The UTF-8 bytes of the HMAC string become the SQLCipher passphrase.
     */
    private fun hashDatabaseName(context: Context, databaseName: String, target: String): ByteArray {
      val instance = DatabaseProvider.getInstance(context.applicationContext)
        .hashStringWithHmac(databaseName, target)

      return instance.toByteArray(Charsets.UTF_8)
    }

    private fun buildOpenHelperFactory(
      context: Context,
      namePrefix: String?,
      minDestructiveVersion: Int,
    ): SupportOpenHelperFactory {
      return FallbackOpenHelperFactory(
        hashDatabaseName(
          context = context,
          databaseName = getDatabaseName(context, namePrefix),
          target = getConfig(context).target
        ),
        minDestructiveVersion = minDestructiveVersion,
      )
    }

    /**
     * Never throws, because any error during deletion is only logged, so the creation exception
     * stays the one that propagates.
     */
    private fun deleteDatabaseFile(context: Context, namePrefix: String?) {
      try {
        val databaseName = getDatabaseName(context, namePrefix)

        log(
          namePrefix = namePrefix,
          level = Level.WARNING,
          message = "Attempting to remove corrupted database file: $databaseName",
        )

        // A false result means no file was removed, and it is logged as a warning rather than
        // info.
        val deletionResult = context.deleteDatabase(databaseName)
        log(
          namePrefix = namePrefix,
          level = if (deletionResult) Level.INFO else Level.WARNING,
          message = "Database file deleted: $deletionResult",
        )
      } catch (t: Exception) {
        log(
          namePrefix = namePrefix,
          level = Level.WARNING,
          error = t,
          message = "Error while deleting corrupted database file",
        )
      }
    }

    /**
     * A null prefix is shown as "Core", and only calls that carry an exception reach errorHandler.
     */
    private fun log(namePrefix: String?, level: Level, message: String, error: Exception? = null) {
      val messageWithContext = "[${namePrefix ?: "Core"}]"
      val message = "$messageWithContext $message"
      logger.log(level, message, error)

      if (error != null) {
        errorHandler(message, error)
      }
    }
  }
}
