/*
 * Renders one pre-chat field as an outlined text input bound to a PreChatField. Typed text is cut
 * to the field's maxLength and written back into the field's userInput, and the same text is held
 * in local Compose state that drives what is shown. When validateOnInput is set, each edit runs
 * the field's validate(), stores the result in the field and mirrors it locally, which drives both
 * the error border and the validation message. A character counter and the validation message
 * appear under the input unless the field is read-only.
 */
package dorveno.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.messaging.ui.R
import app.dorveno.components.DorveNoValidationError
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import dorveno.util.mapToContentDescription
import dorveno.util.mapToLabel

@Composable
internal fun DorveNoTextField(
    modifier: Modifier = Modifier,
    dorveNoField: PreChatField,
    readOnly: Boolean = false,
    validateOnInput: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    val theme = MaterialTheme.branding.colors
    // Unkeyed remember reads userInput only on first composition, placing the cursor after the
    // last character; later outside changes to userInput are not picked up while this composable
    // stays in the composition.
    var textLiveState by remember {
        mutableStateOf(
            TextFieldValue(
                text = dorveNoField.userInput,
                selection = TextRange(dorveNoField.userInput.length)
            )
        )
    }

    // Keyed on validateOnInput, so switching validation on re-reads dorveNoField.errorType and
    // picks up an error set on the field outside this composable.
    var dorveNoTextFieldError by remember(validateOnInput) { mutableStateOf(dorveNoField.errorType) }

    val areaDescription = dorveNoField.mapToContentDescription()

    val label = dorveNoField.mapToLabel()

    // The assertive live region on the whole field asks accessibility services to announce its
    // changes immediately.
    val dorveNoTextFieldModifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = false) {
            liveRegion = LiveRegionMode.Assertive
        }

    // readOnly wins over the field's own isEditable, so a read-only field is also disabled and
    // drawn with the disabled colors.
    val enabled = if (readOnly) false else dorveNoField.isEditable

    // Comes from the local copy, not the field, so an error reaches the border only through the
    // initial value, a re-key on validateOnInput, or validation on input.
    val isError = dorveNoTextFieldError != PreChatErrorType.None

    Column {
        OutlinedTextField(
            value = textLiveState,

            onValueChange = {
                // Truncate the input to the field's max length; validate it right away if validateOnInput is set.
                val charCountLimit = dorveNoField.maxLength
                val overTheLimit = charCountLimit.coerceAtMost(it.text.length)
                val maxLengthText = it.text.substring(0, overTheLimit)
                val maxLengthInput = it.copy(text = maxLengthText)

                dorveNoField.userInput = maxLengthInput.text
                textLiveState = maxLengthInput

                if (validateOnInput) {
                    // The result is written to the field so other code reading it sees the latest
                    // error; the local copy is what triggers recomposition here.
                    dorveNoField.errorType = dorveNoField.validate()
                    dorveNoTextFieldError = dorveNoField.errorType
                }
            },

            modifier = dorveNoTextFieldModifier,

            enabled = enabled,
            readOnly = readOnly,

            label = {
                Text(
                    text = label,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Accessibility reads this description for the label in place of the
                            // visible label text.
                            contentDescription = areaDescription
                        }
                )
            },

            supportingText = {
                if (!readOnly) {
                    // Everything below the input, the validation message included, is left out
                    // when the field is read-only.
                    Column(modifier = Modifier.fillMaxWidth().background(color = Color.Transparent)) {
                        // Shows once the length reaches 80% of maxLength: with maxLength 50, a
                        // 40-character text gives 0.8 and the counter appears, while 39 gives 0.78
                        // and it does not.
                        if ((textLiveState.text.length / dorveNoField.maxLength.toDouble()) >= 0.8) {
                            // Show character divider message if user is approaching limit.
                            val count = stringResource(
                                R.string.smi_form_message_divider,
                                textLiveState.text.length,
                                dorveNoField.maxLength
                            )
                            // Drawn in the theme's error colour and aligned to the end even though
                            // reaching the threshold is not itself an error.
                            Text(
                                text = count,
                                modifier = Modifier
                                    .background(color = Color.Transparent)
                                    .testTag("PRE_CHAT_CHAR_COUNT"),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }

                        // The message is shown only while validateOnInput is set, yet isError can
                        // still mark the border red from an error already present when the state
                        // was created.
                        DorveNoValidationError(
                            visible = validateOnInput,
                            validationError = dorveNoTextFieldError,
                            label = dorveNoField.labels.display
                        )
                    }
                }
            },
            isError = isError,

            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction
            ),

            keyboardActions = keyboardActions,

            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = theme.onSurface,
                unfocusedTextColor = theme.onSurface,
                disabledTextColor = theme.onSurface,
                focusedContainerColor = theme.surface,
                unfocusedContainerColor = theme.surface,
                errorContainerColor = theme.surface,
                focusedBorderColor = theme.primary,
                disabledBorderColor = theme.outline,
                errorBorderColor = theme.error,
                focusedLabelColor = theme.primary,
                unfocusedLabelColor = theme.onSurface,
                disabledLabelColor = theme.onSurface,
                errorPlaceholderColor = theme.error
            )
        )
    }
}
