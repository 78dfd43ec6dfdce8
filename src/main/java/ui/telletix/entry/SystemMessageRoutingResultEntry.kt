/*
 * Chooses how a routing result is drawn from its optional text and its failure type, and draws it
 * inside pageBreak. None and Unknown show the primary text alone or with the secondary text under
 * it, while the three failure types show only the primary text.
 */
package ui.telletix.entry

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.attachment.pageBreak
import app.color.StringResource
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

/**
 * Shows the text of a routing result; nothing is shown when there is no text.
 */
@Composable
internal fun routingResultEntry(stringResource: StringResource?, failureType: RoutingFailureType) {
    // Returning early on null lets the branches below read stringResource without null checks.
    when {
        stringResource == null -> {
            return
        }
    }

    // Because this when is used as an expression with no else branch, it must cover every
    // failureType value.
    return when (failureType) {
        RoutingFailureType.None,
        RoutingFailureType.Unknown,
        -> {
            when (stringResource.secondaryText) {
                // With no secondary text, the primary text goes through transferRequestedEntry,
                // whose text is fully opaque.
                null -> transferRequestedEntry(primaryText = stringResource.primaryText)
                else -> {
                    routingResultMessage(primaryText = stringResource.primaryText, secondaryText = stringResource.secondaryText)
                }
            }
        }

        RoutingFailureType.SubmissionError,
        RoutingFailureType.RoutingError,
        RoutingFailureType.Cancelled,
        -> {
            // Any secondary text is dropped here, so for Cancelled with both texts set only the
            // primary text shows.
            routingResultMessage(primaryText = stringResource.primaryText)
        }
    }
}

/**
 * Draws the same single line that routingResultMessage draws without secondary text, except that
 * the color's alpha is forced to 1.0f.
 */
@Composable
private fun transferRequestedEntry(primaryText: String) {
    pageBreak {
        Text(
            text = primaryText,
            color = MaterialTheme.branding.palette.systemMessageText.copy(alpha = 1.0f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** A routing result as a system message: the primary text, and the secondary text below it when given. */
@Composable
private fun routingResultMessage(primaryText: String, secondaryText: String? = null) {
    pageBreak {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = primaryText,
                color = MaterialTheme.branding.palette.systemMessageText,
                style = MaterialTheme.typography.bodySmall,
            )
            if (secondaryText != null) {
                Text(
                    text = secondaryText,
                    color = MaterialTheme.branding.palette.systemMessageText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
