/*
 * Holds the state of one chat session and turns the user's actions into calls on the conversation
 * client and core client taken from the global state. The feed's entries come in as paged data,
 * while the snapshot the UI reports through updatePagingItems feeds the derived flows: unread
 * count, attachments, screen state and entry lookups. Most derived flows are started eagerly in
 * viewModelScope, so they run from construction until the view model is cleared. start and stop
 * bracket the live updates, and every request result passes through report, which logs errors and
 * drops the rest.
 */
package telletix

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.chat.NetworkIndicatorManager
import app.chat.TelleTixPagingState
import app.chat.form.FormEntryRepository
import app.color.asTelleTixEntry
import app.color.message
import app.galtavo.GaltaVoSource
import app.messaging.ui.ConversationItem
import app.messaging.ui2.SMIGlobalState
import app.video.attachments.SharedViewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import conversation.ConversationState
import conversation.TypingStatus
import dorveno.SharedChatState
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat's one view model, which `NavigationHost` hands to every route: the feed's entries, typing
 * indicator, unread count, connection and business-hours state and screen state, the user's actions
 * (send text, attachments and replies, read and retry entries), the pre-chat submission status, the
 * forms' entries and the attachments that the viewer pages through. All of it goes through the
 * conversation client and core client of [globalState].
 */
class TelleTixViewModel(private val globalState: SMIGlobalState) :
    ViewModel(), SharedChatState, GaltaVoSource, FormEntryRepository, SharedViewModel {

    /**
     * Used by report, copyToCache and the typing log.
     */
    private val logger = Logger.getLogger("TelleTixViewModel")
    private val client = globalState.conversationClient
    private val coreClient = globalState.coreClient
    /**
     * Captured once at construction and never changed afterwards.
     */
    private val openedAt = System.currentTimeMillis()

    /**
     * Loading until init stores what getRemoteConfiguration returns. retryEntry and
     * refreshConversation use the configuration only once this holds a Success.
     */
    private val remoteConfigurationState = MutableStateFlow<Result<RemoteConfiguration>>(Result.Loading)
    private val submissionStatus = MutableStateFlow(SharedChatState.SubmissionStatus.Unsubmitted)
    private val fallbackMessageState = MutableStateFlow<String?>(null)
    /**
     * Filled only by updatePagingItems. The unread count, attachments, screen state, findEntry and
     * onMidSessionStart all read this snapshot and never the paged flow itself.
     */
    private val pagingState = MutableStateFlow(TelleTixPagingState())
    private val typingIndicatorState = MutableStateFlow<ConversationItem.TypingIndicatorItem?>(null)
    private val lastOutboundEntry = MutableStateFlow<ConversationItem?>(null)
    /**
     * Starts true and stays true when the business-hours request fails, so sending stays enabled
     * in that case.
     */
    private val withinBusinessHours = MutableStateFlow(true)
    /**
     * Ids already acknowledged by readEntry. The set is not a flow, so adding an id does not by
     * itself recompute the unread count. The count changes on the next pagingState emission.
     */
    private val readEntries = mutableSetOf<String>()
    private var updatesJob: Job? = null

    /**
     * Shared eagerly so that every route reads one subscription, which starts as Loading.
     */
    override val conversation: StateFlow<Result<Conversation>> =
        client.observeConversation().stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    override val pagedItems: StateFlow<TelleTixPagingState> = pagingState.asStateFlow()

    /**
     * Only Success pages get through, so Loading and Error results never reach the list. cachedIn
     * keeps the mapped pages in viewModelScope for every collector of conversationFlow.
     */
    private val entries: Flow<PagingData<ConversationItem>> =
        client.conversationEntriesPaged(PAGE_SIZE)
            .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
            .map { page -> page.data.map { entry -> entry.asTelleTixEntry() } }
            .cachedIn(viewModelScope)

    /**
     * Counts the snapshot's entry items that are unread and whose ids are not yet in readEntries.
     * For example, 5 unread items with 2 of them read give 3. A snapshot with no items gives 0.
     */
    private val unreadCountState: StateFlow<Int> =
        pagingState.map { state ->
            state.itemSnapshotList?.items.orEmpty()
                .count { it is ConversationItem.ConversationEntryItem && it.isUnreadMessage && it.entryId !in readEntries }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Starts as None until the indicator manager reports a state derived from the core client's
     * state.
     */
    private val networkState: StateFlow<NetworkIndicatorManager.ConnectionState> =
        NetworkIndicatorManager(viewModelScope, coreClient.observeState()).indicatorStates
            .stateIn(viewModelScope, SharingStarted.Eagerly, NetworkIndicatorManager.ConnectionState.None)

    /**
     * Combines remote configuration, fallback message, conversation, pre-chat submission status
     * and paging state into one screen state, starting as Loading. Each reported DorveNoSubmitted
     * state launches startConversation.
     */
    private val screenStateFlow: StateFlow<TelleTixStateManager.ScreenState> =
        TelleTixStateManager().telleTixStateFlow(
            remoteConfigFlow = remoteConfigurationState,
            fallbackMessageFlow = fallbackMessageState,
            conversationFlow = conversation,
            dorveNoSubmissionStatusFlow = submissionStatus,
            pagingStateFlow = pagingState,
        ) { state -> if (state == TelleTixStateManager.ScreenState.DorveNoSubmitted) startConversation() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, TelleTixStateManager.ScreenState.Loading)

    /** The images and files of the loaded entries, newest first, for the attachment viewer. */
    override val attachments: Flow<List<FileAsset>> =
        pagingState.map { state ->
            state.itemSnapshotList?.items.orEmpty()
                .filterIsInstance<ConversationItem.ConversationEntryItem>()
                .flatMap { (it.message?.content as? StaticContentFormat.AttachmentsFormat)?.attachments.orEmpty() }
        }

    init {
        // The business hours are requested only after the remote configuration call returns.
        viewModelScope.launch {
            remoteConfigurationState.value = coreClient.getRemoteConfiguration()
            (coreClient.getBusinessHours() as? Result.Success)?.let { withinBusinessHours.value = it.data.isWithinBusinessHours() }
        }
    }

    /**
     * Returns the same cached flow every time.
     */
    fun conversationFlow(): Flow<PagingData<ConversationItem>> = entries

    /**
     * The UI pushes its loaded snapshot here, which re-derives every flow based on pagingState.
     */
    fun updatePagingItems(state: TelleTixPagingState) {
        pagingState.value = state
    }

    fun typingIndicator(): StateFlow<ConversationItem.TypingIndicatorItem?> = typingIndicatorState

    fun fallbackMessage(): StateFlow<String?> = fallbackMessageState

    fun unreadCount(): StateFlow<Int> = unreadCountState

    fun networkIndicatorState(): StateFlow<NetworkIndicatorManager.ConnectionState> = networkState

    fun isSendEnabled(): StateFlow<Boolean> = withinBusinessHours

    fun entryState(): StateFlow<ConversationItem?> = lastOutboundEntry

    fun screenState(): StateFlow<TelleTixStateManager.ScreenState> = screenStateFlow

    /** When the feed was opened: the date shown above the entries until one has loaded. */
    fun timeoutMillis(): Long = openedAt

    /** Follows the conversation's typing indicators and the user's own new entries while the screen is started. */
    fun start() {
        // The core client is started before the updates are collected.
        coreClient.start(viewModelScope)
        // Cancelling the previous job keeps a second start from collecting the updates twice.
        updatesJob?.cancel()
        updatesJob = viewModelScope.launch {
            // A Started typing update lists its entry as the one typing, and any other status
            // gives an empty list, which clears the indicator. Entry updates are kept only when
            // the sender is local, and other updates are ignored.
            client.observeUpdates().collect { update ->
                when (update) {
                    is ConversationState.ConversationIdState.TypingIndicator ->
                        typingIndicatorState.value = ConversationItem.TypingIndicatorItem(
                            update.conversationEntry,
                            if (update.status == TypingStatus.Started) listOf(update.conversationEntry) else emptyList(),
                        )
                    is ConversationState.ConversationIdState.Entry ->
                        if (update.conversationEntry.sender.isLocal) lastOutboundEntry.value = update.conversationEntry.asTelleTixEntry()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Reverses start: it stops collecting updates first, then stops the core client.
     */
    fun stop() {
        updatesJob?.cancel()
        updatesJob = null
        coreClient.stop()
    }

    fun dismissFallbackMessage() {
        fallbackMessageState.value = null
    }

    /** Sends the text, then each attachment (copied to a file the client can read). */
    fun sendAttachments(context: Context, attachments: List<Uri>, text: String) {
        // The copies happen on the IO dispatcher, but the sends are made in the order of the list.
        viewModelScope.launch {
            // With no attachments, a blank text sends nothing at all.
            if (attachments.isEmpty()) {
                if (text.isNotBlank()) report(client.sendMessage(text))
                return@launch
            }
            // The text travels with the first file that copies successfully and is cleared
            // afterwards. If the first of two URIs fails to copy, the text goes with the second.
            // If every copy fails, the text is sent alone after the loop.
            var pendingText = text
            attachments.forEach { uri ->
                val file = withContext(Dispatchers.IO) { copyToCache(context, uri) } ?: return@forEach
                report(client.sendFileMessage(file, pendingText))
                pendingText = ""
            }
            if (pendingText.isNotBlank()) report(client.sendMessage(pendingText))
        }
    }

    /** Marks an inbound entry read (once). */
    fun readEntry(entry: ConversationItem.ConversationEntryItem) {
        // add returns false for an id already in the set, so an entry is acknowledged only once.
        // Entries that are not unread are ignored.
        if (!entry.isUnreadMessage || !readEntries.add(entry.entryId)) return
        viewModelScope.launch { report(client.acknowledgeEntry(entry)) }
    }

    /** Sends a failed entry again; [submit] sends it as a new submission under the remote configuration. */
    fun retryEntry(entry: ConversationItem.ConversationEntryItem, submit: Boolean) {
        viewModelScope.launch {
            // The configuration is null while it is still loading or has failed.
            val configuration = (remoteConfigurationState.value as? Result.Success)?.data
            // A submission goes ahead only when submit is true and the configuration has loaded.
            // Otherwise, even with submit true, the entry is resent as it was.
            report(if (submit && configuration != null) client.submitEntry(entry, configuration) else client.resendEntry(entry))
        }
    }

    /** The user asks to start again in the middle of a session: the pre-chat form is shown again. */
    fun onMidSessionStart() {
        // The status is reset first, then the retryable entry found in the current snapshot, if
        // any, is retried as a submission.
        submissionStatus.value = SharedChatState.SubmissionStatus.Unsubmitted
        pagingState.value.findRetryableEntry()?.let { retryEntry(it, true) }
    }

    override fun sendReply(optionItem: OptionItem) {
        viewModelScope.launch { report(client.sendOptionReply(optionItem)) }
    }

    fun sendTypingEvent() {
        logger.log(Level.FINE, "Typing")
    }

    override fun setSubmissionStatus(status: SharedChatState.SubmissionStatus) {
        submissionStatus.value = status
    }

    override fun remoteConfiguration(): StateFlow<Result<RemoteConfiguration>> = remoteConfigurationState

    /**
     * A configuration that is not a Success gives Result.Empty without calling the client. An
     * Error from startConversation is passed on, and any other result becomes Success(Unit).
     */
    override suspend fun refreshConversation(): Result<Unit> =
        when (val configuration = remoteConfigurationState.value) {
            is Result.Success -> when (val result = client.startConversation(configuration.data, globalState.uiConfiguration.createConversationOnSubmit)) {
                is Result.Error -> result
                else -> Result.Success(Unit)
            }
            else -> Result.Empty
        }

    override suspend fun endSession(): Result<Unit> = client.endConversation()

    /**
     * Searches only the loaded snapshot and throws when the id is not in it.
     */
    override fun findEntry(entryId: String): ConversationItem =
        pagingState.value.findEntryById(entryId) ?: throw NoSuchElementException("No loaded entry $entryId")

    /** Submits the form that the entry holds. */
    override fun launchEntryJob(entry: ConversationItem): Job = viewModelScope.launch {
        // An entry that is not a form message gives a job that completes without sending anything.
        val form = ((entry as? ConversationItem.ConversationEntryItem)?.message as? Message.FormMessage) ?: return@launch
        report(client.submitForm(form))
    }

    /**
     * The message of a failed start becomes the fallback message, which dismissFallbackMessage
     * clears.
     */
    private fun startConversation() {
        viewModelScope.launch {
            val result = refreshConversation()
            if (result is Result.Error) fallbackMessageState.value = result.exception.message
        }
    }

    /**
     * Results other than Error are dropped without a log.
     */
    private fun report(result: Result<*>) {
        if (result is Result.Error) logger.log(Level.WARNING, "Conversation request failed", result.exception)
    }

    private fun copyToCache(context: Context, uri: Uri): File? = try {
        // The name is taken from the last path segment and falls back to "attachment" when it is
        // missing or blank. For example, a URI ending in images/42 becomes a file named with the
        // current milliseconds followed by -42 in the cache directory.
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "attachment"
        val file = File(context.cacheDir, "${System.currentTimeMillis()}-$name")
        // When the resolver returns no stream, nothing is written and no file is created. The
        // exists check below then yields null, and the URI is skipped.
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.takeIf { it.exists() }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Cannot read attachment $uri", e)
        null
    }

    companion object {
        /**
         * The number of entries requested per page from conversationEntriesPaged.
         */
        private const val PAGE_SIZE = 20
    }
}
