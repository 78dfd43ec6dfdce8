/*
 * Shows a pre-chat validation error only when it is visible and its error type maps to a message,
 * giving screen readers a fuller sentence built from the field label and that message.
 */
package app.dorveno.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit

import app.messaging.ui.SmiStrings
import app.theme.branding

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

import dorveno.util.mapToString

@Composable
internal fun DorveNoValidationError(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    validationError: PreChatErrorType,
    label: String,
    color: Color = MaterialTheme.branding.error,
    fontSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize
) {
    if (visible) {
        // If the error type maps to null, nothing is drawn, even when visible is true.
        validationError.mapToString()?.let { error ->
            val accessibilityError = stringResource(SmiStrings.smi_pre_chat_error_accessibility, label, error)
            Text(
                modifier = modifier.semantics { contentDescription = accessibilityError },
                text = error,
                color = color,
                fontSize = fontSize,
            )
        }
    }
}
