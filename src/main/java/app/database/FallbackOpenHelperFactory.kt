/*
 * Creates SQLCipher open helpers keyed by a password, and can swap a configuration's callback for
 * a DestructiveCallback. When minDestructiveVersion is -1, create passes the incoming
 * configuration to the parent factory as is. Otherwise it builds a copy of the configuration and
 * hands that copy on instead.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class FallbackOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int
) : SupportOpenHelperFactory(password) {

    private val logger = Logger.getLogger("FallbackSupportOpenHelperFactory")

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: ${minDestructiveVersion}")

        // -1 disables the destructive callback
        return when(minDestructiveVersion == -1) {
            true -> super.create(configuration)
            false -> super.create(buildConfiguration(configuration))
        }
    }

    /**
     * The copy keeps the name, the no-backup-directory flag and the data-loss-on-recovery setting.
     * It wraps the original callback in DestructiveCallback rather than dropping it, so the
     * original is still reachable through the wrapper.
     */
    private fun buildConfiguration(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .noBackupDirectory(configuration.useNoBackupDirectory)
        .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
        .callback(DestructiveCallback(
            name = configuration.name,
            minDestructiveVersion = minDestructiveVersion,
            callback = configuration.callback
        ))
        .build()

    companion object
}
