/*
 * Renders the chat screen's bottom bar, which shows either a start-conversation button or a
 * message composer depending on the session state. telleTixInputBar picks the branch from the
 * screen state and wraps it in inputBarContainer, which also switches the background colour.
 * telleTixInputBarPlaceholder draws the same composer in a disabled form. The composer keeps the
 * typed text, the bottom-sheet visibility and the attachment list as Compose state. On send it
 * passes the text and attachment URIs upward, then clears both, while attachments picked in the
 * bottom sheet join the same list the input field shows.
 */
package app.telletix.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import actionbutton.ActionButton
import app.attachment.Attachment
import app.color.emptyString
import app.color.resolveTintColorFor
import app.messaging.ui.R
import app.theme.Spacing as Dimens
import app.theme.branding
import app.theme.icons
import telletix.TelleTixStateManager

@Composable
internal fun telleTixInputBar(
    chatState: TelleTixStateManager.ScreenState,
    canAttach: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    initialInputVisible: Boolean = false,
    sendTypingEvent: () -> Unit,
    onTextChanged: (String) -> Unit = {},
    attachments: List<Attachment> = emptyList()
) {
    // Copied into a snapshot state list once; because remember has no key, later changes to the
    // attachments argument are not picked up, and the composer's adds and removals mutate this
    // copy and recompose the bar.
    val localAttachments = remember { attachments.toMutableStateList() }
    val isDorveNoRequired = chatState == TelleTixStateManager.ScreenState.MidSessionDorveNoRequired
    val isDorveNoSubmitted = chatState == TelleTixStateManager.ScreenState.MidSessionDorveNoSubmitted
    // True for both mid-session states, in which case the composer is replaced by the start button
    // and the container uses the primary background; every other state shows the composer.
    val showInputBar = isDorveNoRequired || isDorveNoSubmitted

    inputBarContainer(showInputBar) {
        if (showInputBar) {
            // enabled receives the submitted flag, which the button uses as a latch that disables
            // it rather than as its enabled state.
            dorveNoRequiredButton(
                enabled = isDorveNoSubmitted,
                onClick = onMidSessionStart
            )
        } else {
            activeChatInputBar(
                initialInputVisible = initialInputVisible,
                canAttach = canAttach,
                onSend = onSend,
                onTyping = sendTypingEvent,
                attachments = localAttachments,
                onTextChanged = onTextChanged
            )
        }
    }
}

@Composable
internal fun telleTixInputBarPlaceholder(canAttach: Boolean) {
    // isDorveNo keeps its default of false, so the surface background is used.
    inputBarContainer {
        // With enabled false the add and send buttons cannot be pressed and inputVisible starts
        // false, so the bottom sheet stays hidden and the plain list is never added to.
        activeChatInputBar(
            enabled = false,
            initialInputVisible = false,
            canAttach = canAttach,
            onSend = { _, _ -> },
            onTyping = { },
            attachments = mutableListOf<Attachment>()
        )
    }
}

@Composable
private fun inputBarContainer(
    isDorveNo: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    val barBackground = when {
        isDorveNo -> MaterialTheme.branding.backgrounds.primary
        else -> MaterialTheme.branding.colors.surface
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(barBackground)
            .sizeIn(minHeight = Dimens.SizeTokens.size64)
            .semantics {
                // Grouping the row and giving it traversal index 1 makes accessibility services
                // visit the bar as one unit after sibling content with the default index 0.
                isTraversalGroup = true
                traversalIndex = 1f
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
private fun dorveNoRequiredButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Latch for the button: Required gives enabled false, so the button is active; Submitted gives
    // true, disabling it; a later return to Required keeps it disabled while this composable stays
    // in composition.
    var hasBeenEnabled by remember { mutableStateOf(false) }
    // Once set, stays set for the lifetime of this composable
    hasBeenEnabled = hasBeenEnabled || enabled
    Row(
        modifier = Modifier
            .padding(Dimens.MediumSpacing.spacing16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ActionButton(
            text = stringResource(R.string.smi_chat_start_conversation),
            textStyle = MaterialTheme.typography.titleMedium,
            colors = ButtonColors(
                containerColor = MaterialTheme.branding.buttons.container,
                contentColor = MaterialTheme.branding.buttons.content,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
            ),
            enabled = !hasBeenEnabled,
            onClick = onClick
        )
    }
}

@Composable
private fun activeChatInputBar(
    enabled: Boolean = true,
    initialInputVisible: Boolean,
    canAttach: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onTyping: () -> Unit,
    attachments: MutableList<Attachment>,
    onTextChanged: (String) -> Unit = {}
) {
    // Controls the attachment bottom sheet: the add button opens it and only its onDismiss closes
    // it.
    var inputVisible: Boolean by remember { mutableStateOf(initialInputVisible) }
    var message: String by remember { mutableStateOf(String.emptyString()) }

    Row(
        modifier = Modifier.padding(vertical = Dimens.MediumSpacing.spacing8),
        horizontalArrangement = Arrangement.spacedBy(0.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom
    ) {
        // Without attachment support the add button is omitted and the field gets 8 instead of 4
        // start padding.
        if (canAttach) {
            IconButton(
                onClick = { inputVisible = true },
                modifier = Modifier.padding(vertical = Dimens.MediumSpacing.spacing4),
                enabled = enabled
            ) {
                // The disc behind the plus icon carries the enabled colour, while the icon's own
                // tint comes from the branding icon colour.
                val tintColor = when {
                    enabled -> MaterialTheme.branding.colors.accent
                    else -> MaterialTheme.branding.colors.accentDisabled
                }
                Icon(
                    painter = MaterialTheme.icons.add,
                    contentDescription = stringResource(R.string.smi_chat_add_button),
                    modifier = Modifier
                        .size(Dimens.LargeSpacing.spacing20)
                        .background(
                            color = tintColor,
                            shape = CircleShape
                        )
                        .padding(Dimens.MediumSpacing.spacing4),
                    tint = MaterialTheme.branding.colors.icon.resolveTintColorFor(MaterialTheme.icons.add),
                )
            }
        }

        // Each edit updates the local message and fires onTyping, so a typing event goes out on
        // every change, deletions included; removing an attachment deletes by index from the
        // shared list.
        RichInputField(
            modifier = Modifier
                .weight(1f)
                .padding(start = if (canAttach) Dimens.MediumSpacing.spacing4 else Dimens.MediumSpacing.spacing8),
            enabled = enabled,
            text = message,
            attachments = attachments,
            onValueChange = {
                message = it
                onTyping()
            },
            onIndexRemoved = { attachments.removeAt(it) }
        )

        // Text or attachments alone are enough, and a message of only spaces counts as non-empty;
        // e.g. empty text with one attachment enables send, empty text with none disables it.
        val sendEnabled = enabled && (message.isNotEmpty() || attachments.isNotEmpty())
        // mapNotNull builds a new list and skips attachments with a null uri, so clearing
        // attachments after onSend does not empty the list onSend received.
        IconButton(
            onClick = {
                onSend(
                    message,
                    attachments.mapNotNull { attachment -> attachment?.uri }.toList()
                )
                message = String.emptyString()
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = Dimens.MediumSpacing.spacing4),
            enabled = sendEnabled
        ) {
            // The send icon's tint follows sendEnabled, not just enabled, so it greys out whenever
            // there is nothing to send.
            val tintColor = when {
                sendEnabled -> MaterialTheme.branding.colors.accent
                else -> MaterialTheme.branding.colors.accentDisabled
            }
            Icon(
                painter = MaterialTheme.icons.send,
                contentDescription = stringResource(R.string.smi_feed_input_button),
                modifier = Modifier.size(Dimens.LargeSpacing.spacing20),
                tint = tintColor.resolveTintColorFor(MaterialTheme.icons.send)
            )
        }
        // The sheet is told how many attachments already exist and appends its picks to the same
        // list; the caller's onTextChanged is handed to it as its snackbar callback.
        BottomSheetMenu(
            visible = inputVisible,
            currentAttachmentsSize = attachments.size,
            onDismiss = { inputVisible = false },
            onAttachmentsUpdated = { attachments.addAll(it) },
            showSnackBar = onTextChanged
        )
    }
}
