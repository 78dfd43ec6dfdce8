/*
 * Sets up and drives one messaging conversation for the app. On first use it picks one of three
 * endpoint, org and deployment sets by environment name and builds a CoreConfiguration from it.
 * createConversation must run before the other calls do anything useful. It makes a random
 * conversation ID, stores a UiConfiguration for it in config, starts an IO coroutine that watches
 * conversation entries, registers the pre-chat field filler and requests a Firebase push token.
 * The entry watcher tracks agent presence in agentActive and refreshes the registered Refreshable
 * when an agent leaves, while isBusinessHours, showConversationUi and registerToken depend on
 * config and endConversation cancels the jobs and closes the client.
 */
package app.doorbell.call2

import android.content.Context
import app.core2.AlarmAppContract as AppContract
import app.core2.AppHolder
import net.java.truelicense.obfuscate.ObfuscatedString as PackedLongs
import app.environment.EnvironmentEndpoints
import app.environment.EnvironmentResolver
import app.messaging.ui.UiConfiguration
import app.resources2.R2
import app.salesforce.BusinessHoursWindow
import app.salesforce.Refreshable
import app.smi.ConversationClient
import app.smi.DorveNoFieldProcessor
import app.smi.SmiCoreClient
import app.util4.Logger2
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHours
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.ui.AccessControlDashboardCard
import conversation.ConversationState
import java.util.UUID
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object MessagingApiUseCase {

    /**
     * Assigned once in the init block; createConversation still checks it for null before building
     * a UiConfiguration.
     */
    private var coreConfiguration: CoreConfiguration? = null
    /**
     * Stays null until createConversation runs with a non-null coreConfiguration; while null,
     * isBusinessHours returns false, showConversationUi logs an error and registerToken's job
     * skips the fetch.
     */
    private var config: UiConfiguration? = null

    /**
     * Replaced with a fresh random UUID on every createConversation call; being lateinit, reading
     * it before the first call throws UninitializedPropertyAccessException.
     */
    private lateinit var conversationId: UUID
    /**
     * Only one listener is held; clearAgentState calls it when an agent is removed, and both
     * registerListener and direct assignment replace it.
     */
    var listener: Refreshable? = null
    /**
     * Holds the entry-watching coroutine so a new session or endConversation can cancel the
     * previous watcher.
     */
    private var logJob: Job? = null
    /**
     * Holds the token-fetch coroutine; a newly registered token cancels a fetch that is still
     * running.
     */
    private var tokenJob: Job? = null
    /**
     * Written only by isBusinessHours when outside hours and the result lists at least one window;
     * otherwise it keeps its last value.
     */
    var businessHoursWindow: BusinessHoursWindow? = null
        private set

    /**
     * Lazy, so the app instance is looked up on first use rather than when the object is loaded.
     */
    private val services : AppContract by lazy { createServices() }
    private val ioScope: CoroutineScope by lazy { createIoScope() }
    /**
     * Token fetches run in their own IO scope, separate from the scope used by the entry watcher.
     */
    private val tokenScope: CoroutineScope by lazy { createTokenScope() }

    /**
     * Each of the nine values below is a string produced by PackedLongs.toString from R2 data;
     * Kotlin runs property initialisers and init blocks in declaration order, so all of them are
     * ready before the init block reads them.
     */
    private val primaryEndpoint = PackedLongs(
        R2.primaryEndpointData
    ).toString()

    private val primaryOrgId = PackedLongs(
        R2.primaryOrgIdData
    ).toString()

    private val primaryDeployment = PackedLongs(
        R2.primaryDeploymentData
    ).toString()

    private val secondaryEndpoint = PackedLongs(
        R2.secondaryEndpointData
    ).toString()

    private val secondaryOrgId = PackedLongs(
        R2.secondaryOrgIdData
    ).toString()

    private val secondaryDeployment = PackedLongs(
        R2.secondaryDeploymentData
    ).toString()

    private val defaultEndpoint = PackedLongs(
        R2.defaultEndpointData
    ).toString()

    private val defaultOrgId = PackedLongs(
        R2.defaultOrgIdData
    ).toString()

    private val defaultDeployment = PackedLongs(
        R2.defaultDeploymentData
    ).toString()

    init {
        val endpoint: String
        val orgId: String
        val deployment: String

        // Pick the messaging deployment that matches the current environment
        val usage = EnvironmentResolver.getEnvironmentName()

        // Three environment constants select the primary set, "Phoenix" or one further constant
        // selects the secondary set, and any other name falls through to the default set.
        if (usage == EnvironmentEndpoints.emptyString3 ||
            usage == EnvironmentEndpoints.emptyString4 ||
            usage == EnvironmentEndpoints.emptyString2) {
            endpoint = primaryEndpoint
            orgId = primaryOrgId
            deployment = primaryDeployment
        }
        else if (usage == "Phoenix" ||
            usage == EnvironmentEndpoints.emptyString1) {
            endpoint = secondaryEndpoint
            orgId = secondaryOrgId
            deployment = secondaryDeployment
        }
        else {
            endpoint = defaultEndpoint
            orgId = defaultOrgId
            deployment = defaultDeployment
        }

        Logger2.logVerbose("Initializing config file.")

        // Built once here; every UiConfiguration made by createConversation wraps this same
        // instance.
        coreConfiguration =             CoreConfiguration(
            deployment,
            endpoint,
            orgId,
            false
        )
    }

    private fun createServices() : AppContract {
        return AppHolder().getAppInstance()
    }

    private fun createIoScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    private fun createTokenScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    /**
     * Any customerId other than -1 counts as active; with -1, subscribeToPushTokens and
     * registerToken do nothing.
     */
    private fun isConversationActive(): Boolean {
        val id = services.customerId
        return id != -1
    }

    private fun logEntry(entryType: ConversationEntryType, message: String) {
        Logger2.logVerbose("LogEntry | $entryType | $message")
    }

    private fun setAgentActive(active: Boolean) {
        agentActive = active
    }

    /**
     * Registers the updater on a client built from config, so pre-chat fields named Customer_ID
     * and Customer_Login are filled from these arguments.
     */
    private fun applyDorveNoFields(config: UiConfiguration, customerId: Int, loginName: String) {
        val dorveNoFieldProcessor = DorveNoFieldUpdater(customerId, loginName)
        buildChatClient(config).registerProvider(dorveNoFieldProcessor)
    }

    private fun createSession(config: UiConfiguration): ConversationClient {
        return buildChatClient(config).getConversation(config.conversationId)
    }

    private fun logEvents(config: UiConfiguration) {
        logJob?.cancel()
        // Cancelling first keeps at most one watcher; the new job collects observeUpdates until
        // cancelled, passes only Entry states and dispatches each entry's payload by type.
        logJob = ioScope.launch {
            createSession(config).observeUpdates()
                .filterIsInstance<ConversationState.ConversationIdState.Entry>()
                .map { it.conversationEntry.payload }
                .onEach {
                    when (it) {
                        is EntryPayload.ParticipantChangedPayload -> handleParticipantChangedPayload(it)
                        is EntryPayload.MessagePayload -> handleMessagePayload(it)
                        else -> {
                            logEntry(it.entryType, "unknown type format message received")
                        }
                    }
                }
                .collect()
        }
    }

    private fun handleMessagePayload(messagePayload: EntryPayload.MessagePayload) {
        when (val content: MessageFormat = messagePayload.content) {
            is StaticContentFormat.TextFormat -> {
                val messageText = content
                // Only this exact text is logged; any other text message is ignored.
                if (messageText.text == "Unfortunately, there are no agents available at the moment") {
                    logEntry(messagePayload.entryType, "no agents available text message received")
                }
            }
            is ChoicesFormat.DisplayableOptionsFormat -> {
                logEntry(messagePayload.entryType, "choice format message received")
            }
            else -> {
                logEntry(messagePayload.entryType, "other type format message received")
            }
        }
    }

    private fun handleParticipantChangedPayload(participantChangedPayload: EntryPayload.ParticipantChangedPayload) {
        // Only the first changed entry is looked at
        val iterator = participantChangedPayload.entries.iterator()
        if (iterator.hasNext()) {
            val changedEntry: ParticipantChangedEntry = iterator.next()
            // Role and operation are compared as exact, case-sensitive strings: an Agent "add"
            // sets agentActive, a "remove" logs and then clears the state, and other roles or
            // operations change nothing.
            if (changedEntry.participant.role == "Agent") {
                if (changedEntry.operation.value == "add") {
                    setAgentActive(true)
                    logEntry(participantChangedPayload.entryType, "Agent added")
                }
                else if (changedEntry.operation.value == "remove") {
                    logEntry(participantChangedPayload.entryType, "Agent Removed")
                    clearAgentState()
                }
            }
        }
    }

    private fun subscribeToPushTokens() {
        // get FCM token
        if (isConversationActive()) {
            // The token arrives asynchronously and only a success listener is attached, so a
            // failed lookup produces no call and no log.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                // pass the token to the SMI SDK
                MessagingApiUseCase.registerToken(token)
            }
        }
    }

    /**
     * The listener is refreshed before agentActive is set false, so a listener reading
     * isAgentActive during refresh still sees true.
     */
    private fun clearAgentState() {
        listener?.refresh()
        setAgentActive(false)
    }

    suspend fun isBusinessHours(): Boolean {
        val config = this.config
        if (config == null) {
            return false
        }

        val client: SmiCoreClient = buildChatClient(config)
        val response: Result<BusinessHoursInfo> = client.getBusinessHours()
        // A non-success result becomes null, so a failed call counts as outside business hours and
        // leaves businessHoursWindow unchanged.
        val success = response as? Result.Success<BusinessHoursInfo>
        val businessHoursInfo = success?.data

        // A null info compares as not true, so a failed call ends in the false branch.
        val withinBusinessHours = businessHoursInfo?.isWithinBusinessHours() == true
        if (withinBusinessHours) {
            return true
        } else {
            val hours: List<BusinessHours>? = businessHoursInfo?.businessHours
            if (!hours.isNullOrEmpty()) {
                // Only the first listed window is kept; with two windows, just hours[0]'s start
                // and end times are stored.
                businessHoursWindow = BusinessHoursWindow(
                    hours[0].startTime,
                    hours[0].endTime
                )
            }
            return false
        }
    }

    /**
     * Each call asks the default configuration to create a client for the app context and the
     * given config.
     */
    private fun buildChatClient(config: UiConfiguration): SmiCoreClient {
        return SmiCoreClient.defaultConfiguration
            .createClient(services.context, config)
    }

    fun registerListener(listener: Refreshable) {
        this.listener = listener
    }

    fun registerToken(token: String) {
        if (isConversationActive()) {
            tokenJob?.cancel()
            // config is checked when the coroutine runs, not when the token arrived, so a token
            // delivered before createConversation stores config is dropped.
            tokenJob = tokenScope.launch {
                if (config != null) {
                    SmiCoreClient.fetchToken(services.context, token)
                }
            }
        }
    }

    /**
     * agentActive is cleared without calling the listener, and config and conversationId are kept,
     * so isBusinessHours and showConversationUi still use the last conversation's config.
     */
    fun endConversation() {
        setAgentActive(false)
        logJob?.cancel()
        tokenJob?.cancel()
        SmiCoreClient.defaultConfiguration.close(services.context)
    }

    private fun startConversationSession(config: UiConfiguration, customerId: Int, loginName: String) {
        // SDK logging is raised to every level each time a session starts.
        SmiCoreClient.setLogLevel(Level.ALL)
        logEvents(config)
        applyDorveNoFields(config, customerId, loginName)
    }

    fun createConversation(customerId: Int, loginName: String) {

        // Create a new conversation
        conversationId = UUID.randomUUID()

        val conversationConfig = coreConfiguration
        val uiConfiguration: UiConfiguration?

        if (conversationConfig != null) {
            // The session is started and the token requested before config is assigned below, so
            // code running on those paths sees the previous config until this call finishes.
            uiConfiguration = UiConfiguration(conversationConfig, conversationId)
            startConversationSession(uiConfiguration, customerId, loginName)
            subscribeToPushTokens()
        }
        else {
            // Without a core configuration, config becomes null, discarding any earlier
            // conversation's config.
            uiConfiguration = null
        }
        config = uiConfiguration

        Logger2.logVerbose("Config created using conversation ID $conversationId")
    }

    fun showConversationUi(context: Context) {
        // A null config yields no UI client, which leads to the error log below.
        val uiClient = config?.let {
            AccessControlDashboardCard.getFactory().createUiClient(it)
        }

        if (uiClient != null) {
            uiClient.initialize(context)
        }
        else {
            Logger2.logError("Unable to create a conversation for messaging.")
        }
    }

    /**
     * Set by participant changes and endConversation, and read only through isAgentActive.
     */
    private var agentActive = false

    fun isAgentActive(): Boolean {
        return agentActive
    }

    private class DorveNoFieldUpdater(
        private val customerId : Int,
        private val userName : String
    ) : DorveNoFieldProcessor
    {
        // Fills matching fields in place and returns the same list; for customerId 42, a list with
        // Customer_ID and Email gets Customer_ID set to "42" and Email left unchanged.
        override suspend fun filterFields(input: List<PreChatField>): List<PreChatField> {
            val iterator: Iterator<PreChatField> = input.iterator()

            while (iterator.hasNext()) {
                val aChat = iterator.next()

                when(aChat.name) {
                    "Customer_ID" -> {
                        aChat.userInput = customerId.toString()
                    }

                    "Customer_Login" -> {
                        aChat.userInput = userName.toString()
                    }

                    else -> {

                    }
                }
            }

            return input
        }
    }
}
