/*
 * Shows a conversation's quick-reply options as a wrapping row of bordered text buttons that stays
 * on screen only until a last message exists. QuickRepliesEntry keeps only the title options and
 * hands them to QuickRepliesFlowRow, which lays out one QuickReplyButton per option. A click sends
 * the chosen option item back through onSelection.
 */
package ui.telletix.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.theme.Spacing
import app.theme.branding

@ExperimentalLayoutApi
@Composable
fun QuickRepliesEntry(
    optionItems: List<OptionItem.TypedOptionItem>,
    lastMessage: Message?,
    onSelection: (OptionItem) -> Unit,
) {
    // Shown only while lastMessage is null. It appears with no animation, and once a message
    // arrives the row fades out instead of vanishing at once.
    AnimatedVisibility(
        visible = lastMessage == null,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        // Typed options that are not TitleOptionItem are dropped, so three options with one
        // non-title option give two buttons. An empty result gives an empty row.
        val filteredOptionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>()
        QuickRepliesFlowRow(
            optionItems = filteredOptionItems,
            onSelection = onSelection,
        )
    }
}

@ExperimentalLayoutApi
@Composable
fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem) -> Unit,
) {
    // Buttons wrap onto a new line when the width runs out. The same 8-spacing gap is kept between
    // buttons and between lines.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.MediumSpacing.spacing8),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8, Alignment.Top),
    ) {
        optionItems.forEach { optionItem ->
            QuickReplyButton(optionItem.titleItem.title) {
                // Passes the whole option item, not only its title, so the caller gets the option
                // that was tapped even if two options share a title.
                onSelection(optionItem)
            }
        }
    }
}

@Composable
private fun QuickReplyButton(
    title: String,
    onClick: () -> Unit,
) {
    // The disabled state keeps the enabled container color, so only the text color shows that a
    // button is disabled.
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.branding.surfaceColors.buttonContainer,
            contentColor = MaterialTheme.branding.accentColors.buttonText,
            disabledContainerColor = MaterialTheme.branding.surfaceColors.buttonContainer,
            disabledContentColor = MaterialTheme.branding.accentColors.disabledButtonText,
        )

    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(Spacing.SmallSpacing.spacing16),
        colors = buttonColors,
        border =
            BorderStroke(
                width = Spacing.HairlineSpacing.spacing1,
                color = MaterialTheme.branding.surfaceColors.buttonBorder,
            ),
        contentPadding = PaddingValues(Spacing.MediumSpacing.spacing16),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
