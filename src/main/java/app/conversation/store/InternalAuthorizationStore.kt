/*
 * Implements AuthRepository by storing Auth records through a Room authorization DAO, converting
 * them with AuthMapper in both directions. Each public method gets the DAO through getAuthDao,
 * which holds a mutex and runs on the I/O dispatcher while it opens the core database and then
 * fetches the DAO. Instances come only from create, which uses Dispatchers.IO.
 */
package app.conversation.store

import android.content.Context
import app.chat.database.AuthStateDao
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.auth.Auth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapper.AuthMapper
import messaging.AuthRepository
import messaging.updates.AuthorizationLastEventIdUpdate
import java.util.logging.Level
import java.util.logging.Logger

class InternalAuthorizationStore private constructor(private val context: Context, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : AuthRepository {

    private val logger = Logger.getLogger("InternalAuthorizationStore")

    private val mutex = Mutex()

    /**
     * Every DAO lookup first opens the core database. The mutex serializes that
     * work between concurrent callers.
     */
    private suspend fun getAuthDao(): AuthStateDao {
        // The lock is held until the DAO is returned, so the database-opening steps of two callers
        // never overlap. The DAO calls themselves run after the lock is released.
        mutex.withLock {
            return withContext(ioDispatcher) {
                // A core database failure is only logged; the authorization DAO is returned either way
                try {
                    getCoreDatabase()
                } catch (exception: Exception) {
                    logger.log(Level.WARNING, "CoreDatabase failure", exception)
                }

                return@withContext getAuthDatabase().getAuthorizationTokenDao()
            }

        }
    }

    private fun getAuthDatabase(): AuthorizationDatabase {
        return AuthorizationDatabase.getInstance(context)
    }

    private fun getCoreDatabase(): CoreDatabase {
        return CoreDatabase.getInstance(context)
    }

    /**
     * Returns the record's own isAuthenticated flag, not any outcome of the upsert.
     */
    override suspend fun saveAuth(auth: Auth): Boolean {
        getAuthDao().upsertOne(AuthMapper.fromAuth(auth))

        return auth.isAuthenticated
    }

    /**
     * Null when the DAO finds no record for the requested authentication state.
     */
    override suspend fun getAuth(authenticated: Boolean): Auth? {
        return getAuthDao().findByAuthentication(authenticated)?.let {
            AuthMapper.toAuth(it)
        }
    }

    /**
     * Returns the DAO's applyUpdate result unchanged.
     */
    override suspend fun updateLastEventId(authenticated: Boolean, lastEventId: String): Int {
        return getAuthDao().applyUpdate(AuthorizationLastEventIdUpdate(authenticated, lastEventId))
    }

    companion object {
        fun create(context: Context) = InternalAuthorizationStore(context)
    }
}
