/*
 * Renders a list-picker conversation entry as a bubble holding a heading row followed by one
 * full-width button per title option. ListPickerEntry narrows its inputs, ListPickerColumn works
 * out the chosen option from the response message and picks colours for each row, and ListItemText
 * draws every row. The buttons stay enabled only while no response message is passed in. Once a
 * response is present, every button is disabled, and the disabled colours highlight the selected
 * option.
 */
package ui.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import app.attachment.MessageBubble
import app.theme.Spacing
import app.theme.branding

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat

/**
 * The background is applied before the width, minimum size and padding, so the colour fills the
 * whole row including its padding, and the row never shrinks below the interactive minimum size.
 */
@Composable
private fun ListItemText(
    text: String,
    background: Color,
    modifier: Modifier = Modifier,
    textColor: Color = LocalTextStyle.current.color
) {
    Text(
        text = text,
        modifier = modifier
            .background(background)
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .padding(Spacing.MediumSpacing.spacing12),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
        color = textColor
    )
}

@Composable
private fun ListPickerColumn(
    title: String,
    options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    message: Message.ChoicesResponseMessage?,
    onSelection: (OptionItem) -> Unit,
) {
    // buttons are disabled once a selection is made. highlight the one the user chose
    val content = message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat
    // Only the first selected option counts. If the response content is not a selections format,
    // or it lists no selections, the id is null and no row gets the selected colours.
    val selectedOptionId = content?.selectedOptions?.firstOrNull()?.optionId
    Column {
        val bg = MaterialTheme.branding.palette.surface
        val fg = MaterialTheme.branding.palette.onSurface
        // TITLE
        ListItemText(
            title,
            bg,
            Modifier.semantics(mergeDescendants = true) {heading()},
            fg)
        options.forEach {
            // Example: with options a, b, c and selectedOptionId b, only b gets the selected
            // container and content colours, and a and c get the default container and unselected
            // content.
            val isSelectedOption = (selectedOptionId == it.optionId)

            // Button container & content colors
            val containerColor = when {
                isSelectedOption -> MaterialTheme.branding.buttons.selectedContainer
                else -> MaterialTheme.branding.buttons.defaultContainer
            }
            val contentColor = when {
                isSelectedOption -> MaterialTheme.branding.buttons.selectedContent
                else -> MaterialTheme.branding.buttons.unselectedContent
            }
            // The enabled colours are the same for every row. The per-row selection colours go
            // only into the disabled slots, which are the ones shown once a response exists,
            // because that is exactly when the buttons are disabled.
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.branding.buttons.defaultContainer,
                contentColor = MaterialTheme.branding.buttons.defaultContent,
                disabledContainerColor = containerColor,
                disabledContentColor = contentColor)

            // A divider is drawn before each option, which separates the title from the first
            // option and each option from the next.
            HorizontalDivider(
                thickness = Spacing.HairlineSpacing.spacing1, // Divider thickness
                color = MaterialTheme.branding.palette.divider
            )
            // OPTION
            TextButton(
                onClick = {onSelection(it)},
                enabled = message == null, // only enabled while there is no response
                shape = RoundedCornerShape(Spacing.zeroSpacing),
                colors = buttonColors,
                contentPadding = PaddingValues(Spacing.zeroSpacing),
                content = {
                    ListItemText(it.titleItem.title, containerColor)
                })
        }
    }
}

/**
 * Shows a list-picker entry as a non-local message bubble. The message is null while the entry is
 * unanswered, and onSelection receives the tapped option.
 */
@Composable
fun ListPickerEntry(
    entryId: String,
    title: String,
    optionItems: List<OptionItem.TypedOptionItem>,
    message: Message?, // null if unanswered
    onSelection: (OptionItem) -> Unit
) {
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        paddingValues = PaddingValues(Spacing.zeroSpacing)) {
            // Option items of other TypedOptionItem kinds are dropped. A message that is not a
            // ChoicesResponseMessage becomes null here, which leaves every button enabled and none
            // highlighted.
            ListPickerColumn(
                title,
                optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
                message as? Message.ChoicesResponseMessage,
                onSelection)
        }
}
