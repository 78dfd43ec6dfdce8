/*
 * Draws an AI search chat dialog anchored to the bottom of the screen over a tappable gradient
 * scrim, driven entirely by a read-only AiSearchDialogUiState and callbacks. AiSearchDialog builds
 * the scrim and a width-capped container, then hands state and callbacks to AiSearchDialogContent.
 * AiSearchDialogContent picks one of two layouts from isLandscapePhone. Portrait stacks header,
 * chat, processing indicator, input bar and microphone vertically. Landscape phones put input,
 * microphone and close icon in one row, and hide the chat and indicator while the keyboard is
 * shown; the small wrappers in between only map uiState fields onto the shared search widgets.
 */
package aisearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.aisearch.state.AiSearchDialogUiState
import app.aisearch.state.AiSearchMessage
import app.aisearch.state.MessageType
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes
import app.ui.asComposableString
import compose.host.isLandscapePhone
import compose.host.rememberKeyboardVisibility
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller's modifier is applied to the inner container, not to the full-screen scrim Box, so
 * size or padding passed in shapes the dialog card while the scrim always fills the screen.
 */
@Composable
fun AiSearchDialog(
    uiState: AiSearchDialogUiState,
    onLearnMoreClick: () -> Unit,
    onInputTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onSuggestionClick: (String) -> Unit,
    onMicrophoneClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    gradientColors: ImmutableList<Color> = getDefaultGradientBorderColor(),
    bubbleColor: Color = AlarmBrandingColors.brandingColor.primary,
) {
    val grayPrimaryColorBackground: Color = colorResource(ColorRes.gray_100)
    // Keyed on the resolved color, so the brush is rebuilt only when gray_100 resolves
    // differently. It runs from transparent at the top to that gray at 40% alpha at the bottom.
    val gradientBrush: Brush = remember(grayPrimaryColorBackground) {
        Brush.verticalGradient(
            listOf(Color.Transparent, grayPrimaryColorBackground.copy(alpha = 0.4f))
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradientBrush)
            .pointerInput(onDismissRequest) {
                detectTapGestures(onTap = { onDismissRequest() })
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Read once here and passed down, so the width cap below and the layout branch in
        // AiSearchDialogContent always agree.
        val isLandscapePhone = isLandscapePhone()

        AiSearchContainer(
            Alignment.Center,
            modifier
                .widthIn(max = if (isLandscapePhone) 720.dp else 540.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                // Swallows taps so they don't reach the dismissing background
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {})
                },
            gradientColors = gradientColors
        ) { outerShape ->
            val onUserQueryClick: ((query: String) -> Unit)? =
                if (uiState.isInputEnabled) { { query -> onInputTextChange(query) } }
                else null

            // onUserQueryClick is null while input is disabled, so tapping a past user query does
            // nothing; when enabled it only copies that query back into the input through
            // onInputTextChange and does not send it.
            AiSearchDialogContent(
                shape = outerShape,
                uiState = uiState,
                isLandscapePhone = isLandscapePhone,
                bubbleColor = bubbleColor,
                onInputTextChange = onInputTextChange,
                onSendClick = onSendClick,
                onSuggestionClick = onSuggestionClick,
                onUserQuery = onUserQueryClick,
                onMicrophoneClick = onMicrophoneClick,
                onDismissRequest = onDismissRequest,
                onLearnMoreClick = onLearnMoreClick
            )
        }
    }
}

@Composable
private fun AiSearchDialogChat(
    messages: List<AiSearchMessage>,
    bubbleColor: Color,
    onSuggestionClick: (suggestionText: String) -> Unit,
    onUserQuery: ((query: String) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The copy is taken once per distinct messages value, so the item lambdas below index into a
    // fixed snapshot during composition.
    val stableMessages = remember(messages) { messages.toList() }
    val listState = rememberLazyListState()
    // Seeded with the count at first composition and remembered without keys, so the effect's
    // first run finds no difference and the list does not animate when the dialog first opens.
    val previousMessageCount = remember { mutableIntStateOf(stableMessages.size) }

    // Scroll back to the newest message when the message count changes
    LaunchedEffect(stableMessages.size) {
        val currentCount = stableMessages.size
        // Example: the count goes from 3 to 4, the effect relaunches with 4, 4 differs from the
        // stored 3, so it scrolls and stores 4. A shrinking count also triggers a scroll.
        if (currentCount != previousMessageCount.intValue) {
            // With reverseLayout, item 0 is laid out at the bottom edge, so this brings the bottom
            // of the list into view.
            listState.animateScrollToItem(0)
            previousMessageCount.intValue = currentCount
        }
    }

    // reverseLayout makes index 0 sit at the bottom and the list grow upward. clipToBounds stops
    // items from drawing outside the height the weighted ChatSection gives it.
    FadingEdgeLazyColumn(
        modifier = modifier.clipToBounds(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        state = listState,
        reverseLayout = true,
    ) {
        // With no key, items are identified by position, so an inserted message shifts every later
        // item's identity.
        items(
            count = stableMessages.size,
            key = null,
            contentType = { null }
        ) { index ->
            val type = stableMessages[index]
            // Resolved once per item; the suggestion click passes this displayed string, not the
            // raw message text object.
            val text = type.text.asComposableString()
            when (type) {
                is AiSearchMessage.SuggestionMessage -> {
                    AiSearchMessageBubble(
                        text = text,
                        type = MessageType.SUGGESTION,
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = {
                            onSuggestionClick(text)
                        },
                        color = bubbleColor,
                    )
                }
                is AiSearchMessage.UserMessage -> {
                    // The 48dp start inset offsets user queries from suggestions. The click is a
                    // no-op when onUserQuery is null.
                    AiSearchMessageBubble(
                        text = type.text.asComposableString(),
                        type = MessageType.USER_QUERY,
                        modifier = Modifier
                            .padding(start = 48.dp)
                            .fillMaxWidth(),
                        color = bubbleColor,
                        onClick = { onUserQuery?.invoke(text) }
                    )
                }
                is AiSearchMessage.SystemMessage -> {
                    // System messages render as an error line with no click handling.
                    AiSearchErrorMessage(
                        errorMessage = text
                    )
                }
            }
        }
    }
}

@Composable
private fun AiSearchDialogContent(
    shape: RoundedCornerShape,
    uiState: AiSearchDialogUiState,
    bubbleColor: Color,
    isLandscapePhone: Boolean,
    onLearnMoreClick: () -> Unit,
    onInputTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onSuggestionClick: (String) -> Unit,
    onUserQuery: ((query: String) -> Unit)?,
    onMicrophoneClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Clipping to the container's shape before padding keeps content inside the rounded outline.
    Column(
        modifier = Modifier
            .clip(shape)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (isLandscapePhone) {
            // Only observed in the landscape branch; portrait always shows the chat regardless of
            // keyboard state.
            val isKeyboardVisible: Boolean by rememberKeyboardVisibility()
            // While the keyboard is up, the chat and processing indicator are dropped, leaving
            // only the input row in the short landscape height.
            if (!isKeyboardVisible) {
                ChatSection(
                    uiState,
                    bubbleColor,
                    onSuggestionClick,
                    onUserQuery
                )
                ProcessingMessage(uiState)
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the input bar whatever width is left after the microphone and
                // close buttons.
                InputBar(
                    modifier = Modifier.weight(1f),
                    uiState,
                    onInputTextChange,
                    onSendClick
                )
                MicrophoneButton(
                    bubbleColor,
                    onMicrophoneClick,
                    uiState
                )
                // With isLandscapePhone true this shows only the close icon, so landscape has no
                // legal disclaimer header.
                CloseButton(
                    isLandscapePhone,
                    onDismissRequest,
                    onLearnMoreClick,
                    uiState
                )
            }
        } else {
            // In portrait the header with disclaimer and close button comes first, at the top of
            // the column.
            CloseButton(
                isLandscapePhone,
                onDismissRequest,
                onLearnMoreClick,
                uiState
            )

            ChatSection(
                uiState,
                bubbleColor,
                onSuggestionClick,
                onUserQuery
            )

            ProcessingMessage(uiState)

            InputBar(
                modifier = Modifier.fillMaxWidth(),
                uiState,
                onInputTextChange,
                onSendClick
            )

            MicrophoneButton(
                bubbleColor,
                onMicrophoneClick,
                uiState
            )
        }
    }
}

/**
 * Declared on ColumnScope to use weight(1f, fill = false): the chat may grow up to the space left
 * in the column but shrinks to its content when short.
 */
@Composable
private fun ColumnScope.ChatSection(
    uiState: AiSearchDialogUiState,
    bubbleColor: Color,
    onSuggestionClick: (String) -> Unit,
    onUserQuery: ((query: String) -> Unit)?
) {
    AiSearchDialogChat(
        modifier = Modifier.weight(1f, fill = false),
        messages = uiState.messages,
        onSuggestionClick = onSuggestionClick,
        bubbleColor = bubbleColor,
        onUserQuery = onUserQuery
    )
    // The extra gap appears only when there are messages, so an empty chat adds nothing beyond the
    // column's own 8dp spacing.
    if (uiState.messages.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
private fun CloseButton(
    isLandscapePhone: Boolean,
    onDismissRequest: () -> Unit,
    onLearnMoreClick: () -> Unit,
    uiState: AiSearchDialogUiState,
) {
    if (isLandscapePhone) {
        AiSearchDialogCloseButton(onClose = onDismissRequest)
    } else {
        AiSearchDialogHeader(
            learnMoreEnabled = uiState.isInputEnabled,
            onLearnMoreClick = onLearnMoreClick,
            onClose = onDismissRequest
        )
    }
}

@Composable
private fun InputBar(
    modifier: Modifier,
    uiState: AiSearchDialogUiState,
    onInputTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
) {
    // currentInputText is passed as the initial text; edits flow back only through
    // onInputTextChange.
    AiSearchInputBar(
        placeholderText = uiState.inputPlaceholderText,
        initialText = uiState.currentInputText,
        enabled = uiState.isInputEnabled,
        onTextChange = onInputTextChange,
        onSendClick = onSendClick,
        modifier = modifier
    )
}

@Composable
private fun MicrophoneButton(
    bubbleColor: Color,
    onMicrophoneClick: () -> Unit,
    uiState: AiSearchDialogUiState,
) {
    // Disabled together with the input bar by isInputEnabled; isListening is passed straight
    // through for the button to reflect voice capture.
    AiSearchMicrophoneButton(
        color =  bubbleColor,
        onClick = onMicrophoneClick,
        enabled = uiState.isInputEnabled,
        isListening = uiState.isListening,
    )
}

@Composable
private fun ProcessingMessage(uiState: AiSearchDialogUiState) {
    // Nothing is drawn when processingMessage is null, so the indicator's presence follows that
    // one field.
    uiState.processingMessage?.let { message ->
        ProcessingIndicator(message.asComposableString())
    }
}

/**
 * Public and usable alone; backgroundColor is used only as the close icon tint, not as a
 * background for the row.
 */
@Composable
fun AiSearchDialogHeader(
    onLearnMoreClick: () -> Unit,
    onClose: () -> Unit,
    learnMoreEnabled: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(ColorRes.gray_80),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) { },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weighted box takes all width left of the close button, and top alignment keeps a
        // multi-line disclaimer level with the icon.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            AiSearchLegalDisclaimer(
                clickable = learnMoreEnabled,
                onClick = onLearnMoreClick,
            )
        }

        AiSearchDialogCloseButton(onClose = onClose, tint = backgroundColor)
    }
}
