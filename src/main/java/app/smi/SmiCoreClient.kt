/*
 * Declares the core client that SmiClientFactory.createClient returns: it starts in a caller's
 * CoroutineScope, can be stopped and destroyed, reports connectivity as a Flow, fetches business
 * hours and remote configuration, returns a ConversationClient for each conversation UUID, and
 * accepts a pre-chat field processor. Its companion forwards log-level and token calls to
 * InternalCoreClient and exposes a default factory.
 */
package app.smi

import android.content.Context
import app.throttle.ConnectivityStatus
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import java.util.logging.Level

public interface SmiCoreClient {
    public suspend abstract  fun getBusinessHours() : Result<BusinessHoursInfo>

    public abstract  fun observeState() : Flow<ConnectivityStatus>

    public abstract  fun getConversation(conversationId: UUID) : ConversationClient

    public suspend abstract  fun getRemoteConfiguration() : Result<RemoteConfiguration>

    public abstract  fun destroy()

    public abstract  fun start(scope: CoroutineScope)

    public abstract  fun registerProvider(provider: DorveNoFieldProcessor)

    public abstract  fun stop()

    // Forwards logging and token calls to the internal core client
    public companion object DefaultSmiCoreClient : SmiLogger {
        // Holds the InternalCoreClient companion, so both forwarding methods call the same object.
        private val internalClient: InternalCoreClient.Companion = InternalCoreClient

        // Typed as SmiClientFactory, so callers use it to initialize, create and close clients.
        public val defaultConfiguration: SmiClientFactory = com.salesforce.android.smi.core.internal.b_2

        public override fun setLogLevel(level: Level, logCategory: LogCategory) {
            internalClient.setLogLevel(level, logCategory)
        }

        // Returns the internal client's Result unchanged; nothing here reads or caches the token.
        public suspend fun fetchToken(context: Context, token: String) : Result<String> {
            return internalClient.fetchToken(context, token)
        }
    }
}
