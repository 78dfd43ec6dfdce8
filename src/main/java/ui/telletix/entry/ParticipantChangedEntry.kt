/*
 * Renders a participant-changed conversation event as one row holding the participant's avatar and
 * a sentence built from the name, placed inside DateBreakEntry with the entry's timestamp. The
 * operation decides only which string resource is used, while name and role feed both the avatar
 * and the text.
 */
package ui.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import actionbutton.ParticipantAvatar
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Shows a participant joining or leaving the conversation, together with the participant's avatar.
 */
@Composable
internal fun participantChangedEntry(dateMillis: Long, name: String, roleType: ParticipantRoleType, operation: ParticipantChangedOperation) {
    DateBreakEntry(dateMillis, false) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ParticipantAvatar(name = name, roleType = roleType, size = Spacing.LargeSpacing.spacing20)
            // Only Add picks the joined resource; every other operation value falls through else
            // to the left resource.
            val messageResource = when (operation) {
                ParticipantChangedOperation.Add -> stringResource(SmiStrings.smi_participant_changed_joined, name)
                else -> stringResource(SmiStrings.smi_participant_changed_left, name)
            }
            // copy(alpha = 1.0f) drops any transparency in the palette color, so this text is
            // always fully opaque.
            Text(
                text = messageResource,
                color = MaterialTheme.branding.palette.systemMessageText.copy(alpha = 1.0f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
