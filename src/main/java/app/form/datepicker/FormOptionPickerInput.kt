/*
 * Renders a single-choice option picker for one form input. The chosen option lives in Compose
 * state keyed by the input's id. Every recomposition writes that state back into the input's
 * value, so the form model always holds the latest choice.
 */
package app.form.datepicker

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.theme.icons
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
fun FormOptionPickerInput(optionPickerInput: Input.OptionPickerInput, validationError: Input.ValidationError?){
    // Keying on the id resets the state from the model when a different input is shown, but keeps
    // the user's choice across recompositions of the same input.
    var input by remember(optionPickerInput.id) {
        mutableStateOf(optionPickerInput.value)
    }
    optionPickerInput.value = input
    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        item = input,
        validationError = validationError,
        painter = MaterialTheme.icons.check,
        onItemSelected = { option ->
            input = if(input == option){
                // Tapping the already-selected option clears the choice: picking A and then A
                // again leaves null.
                null
            }else option
        }
    )
}
