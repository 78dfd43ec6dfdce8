/*
 * Renders an option picker for a select input that holds a list of chosen options. Each tap builds
 * a new list from the model's current value, and that list goes into state keyed by the input's
 * id. Every recomposition then copies the state back into the input's value. The multipleSelection
 * flag decides whether a tap on an unchosen option adds it to the list or replaces the list.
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
fun FormSelectInput(selectInput: Input.SelectInput, validationError: Input.ValidationError?) {
    var input by remember(selectInput.id) {
        mutableStateOf(selectInput.value)
    }
    // Writing back here keeps selectInput.value equal to input, and the tap handler reads its
    // starting list from selectInput.value.
    selectInput.value = input

    FormOptionPicker(
        optionItems = selectInput.optionItems,
        selectedOptionItems = input,
        validationError = validationError,
        painter = when (selectInput.multipleSelection) {
            true -> MaterialTheme.icons.check
            false -> MaterialTheme.icons.check
        },
        onItemSelected = { optionItem ->
            val formInputValues = selectInput.value.toMutableList()
            val optionToChangeIndex = formInputValues.indexOfFirst {
                // Options are matched by optionId rather than object equality, so an equal-id item
                // counts as already chosen.
                it.optionId == optionItem.optionId
            }
            // The option doesn't exist, add it
            if(optionToChangeIndex == -1){
                when(selectInput.multipleSelection){
                    true -> {
                        // Add option
                        formInputValues.add(optionItem)
                    }
                    // Single selection keeps at most one option. With [A] chosen, tapping B gives
                    // [B].
                    false -> {
                        // Replace options
                        formInputValues.clear()
                        formInputValues.add(optionItem)
                    }
                }
            }else{
                // Tapping a chosen option removes it in either mode: [A, B] becomes [A] when B is
                // tapped, and [A] becomes empty in single mode.
                formInputValues.removeAt(optionToChangeIndex)
            }
            input = formInputValues
        }
    )
}
