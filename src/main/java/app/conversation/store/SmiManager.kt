/*
 * Gives the messaging client its top-level stores from one Context. An authorization store and a
 * device registration store are created once per SmiManager on the application context and
 * returned by the repository getters. createStores builds a session per organization and developer
 * name.
 */
package app.conversation.store

import android.content.Context
import app.database.DatabaseSingleton
import device.info.AppDeviceInfo
import messaging.AuthRepository
import messaging.TokenRepository

class SmiManager(context: Context) : messaging.ChatClientFactory {
    private val appContext = context.applicationContext

    private val cache = InternalAuthorizationStore.create(context = appContext)

    private val registration: TokenRepository =
        DeviceRegistrationStore.create(appContext, AppDeviceInfo.createInstance(appContext))

    override val tokenRepository: TokenRepository
        get() = registration

    override val authRepository: AuthRepository
        get() = cache

    override fun setErrorListener(block: (String, Exception) -> Unit) {
        // The listener is set on DatabaseSingleton, not on this instance.
        DatabaseSingleton.errorHandler = block
    }

    /**
     * Each call returns a new session; nothing here caches or reuses them.
     */
    override fun createStores(organizationId: String, developerName: String): messaging.ConversationStores {
        return SmiSession(appContext, organizationId, developerName)
    }
}
