/*
 * Renders an AI search surface from a presenter state flow, showing either a bubble or a dialog
 * depending on the state's display style. The public showAiSearchContent forwards its arguments to
 * the private AiSearchContent. That function collects the flow, reports when a branch opens, and
 * maps state fields onto the bubble or dialog parameters. User events go straight back out through
 * the callbacks, and no state is remembered here.
 */
package app.activityhistory3

import aisearch.ui.AiSearchBubble
import aisearch.ui.AiSearchDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.aisearch.resources.AiSearchStrings
import app.aisearch.state.AiSearchDialogUiState
import app.ui.asComposableString
import aisearch.presenter.AiSearchPresenterState
import devicesettings.ui.DisplayStyle
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
private fun AiSearchContent(
    flow: StateFlow<AiSearchPresenterState>,
    onBubbleOpened: () -> Unit,
    onDialogOpened: () -> Unit,
    onBubbleDismissed: () -> Unit,
    onBubbleAction: () -> Unit,
    onDialogDismissed: () -> Unit,
    onInputChanged: (String) -> Unit,
    onQuerySubmitted: (String) -> Unit,
    onMicrophoneClicked: () -> Unit,
    onDialogActionClicked: () -> Unit,
) {
    // Collection follows the host lifecycle, and each read of state.value below makes this
    // composable recompose on every new emission.
    val state = flow.collectAsStateWithLifecycle()

    // One localized string is used as the bubble's title and as the dialog's action title.
    val defaultActionTitle = stringResource(AiSearchStrings.ai_search_ask_about_activity)

    // When the style changes, the old branch leaves composition, so going back to a branch later
    // fires its open callback again.
    when (state.value.aiSearchType) {
        DisplayStyle.BUBBLE -> {
            // Runs once when the bubble branch enters composition, not on each recomposition.
            LaunchedEffect(Unit) { onBubbleOpened() }
            // actionTitle is null when the state has no active user query.
            AiSearchBubble(
                title = defaultActionTitle,
                onBubbleDismissed = { onBubbleDismissed() },
                onBubbleClicked = { onBubbleAction() },
                actionTitle = state.value.activeUserQuery?.asComposableString(),
            )
        }
        DisplayStyle.DIALOG -> {
            // Like onBubbleOpened, this runs once when the dialog branch enters composition.
            LaunchedEffect(Unit) { onDialogOpened() }
            val text = state.value.text
            // Rebuilt on each recomposition as a direct field-by-field copy of the current
            // presenter state.
            val uiState = AiSearchDialogUiState(
                messageList = state.value.messages,
                announcement = state.value.processingMessage,
                queryText = text,
                actionTitle = defaultActionTitle,
                isListening = state.value.isListening,
                isInputEnabled = state.value.isInputEnabled,
            )

            // The action button submits the state's current text only when that text is non-null;
            // otherwise it does nothing. The submit-query callback receives the dialog's own
            // string.
            AiSearchDialog(
                state = uiState,
                onDismissed = onDialogDismissed,
                onInputChanged = onInputChanged,
                onActionClicked = { state.value.text?.let { onQuerySubmitted(it) } },
                onSubmitQueryClicked = onQuerySubmitted,
                onVoiceSearchClicked = onMicrophoneClicked,
                onSettingsClicked = onDialogActionClicked,
            )
        }
    }
}

@Composable
fun showAiSearchContent(
    flow: StateFlow<AiSearchPresenterState>,
    onBubbleOpened: () -> Unit,
    onDialogOpened: () -> Unit,
    onBubbleDismissed: () -> Unit,
    onBubbleAction: () -> Unit,
    onDialogDismissed: () -> Unit,
    onInputChanged: (String) -> Unit,
    onQuerySubmitted: (String) -> Unit,
    onMicrophoneClicked: () -> Unit,
    onDialogActionClicked: () -> Unit
) {
    // Arguments are passed by position, so their order must match AiSearchContent's parameter list
    // exactly.
    AiSearchContent(
        flow,
        onBubbleOpened,
        onDialogOpened,
        onBubbleDismissed,
        onBubbleAction,
        onDialogDismissed,
        onInputChanged,
        onQuerySubmitted,
        onMicrophoneClicked,
        onDialogActionClicked
    )
}
