/*
 * Shows one text field of a form message as a Material outlined text field and keeps the Compose
 * field state and the Input.TextInput model's value in step. FormTextInput remembers a
 * TextFieldValue per input id and writes its text back into textInput.value on each recomposition.
 * Edits go through onTextChanged, which trims the text to maximumCharacterCount, stores it and
 * then calls onInputChanged. The label, accessibility text, keyboard, error state and a near-limit
 * character counter all come from the TextInput fields, and toKeyboardType maps the model's
 * keyboard enum to a Compose KeyboardType.
 */
package app.form.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.messaging.ui.SmiStrings
import app.smi.form.getValidationErrorMessage
import app.theme.branding
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType

@Composable
fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit
) {
    // The state is keyed on textInput.id, so a different input gets fresh state, with the cursor
    // placed after any existing text; for example, the value "abc" starts with the cursor at 3,
    // and a null value starts empty at 0.
    val textFieldValue =
        remember(textInput.id) {
            mutableStateOf(
                TextFieldValue(textInput.value.orEmpty(), TextRange(textInput.value?.length ?: 0))
            )
        }
    // This runs on every recomposition, so the model always holds the field's current text; a null
    // model value becomes an empty string on first composition.
    textInput.value = textFieldValue.value.text
    // Every input type other than Multiline keeps the field to one line.
    val singleLine = textInput.textInputType != TextInputType.Multiline
    // required is compared with true, so a null required flag is treated as optional.
    val labelText = if (textInput.required == true) {
        stringResource(SmiStrings.smi_form_message_required, textInput.label.title)
         } else {
        textInput.label.title
    }
    // This description is set as the field's contentDescription, so screen readers also hear
    // whether the field is required.
    val accessibilityText = if(textInput.required == true) {
        stringResource(SmiStrings.smi_form_message_text_input_required_accessibility, textInput.label.title)
    } else {
        stringResource(SmiStrings.smi_form_message_text_input_accessibility, textInput.label.title)
    }
    OutlinedTextField(
        value = textFieldValue.value,
        onValueChange = {
            onTextChanged(textFieldValue, textInput, onInputChanged, it)
        },
        modifier = modifier
            .fillMaxWidth()
            .semantics { contentDescription = accessibilityText },
        singleLine = singleLine,
        label = { Text(labelText) },
        placeholder = { textInput.placeholder?.let { Text(it) } },

        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = textInput.keyboardType.toKeyboardType()
        ),
        isError = validationError != null,
        prefix = { textInput.prefixText?.let { Text(it) } },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.branding.colors.text,
            unfocusedTextColor = MaterialTheme.branding.colors.text,
            focusedBorderColor = MaterialTheme.branding.colors.focusedBorder,
            unfocusedBorderColor = MaterialTheme.branding.colors.border,
            errorBorderColor = MaterialTheme.branding.colors.error,
            focusedLabelColor = MaterialTheme.branding.colors.label,
            unfocusedLabelColor = MaterialTheme.branding.colors.label
        ),
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // With no error the text is empty, but it still takes the weighted space, so the
                // counter stays at the right edge.
                Text(
                    text = validationError?.getValidationErrorMessage(LocalContext.current) ?: "",
                    modifier = Modifier.weight(1f)
                )

                // Character counter appears once 80% of the limit is used
                (textInput.maximumCharacterCount?.toInt())?.let { limit ->
                    if (textFieldValue.value.text.length / limit.toDouble() >= 0.8) {
                        // For a limit of 50 the counter appears from 40 characters on; it uses the
                        // error color whenever a validation error is present.
                        Text(
                            text = stringResource(
                                SmiStrings.smi_form_message_divider,
                                textFieldValue.value.text.length,
                                limit
                            ),
                            color = validationError?.let { MaterialTheme.colorScheme.error } ?: MaterialTheme.branding
                                .colors.secondaryText,
                            style = MaterialTheme.typography.labelSmall,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
    )
}

/**
 * Applies the character limit before the state update, so the field never holds more than
 * maximumCharacterCount characters; for example, pasting "abcdefgh" with a limit of 5 keeps
 * "abcde".
 */
private fun onTextChanged(
    textFieldValue: MutableState<TextFieldValue>,
    textInput: Input.TextInput,
    onInputChanged: () -> Unit,
    value: TextFieldValue
) {
    val maximumCharacterCount = textInput.maximumCharacterCount
    val newTextFieldValue = if (maximumCharacterCount != null) {
        val inputLimit = maximumCharacterCount.toInt()
        // coerceAtMost keeps the end index inside the text when it is shorter than the limit, so
        // substring does not throw.
        val newText = value.text.substring(0, inputLimit.coerceAtMost(value.text.length))
        value.copy(text = newText)
    } else {
        value
    }
    // Setting the state triggers a recomposition, which copies the new text into textInput.value;
    // onInputChanged is called after the state is set.
    textFieldValue.value = newTextFieldValue
    onInputChanged()
}

/**
 * The when is an expression, so it must cover every enum entry as well as null; a null keyboard
 * type falls back to plain text.
 */
private fun TextKeyboardType?.toKeyboardType(): KeyboardType {
   return when (this) {
        TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
        TextKeyboardType.DecimalPad,
        TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal

        TextKeyboardType.Default,
        TextKeyboardType.Twitter,
        TextKeyboardType.NamePhonePad,
        TextKeyboardType.WebSearch,
        null -> KeyboardType.Text

        TextKeyboardType.NumberPad -> KeyboardType.Number
        TextKeyboardType.EmailAddress -> KeyboardType.Email
        TextKeyboardType.URL -> KeyboardType.Uri
        TextKeyboardType.PhonePad -> KeyboardType.Phone
    }
}
