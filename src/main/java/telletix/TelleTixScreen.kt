/*
 * Renders a chat conversation screen in Jetpack Compose and ties it to a shared view model and the
 * host lifecycle. The route collects the view model's flows as state, starts and stops the view
 * model on the lifecycle owner's ON_START and ON_STOP events, and bundles the collected values
 * into a TelleTixState. The container draws a scaffold with a top bar and swaps between loading,
 * fallback dialog and chat feed content with slide animations grouped by screen state. The chat
 * feed content stacks the message list above the input bar and passes user actions back to the
 * view model through callbacks.
 */
package telletix

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import telletix.TelleTixStateManager.ScreenState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import actionbutton.ScreenScaffold
import fallback.message.FallbackMessageDialog
import telletix.component.TelleTix
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import app.telletix.input.telleTixInputBar
import app.loading.LoadingFeedPlaceholder
import app.color.collectAsLazyPagingItems
import transition.ChatFeedTransitions
import app.messaging.ui.ConversationItem as TelleTixEntry
import app.messaging.ui.SmiStrings
import java.util.logging.Level
import java.util.logging.Logger

object TelleTixScreen {
    /**
     * java.util.logging logger shared by every function in this object; it records each lifecycle
     * event and each screen state the container renders, at INFO level.
     */
    private val logger = Logger.getLogger("TelleTixScreen")

    /**
     * The cleanup handle returned from the DisposableEffect in eventStreamEffect, holding the
     * owner and observer so the same observer can be unregistered from the same lifecycle.
     */
    private class LifecycleObserverDisposable(
        private val owner: LifecycleOwner,
        private val observer: LifecycleEventObserver
    ) : DisposableEffectResult {
        // Called by Compose when the effect leaves composition or its key changes. Without it the
        // observer would stay registered and keep calling start and stop after the screen is gone.
        override fun dispose() {
            owner.lifecycle.removeObserver(observer)
        }
    }

    @Composable
    private fun eventStreamEffect(
        lifecycleOwner: LifecycleOwner,
        onStart: () -> Unit,
        onStop: () -> Unit,
        onEvent: ((Lifecycle.Event) -> Unit)? = null
    ) {
        // Keyed on the lifecycle owner only. If the owner changes, the old observer is removed and
        // a new one is added to the new owner. The onStart, onStop and onEvent lambdas are
        // captured when the effect runs, so passing different lambdas later has no effect until
        // the owner changes.
        DisposableEffect(lifecycleOwner) {
            observeLifecycleEvents(lifecycleOwner, onStart, onStop, onEvent)
        }
    }

    private fun observeLifecycleEvents(
        owner: LifecycleOwner,
        onStart: () -> Unit,
        onStop: () -> Unit,
        onEvent: ((Lifecycle.Event) -> Unit)?,
    ): DisposableEffectResult {
        // The observer ignores its source argument and routes every event through
        // handleLifecycleEvent.
        val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
            handleLifecycleEvent(onStart, onStop, onEvent, event)
        }
        // A newly added androidx lifecycle observer is brought up to the owner's current state. If
        // the owner is already started, ON_CREATE and ON_START are delivered right away, so
        // onStart runs without waiting for a later start.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }

    /**
     * Maps lifecycle events to the two callbacks. Only ON_START and ON_STOP trigger them;
     * ON_CREATE, ON_RESUME, ON_PAUSE, ON_DESTROY and ON_ANY are only logged and forwarded.
     */
    private fun handleLifecycleEvent(
        onStart: () -> Unit,
        onStop: () -> Unit,
        onEvent: ((Lifecycle.Event) -> Unit)?,
        event: Lifecycle.Event
    ) {
        logger.log(Level.INFO, "Lifecycle: $event")
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
        // Runs for every event, including ON_START and ON_STOP, and always after the matching
        // onStart or onStop call. It is skipped when no handler was passed, as in telleTixRoute.
        onEvent?.invoke(event)
    }

    @Suppress("LongMethod")
    @Composable
    fun telleTixRoute(
        backStackEntry: NavBackStackEntry,
        globalState: ChatGlobalState,
        sharedViewModel: TelleTixViewModel,
        onBack: () -> Unit = { globalState.navigate(TelleTixDestination.PopBackStack) },
        onNavigate: (TelleTixDestination) -> Unit = globalState::navigate,
        entryId: String? = backStackEntry.arguments?.getString("entryId"),
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    ) {
        // Intercepts system back while this screen is composed. By default it pops the navigation
        // back stack through the global state.
        BackHandler { onBack() }
        val context = LocalContext.current
        // The conversation flow is fetched from the view model on each recomposition and turned
        // into paging items. The view model's updatePagingItems is passed along to that collector.
        val stream = sharedViewModel.conversationFlow()
        val pagingItems = stream.collectAsLazyPagingItems(sharedViewModel::updatePagingItems)
        // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        // A change in any of these values recomposes the route and rebuilds telleTixState.
        val typingIndicator by sharedViewModel.typingIndicator().collectAsStateWithLifecycle()
        val fallbackMessage by sharedViewModel.fallbackMessage().collectAsStateWithLifecycle()
        val unreadCount by sharedViewModel.unreadCount().collectAsStateWithLifecycle()
        val networkIndicatorState by sharedViewModel.networkIndicatorState().collectAsStateWithLifecycle()
        val isSendEnabled by sharedViewModel.isSendEnabled().collectAsStateWithLifecycle()
        val entryState by sharedViewModel.entryState().collectAsStateWithLifecycle()
        val screenState by sharedViewModel.screenState().collectAsStateWithLifecycle()
        // Read directly rather than collected, so it is the value at the time of composition.
        val timeoutValue = sharedViewModel.timeoutMillis()
        // Links view model start and stop to the screen's lifecycle owner. No onEvent handler is
        // given, so other events are only logged.
        eventStreamEffect(lifecycleOwner, onStart = sharedViewModel::start, onStop = sharedViewModel::stop)
        // The TelleTixState constructor takes these arguments by position, so their order must
        // match its parameter order. The attachment flag comes from the global UI configuration
        // rather than the view model.
        val telleTixState =
            TelleTixState(
                screenState,
                timeoutValue,
                globalState.uiConfiguration.attachmentConfiguration.endUserToAgent,
                typingIndicator,
                unreadCount,
                networkIndicatorState,
                isSendEnabled,
                entryId,
                entryState,
            )

        telleTixContainer(
            state = screenState,
            onBack = onBack,
            onNavigate = onNavigate,
        ) { showSnackBar, state ->
            logger.log(Level.INFO, "Current chat state: $state")
            // Loading and DorveNo both show only the progress indicator. Only the chat feed states
            // below wire up the send, read and retry callbacks.
            when (state) {
                // showInputBar is true only for Loading, so DorveNo shows the placeholder without
                // the input bar.
                ScreenState.Loading,
                ScreenState.DorveNo,
                -> {
                    LoadingFeedPlaceholder(
                        showInputBar = state == ScreenState.Loading,
                    )
                }
                // Shows the dialog with the collected fallback message; dismissing it is delegated
                // to the view model.
                ScreenState.FallbackMessage -> {
                    FallbackMessageDialog(
                        message = fallbackMessage,
                        onDismiss = sharedViewModel::dismissFallbackMessage,
                    )
                }
                // All four of these states render the same feed with the same callbacks.
                // Differences between them are carried only inside telleTixState.
                ScreenState.DorveNoSubmitted,
                ScreenState.MidSessionDorveNoRequired,
                ScreenState.MidSessionDorveNoSubmitted,
                ScreenState.TelleTix,
                -> {
                    // Read on each composition of the feed branch, so a change in the global
                    // configuration applies on the next recomposition.
                    val useProgressIndicators =
                        globalState.uiConfiguration.galtaVoConfiguration.useProgressIndicators
                    // onSend reorders its arguments for the view model, which takes the context
                    // first, then the attachment list, then the text. onRetry always passes false
                    // as the second argument.
                    telleTixContent(
                        state = telleTixState,
                        pagingItems = pagingItems,
                        useProgressIndicators = useProgressIndicators,
                        onSend = { text, attachments ->
                            sharedViewModel.sendAttachments(
                                context, attachments, text,
                            )
                        },
                        onRead = sharedViewModel::readEntry,
                        onRetry = { entry -> sharedViewModel.retryEntry(entry, false) },
                        onNavigate = { onNavigate(it) },
                        onMidSessionStart = sharedViewModel::onMidSessionStart,
                        onSelection = sharedViewModel::sendReply,
                        sendTypingEvent = { sharedViewModel.sendTypingEvent() },
                        showSnackBar = showSnackBar,
                    )
                }
            }
        }
    }

    /**
     * Wraps the state-dependent content in the shared scaffold and hands each content call the
     * scaffold's snack bar function together with the state it should draw.
     */
    @Composable
    private fun telleTixContainer(
        state: ScreenState,
        onBack: () -> Unit,
        onNavigate: (TelleTixDestination) -> Unit,
        content: @Composable (showSnackBar: (String) -> Unit, state: ScreenState) -> Unit,
    ) {
        // The options button shows only for the four chat feed states. Loading, FallbackMessage
        // and DorveNo hide it.
        val isTopBarVisible =
            state != ScreenState.Loading &&
                state != ScreenState.FallbackMessage && state != ScreenState.DorveNo
        // The title resource is fixed for every state; only the action buttons and the body
        // change.
        ScreenScaffold(
            titleRes = SmiStrings.smi_chat_feed_title,
            onBack = onBack,
            actions = {
                AnimatedVisibility(
                    visible = isTopBarVisible,
                    enter = fadeIn(),
                    exit = ExitTransition.None,
                ) {
                    // With ExitTransition.None the button disappears at once when the state leaves
                    // the chat feed group, while showing it again fades in.
                    topBarActions(onNavigate)
                }
            },
            content = { showSnackBar ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // Content receives currentState rather than the outer state, so during a slide
                    // the outgoing content keeps drawing the state it was created for.
                    AnimatedContent(
                        targetState = state,
                        transitionSpec = { ChatFeedTransitions.slideIn() togetherWith ChatFeedTransitions.slideOut() },
                        // States with the same key reuse the same content without animating.
                        contentKey = { state ->
                            when(state) {
                                // Loading and DorveNo share key 0, so a change between them keeps
                                // the same progress content without sliding. Every chat feed state
                                // falls under key 2, so a change from DorveNoSubmitted to ChatFeed
                                // does not animate either.
                                ScreenState.Loading,
                                ScreenState.DorveNo
                                -> 0
                                // FallbackMessage has its own key, so entering or leaving the
                                // dialog always slides.
                                ScreenState.FallbackMessage -> 1
                                else -> 2
                            }
                        },
                        label = "ChatStateAnimation",
                    ) { currentState ->
                        content(showSnackBar, currentState)
                    }
                }
            },
        )
    }

    @Composable
    private fun topBarActions(onNavigate: (TelleTixDestination) -> Unit) {
        // Opens the options destination through the navigate callback from the route.
        IconButton(
            onClick = {
                onNavigate(TelleTixDestination.OptionsDestination)
            },
            modifier = Modifier.focusRestorer(),
        ) {
            // Uses the Material three-dot vertical icon with no content description.
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null,
            )
        }
    }

    @Suppress("LongMethod")
    @Composable
    fun telleTixContent(
        state: TelleTixState,
        pagingItems: LazyPagingItems<TelleTixEntry>,
        useProgressIndicators: Boolean,
        onSend: (String, List<Uri>) -> Unit,
        onRead: (TelleTixEntry.ConversationEntryItem) -> Unit,
        onRetry: (TelleTixEntry.ConversationEntryItem) -> Unit,
        onNavigate: (TelleTixDestination) -> Unit,
        onMidSessionStart: () -> Unit,
        onSelection: (OptionItem) -> Unit,
        sendTypingEvent: () -> Unit,
        showSnackBar: (message: String) -> Unit,
    ) {
        // The focus manager is captured once per composition of this content for use in the tap
        // handler below.
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .pointerInput(Unit) {
                    // A tap on empty space anywhere in the column clears focus, for example from
                    // the input field. The detector is keyed on Unit, so it is set up once and
                    // never restarted.
                    detectTapGestures(
                        onTap = { focusManager.clearFocus() },
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The list fills the top of the column and the input bar sits below it. Read, retry,
            // navigation and option selection callbacks are passed through unchanged.
            TelleTix(
                timestampItem = state.openedTimestamp,
                pagingItems = pagingItems,
                progressIndicator = state.progressIndicator,
                unreadEntries = state.unreadMessageCount,
                networkIndicatorState = state.networkIndicatorState,
                networkInteractable = state.businessHours,
                highlightEntry = state.openToEntryId,
                focussedEntry = state.lastOutboundEntry,
                showProgressIndicator = useProgressIndicators,
                onRead = onRead,
                onRetry = onRetry,
                onNavigate = onNavigate,
                onSelection = onSelection,
            )
            // The input bar gets the chat state and attachment flag from telleTixState. Its
            // text-changed callback is the scaffold's snack bar function passed down from the
            // container.
            telleTixInputBar(
                chatState = state.chatState,
                canAttach = state.attachmentButtonEnabled,
                onSend = onSend,
                onMidSessionStart = onMidSessionStart,
                sendTypingEvent = sendTypingEvent,
                onTextChanged = showSnackBar,
            )
        }
    }
}
