/*
 * Builds the conversation options screen: a route composable collects search and menu state from a
 * view model and hands plain values and callbacks to a stateless screen. The screen keeps one
 * local flag that decides whether the end chat confirmation is showing, and swaps between the
 * default content and that confirmation. The default content is a search panel wrapping the client
 * menu and the optional transcript and end chat buttons. System back and the top bar back arrow
 * share one handler. Ending the session runs through the shared source's suspend endSession, and
 * the screen leaves for the chat feed only when that returns Success.
 */
package app.galtavo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.messaging.ui.ConversationItem as TelleTixEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import app.theme.Dimensions
import app.theme.createRippleTheme
import app.theme.branding
import actionbutton.ActionButton
import actionbutton.ConfirmDialog
import actionbutton.LeaveScreenDialogColors
import actionbutton.LeaveScreenDialogText
import actionbutton.ScaffoldWithTitle
import clientmenu.ClientMenu
import clientmenu.SearchPanel

/**
 * Entry point that wires the shared conversation source and the options view model into
 * GaltaVoScreen. onClose returns to the chat feed, while onExit is used only inside
 * the view model.
 */
@Composable
fun GaltaVoRoute(
    globalState: ChatGlobalState,
    sharedViewModel: GaltaVoSource,
    onExit: () -> Unit = { globalState.navigate(TelleTixDestination.PopBackStack) },
    navigate: (TelleTixDestination) -> Unit = { route -> globalState.navigate(route) },
    viewModel: GaltaVoViewModel =
        viewModel(
            factory =
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds
                    // GaltaVoViewModel, so the cast holds only while this factory is
                    // used for that type alone. It runs only when no instance is stored for the
                    // owner. Later recompositions keep the first instance and the lambdas captured
                    // here.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        GaltaVoViewModel(
                            conversation = sharedViewModel.conversation,
                            pagedItems = sharedViewModel.pagedItems,
                            sendReply = sharedViewModel::sendReply,
                            onBack = onExit,
                            onNavigate = navigate,
                        ) as T
                },
        ),
) {
    // Each flow is collected with lifecycle awareness, so updates are only gathered while the
    // owner is at least started; every new value recomposes GaltaVoScreen with fresh lists and
    // query text.
    val recentQueries by viewModel.recentSearches.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    val searchResults by viewModel.searchResults.collectAsStateWithLifecycle()
    val menuItems by viewModel.participantMenuItems.collectAsStateWithLifecycle()

    // Read straight from the global UI configuration rather than collected from a flow; it decides
    // whether DefaultScreen composes the transcript request button.
    val allowTranscriptDownload = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload

    // Decides whether the end chat button appears; when false the confirmation dialog can never be
    // opened from this screen.
    val allowEndChat = globalState.uiConfiguration.galtaVoConfiguration.allowEndChat

    // Most callbacks are method references bound to the view model instance the factory kept, but
    // onEndSession goes straight to the shared source. onClose navigates to TelleTix(null), a
    // different route from the pop used by the default onExit.
    GaltaVoScreen(
        allowTranscriptDownload = allowTranscriptDownload,
        allowEndChat = allowEndChat,
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = viewModel::setSearchQuery,
        onRemoveRecentQuery = viewModel::removeRecentSearch,
        onSelectSearchResult = viewModel::onSearchResultClick,
        menuItems = menuItems,
        onSelectMenuItem = viewModel::onOptionSelected,
        onNavigateToTranscriptViewer = { navigate(TelleTixDestination.OptionsDestination.TranscriptViewer()) },
        onEndSession = sharedViewModel::endSession,
        onClose = { navigate(TelleTixDestination.TelleTix(null)) },
    )
}

/**
 * Screen for the conversation options feature. While the end chat dialog is shown, going back
 * dismisses the dialog instead of closing the screen.
 */
@Composable
fun GaltaVoScreen(
    allowTranscriptDownload: Boolean,
    allowEndChat: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<TelleTixEntry.ConversationEntryItem>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (TelleTixEntry.ConversationEntryItem) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    onClose: () -> Unit,
) {
    // Held with remember, so it survives recomposition but starts again at false when the
    // composable leaves and re-enters composition; false means the default view is shown first.
    var showDialog by remember { mutableStateOf(false) }

    // One lambda for both back paths keeps them consistent; with the dialog open, a first back
    // press only hides it and a second press calls onClose.
    val navigateBack: () -> Unit = {
        if (showDialog) {
            showDialog = false
        } else {
            onClose()
        }
    }

    // Enabled unconditionally, so every system back press while this screen is composed is handled
    // here and is never passed on to an outer handler.
    BackHandler(enabled = true, onBack = navigateBack)

    // The title comes from the SDK string resources, and the same navigateBack is given to the top
    // bar so its arrow follows the dialog rule as well.
    ScaffoldWithTitle(
        title = stringResource(id = R.string.smi_participant_client_menu_title),
        onBack = navigateBack,
    ) { _ ->
        if (showDialog) {
            // The branches are exclusive, so DefaultScreen and its search state leave composition
            // while the dialog shows. Any result hides the dialog; only Result.Success also
            // navigates to the chat feed, so any other result returns the user to the default
            // view.
            EndSessionLeaveDialog(
                onEndSession = onEndSession,
                onClose = {
                    showDialog = false
                    if (it is Result.Success) {
                        onClose()
                    }
                },
            )
        } else {
            // The onClose given here only sets showDialog; the real navigation away happens later,
            // after the end session call succeeds.
            DefaultScreen(
                allowTranscriptDownload = allowTranscriptDownload,
                allowEndChat = allowEndChat,
                recentQueries = recentQueries,
                searchQuery = searchQuery,
                searchResults = searchResults,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                onSelectSearchResult = onSelectSearchResult,
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
                onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
                onClose = { showDialog = true },
            )
        }
    }
}

/**
 * The default view for the GaltaVoScreen with detail options
 * @param allowEndChat: A Boolean Flag to render end chat button
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DefaultScreen(
    allowTranscriptDownload: Boolean,
    allowEndChat: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<TelleTixEntry.ConversationEntryItem>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (TelleTixEntry.ConversationEntryItem) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClose: () -> Unit,
) {
    // Query text, recent queries and results are passed through unchanged, and removal of a recent
    // query is reported by index. The menu and buttons are supplied as the panel's
    // inactiveSearchContent.
    SearchPanel(
        modifier = Modifier.fillMaxSize(),
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
        inactiveSearchContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimensions.Spacing.itemGap),
            ) {
                // Selections are reported as the broader OptionItem type even though the list
                // holds only participant client menu items, matching the view model's
                // onOptionSelected.
                ClientMenu(
                    menuItems = menuItems,
                    onSelectMenuItem = onSelectMenuItem,
                )

                // Shown only when the configuration allows transcript download; tapping it
                // navigates to the transcript viewer destination built in the route.
                if (allowTranscriptDownload) {
                    // The branded ripple applies only inside this provider, so only the transcript
                    // button gets it; the end chat button below uses whatever ripple configuration
                    // the surrounding composition supplies.
                    CompositionLocalProvider(LocalRippleConfiguration provides createRippleTheme(MaterialTheme.branding.colors.ripple)) {
                        ActionButton(
                            text = stringResource(id = R.string.smi_transcript_request_button),
                            containerColor = MaterialTheme.branding.colors.buttonContainer,
                            contentColor = MaterialTheme.branding.colors.buttonContent,
                            shape = RoundedCornerShape(Dimensions.CornerRadius.button),
                            border = BorderStroke(Dimensions.BorderWidth.button, MaterialTheme.branding.colors.buttonBorder),
                            contentPadding = PaddingValues(Dimensions.Spacing.buttonPadding),
                            onClick = onNavigateToTranscriptViewer,
                        )
                    }
                }

                // When shown, this button's onClick is DefaultScreen's onClose, which in
                // GaltaVoScreen opens the confirmation rather than leaving the screen.
                if (allowEndChat) {
                    // Shares the transcript button's container, content, border, shape and padding
                    // values from the branding theme and dimensions.
                    ActionButton(
                        text = stringResource(id = R.string.smi_end_chat_menu_button),
                        containerColor = MaterialTheme.branding.colors.buttonContainer,
                        contentColor = MaterialTheme.branding.colors.buttonContent,
                        shape = RoundedCornerShape(Dimensions.CornerRadius.button),
                        border = BorderStroke(Dimensions.BorderWidth.button, MaterialTheme.branding.colors.buttonBorder),
                        contentPadding = PaddingValues(Dimensions.Spacing.buttonPadding),
                        onClick = onClose,
                    )
                }
            }
        },
    )
}

/**
 * Maps SDK string resources and brand colors into ConfirmDialog, passing onEndSession through as
 * onLeave and forwarding the Result it receives to onClose without inspecting it.
 */
@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onClose: (Result<Unit>) -> Unit,
) {
    // Texts and colors are rebuilt from resources and the current theme on every recomposition, so
    // a theme or locale change is reflected while the dialog is open.
    ConfirmDialog(
        text =
            LeaveScreenDialogText(
                title = stringResource(id = R.string.smi_end_chat_title),
                subTitle = stringResource(id = R.string.smi_end_chat_subtitle),
                leaveText = stringResource(id = R.string.smi_end_chat_confirmation_button),
                cancelText = stringResource(id = R.string.smi_end_chat_cancel),
                loadingText = stringResource(id = R.string.smi_loading_screen_accessibility),
                errorText = stringResource(id = R.string.smi_end_chat_error_message),
            ),
        colors =
            LeaveScreenDialogColors(
                background = MaterialTheme.branding.colors.background,
                leaveButton = MaterialTheme.branding.colors.leaveButton,
                cancelButton = MaterialTheme.branding.colors.cancelButton,
                leaveButtonText = MaterialTheme.branding.colors.leaveButtonText,
                cancelButtonText = MaterialTheme.branding.colors.cancelButtonText,
                leaveButtonBorder = MaterialTheme.branding.colors.leaveButtonBorder,
                cancelButtonBorder = MaterialTheme.branding.colors.cancelButtonBorder,
            ),
        onLeave = onEndSession,
        onClose = onClose,
    )
}
