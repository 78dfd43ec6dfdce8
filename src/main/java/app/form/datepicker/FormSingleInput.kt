/*
 * Chooses the composable for a form input by its runtime subtype and passes the validation error
 * through unchanged. Date, option-picker, select and text inputs each get their own renderer.
 */
package app.form.datepicker

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
fun FormSingleInput(
    input: Input,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit
) {
    // Only the text input receives onInputChanged. The option-picker and select renderers report
    // changes just by updating their input's value.
    when (input) {
        is Input.DatePickerInput -> FormDatePickerInput(
            dateInput = input,
            validationError = validationError
        )

        is Input.OptionPickerInput -> FormOptionPickerInput(
            optionPickerInput = input,
            validationError = validationError
        )

        is Input.SelectInput -> FormSelectInput(
            selectInput = input,
            validationError = validationError
        )

        is Input.TextInput -> FormTextInput(
            textInput = input,
            validationError = validationError,
            onInputChanged = onInputChanged,
        )
    }
}
