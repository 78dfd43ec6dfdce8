/*
 * Turns five input streams into one screen-state stream for the chat screen. telleTixStateFlow
 * combines remote configuration, fallback message, conversation, pre-chat submission status and
 * paging state. It picks a base ScreenState from configuration, conversation and pre-chat status,
 * then refines a TelleTix result with the paging state. Repeated equal states are dropped. Each
 * remaining state is passed to the caller's stateAction on ioDispatcher and then emitted.
 * ScreenState also carries the navigation destination for each state.
 */
package telletix

import androidx.paging.LoadState
import app.chat.TelleTixPagingState
import app.color.isOnlyHiddenDorveNoEnabled
import app.color.isTermsAndConditionsEnabled
import app.color.isVisibleDorveNoFormEnabled
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import dorveno.SharedChatState
import java.util.logging.Level
import java.util.logging.Logger

/**
 * ioDispatcher is used only to run stateAction. The state itself is computed in the collector's
 * context.
 */
class TelleTixStateManager(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    private val logger = Logger.getLogger(TAG)

    /**
     * The returned flow is cold. combine emits nothing until all five inputs have emitted at least
     * once, and after that it recomputes on any emission.
     */
    fun telleTixStateFlow(
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,
        fallbackMessageFlow: Flow<String?>,
        conversationFlow: Flow<Result<Conversation>>,
        dorveNoSubmissionStatusFlow: Flow<SharedChatState.SubmissionStatus>,
        pagingStateFlow: Flow<TelleTixPagingState>,
        stateAction: suspend (state: ScreenState) -> Unit,
    ): Flow<ScreenState> {
        // Only react to changes of the conversation result type
        val conversationStatus = conversationFlow.distinctUntilChangedBy { it::class.java }
        val computeState = combine(
            remoteConfigFlow,
            fallbackMessageFlow,
            conversationStatus,
            dorveNoSubmissionStatusFlow,
            pagingStateFlow
        )
        { remoteConfiguration, fallbackMessage, conversation, dorveNoStatus, pagingState ->
            logger.log(Level.INFO, "${remoteConfiguration::class.java.simpleName}<${RemoteConfiguration::class.java.simpleName}>" +
                    if (remoteConfiguration is Result.Error) ": ${remoteConfiguration.exception.message}" else "")
            // Logs the Result subtype of each input and, for Error, its exception message.
            logger.log(Level.INFO, "${conversation::class.java.simpleName}<${Conversation::class.java.simpleName}>" +
                    if (conversation is Result.Error) ": ${conversation.exception.message}" else "")

            // Loading is checked first, then the fallback message, so a fallback message waits for
            // loading to finish. Example: configuration Success, conversation Loading and a
            // non-null fallback message yield Loading.
            val state =
                if (remoteConfiguration is Result.Loading) {
                    logger.log(Level.INFO, "Remote Configuration loading")
                    ScreenState.Loading
                } else if (conversation is Result.Loading) {
                    logger.log(Level.INFO, "Display loading screen while we attempt to fetch the conversation")
                    ScreenState.Loading
                } else if (fallbackMessage != null) {
                    logger.log(Level.INFO, "FallbackMessage is enabled $fallbackMessage")
                    ScreenState.FallbackMessage
                } else if (remoteConfiguration !is Result.Empty && remoteConfiguration !is Result.Error) {
                    if (conversation is Result.Success) {
                        logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                        ScreenState.TelleTix
                    } else if (dorveNoStatus == SharedChatState.SubmissionStatus.Unsubmitted &&
                            remoteConfiguration is Result.Success &&
                            (remoteConfiguration.data.isTermsAndConditionsEnabled() || remoteConfiguration.data.isVisibleDorveNoFormEnabled())
                    ) {
                        logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                        ScreenState.DorveNo
                    } else if (dorveNoStatus == SharedChatState.SubmissionStatus.Unsubmitted &&
                            remoteConfiguration is Result.Success &&
                            remoteConfiguration.data.isOnlyHiddenDorveNoEnabled()
                    ) {
                        // With only hidden pre-chat enabled, an Unsubmitted status maps to the
                        // same state as a submission.
                        logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                        ScreenState.DorveNoSubmitted
                    } else if (dorveNoStatus == SharedChatState.SubmissionStatus.Submitted &&
                            remoteConfiguration is Result.Success
                    ) {
                        logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                        ScreenState.DorveNoSubmitted
                    } else {
                        // Covers the remaining cases with no conversation, such as Unsubmitted
                        // when no pre-chat form is enabled.
                        logger.log(Level.INFO, "Otherwise, open chat feed")
                        ScreenState.TelleTix
                    }
                } else {
                    // An Empty or Error configuration opens the feed directly, without checking
                    // pre-chat status.
                    logger.log(Level.INFO, "Remote Configuration missing or failed")
                    ScreenState.TelleTix
                }

            logger.log(Level.INFO, "Post computeState $state")

            // Refine the chat feed state with the paging state
            val final =
                when {
                    // Refinement applies only to TelleTix. A loading refresh is checked before
                    // hasFailed. A failure with any status other than Submitted or Unsubmitted
                    // stays TelleTix.
                    state == ScreenState.TelleTix &&
                            pagingState.refreshState == LoadState.Loading -> {
                            logger.log(Level.INFO, "Launching TelleTix. Paging refresh state loading")
                            ScreenState.Loading
                        }
                    // Example: TelleTix with a retryable entry, a refresh that is not loading and
                    // status Submitted becomes MidSessionDorveNoSubmitted.
                    state == ScreenState.TelleTix && pagingState.hasRetryableEntry() &&
                    dorveNoStatus == SharedChatState.SubmissionStatus.Submitted -> {
                            logger.log(Level.INFO, "Mid-session pre-chat submitted")
                            ScreenState.MidSessionDorveNoSubmitted
                        }
                    state == ScreenState.TelleTix && pagingState.hasRetryableEntry() &&
                    dorveNoStatus == SharedChatState.SubmissionStatus.Unsubmitted -> {
                            logger.log(Level.INFO, "Mid-session pre-chat required")
                            ScreenState.MidSessionDorveNoRequired
                        }
                    else -> state
                }
            final
        }.distinctUntilChanged()

        // Consecutive equal states were removed upstream, so stateAction runs once per change.
        return flow<ScreenState> {
            computeState.collect { state ->
                CoroutineScope(ioDispatcher).launch {
                    // Each state launches in a new scope on ioDispatcher. emit below does not wait
                    // for stateAction, so the action and the downstream collector may finish in
                    // either order.
                    logger.log(Level.INFO, "Launch state action: $state")
                    stateAction(state)
                }
                emit(state)
            }
        }
    }

    /**
     * Every state except DorveNo navigates to TelleTixDestination.TelleTix(null).
     */
    enum class ScreenState(val destination: TelleTixDestination = TelleTixDestination.TelleTix(null)) {
        Loading,                    // Show spinner while loading config, conversation or first page
        /**
         * Chosen when a fallback message is present and neither configuration nor conversation is
         * loading.
         */
        FallbackMessage,
        DorveNo(TelleTixDestination.DorveNo()), // Conversation missing and pre-chat must be shown first
        DorveNoSubmitted,           // Pre-chat submitted, no existing conversation yet
        /**
         * Chat feed with a retryable paging entry while pre-chat is still Unsubmitted.
         */
        MidSessionDorveNoRequired,
        /**
         * Chat feed with a retryable paging entry after pre-chat was Submitted.
         */
        MidSessionDorveNoSubmitted,
        TelleTix,                   // Conversation loaded or open feed
    }

    companion object {
        /**
         * Fully qualified class name, used as the logger name.
         */
        private val TAG = TelleTixStateManager::class.java.name
    }
}
