// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the core client of one
// deployment. No messaging service is reachable, so it keeps the conversations of this process itself (see
// InternalConversationClient); connectivity comes from Android's ConnectivityManager. Its companion holds the SDK's shared
// entry points: the log level of each SDK part and the device's push token.
package com.salesforce.android.smi.core.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.smi.ConversationClient
import app.smi.DorveNoFieldProcessor
import app.smi.LogCategory
import app.smi.SmiConfiguration
import app.smi.SmiCoreClient
import app.throttle.ConnectivityStatus
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class InternalCoreClient internal constructor(context: Context, val configuration: SmiConfiguration) : SmiCoreClient {
    private val context: Context = context.applicationContext ?: context
    private val conversations = ConcurrentHashMap<UUID, InternalConversationClient>()
    private var fieldProcessor: DorveNoFieldProcessor? = null
    var scope: CoroutineScope? = null
        private set

    /** No business-hours service answers here, so the hours are unknown. */
    override suspend fun getBusinessHours(): Result<BusinessHoursInfo> =
        Result.Error(IllegalStateException("No messaging service at ${configuration.endpointUrl}: business hours unknown"))

    /** Connected while Android reports a default network, Offline once it is lost. */
    override fun observeState(): Flow<ConnectivityStatus> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        if (manager == null) {
            trySend(ConnectivityStatus.Unknown)
            awaitClose { }
            return@callbackFlow
        }
        trySend(if (manager.activeNetwork != null) ConnectivityStatus.Connected else ConnectivityStatus.Offline)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(ConnectivityStatus.Connected) }
            override fun onLost(network: Network) { trySend(ConnectivityStatus.Offline) }
        }
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /** One client per conversation id, kept while this core client lives. */
    override fun getConversation(conversationId: UUID): ConversationClient =
        conversations.getOrPut(conversationId) {
            InternalConversationClient(conversationId, configuration.developerName) { fieldProcessor }
        }

    /** The deployment's settings as this process knows them: no pre-chat form, choice lists or terms. */
    override suspend fun getRemoteConfiguration(): Result<RemoteConfiguration> =
        Result.Success(RemoteConfiguration(timestamp = System.currentTimeMillis()))

    override fun destroy() {
        stop()
        conversations.clear()
        b_2.forget(this)
    }

    override fun start(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun registerProvider(provider: DorveNoFieldProcessor) {
        fieldProcessor = provider
    }

    override fun stop() {
        scope = null
    }

    companion object {
        private const val PREFERENCES = "smi_core_client"
        private const val DEVICE_TOKEN = "device_token"

        /** Sets the level of the SDK part's loggers (the whole SDK for [LogCategory.SMI]). */
        fun setLogLevel(level: Level, logCategory: LogCategory) {
            val name = if (logCategory == LogCategory.SMI) "com.salesforce.android.smi" else "com.salesforce.android.smi.${logCategory.packageName}"
            Logger.getLogger(name).level = level
        }

        /** Keeps [token] as the device's push token for the conversations; the result holds the token kept. */
        suspend fun fetchToken(context: Context, token: String): Result<String> = withContext(Dispatchers.IO) {
            val saved = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(DEVICE_TOKEN, token).commit()
            if (saved) Result.Success(token) else Result.Error(IllegalStateException("The push token could not be stored"))
        }
    }
}
