/*
 * Shows a pre-chat choice field as a read-only outlined text field with a dropdown. The selection
 * lives in remembered state seeded from the field's current input. Every recomposition writes the
 * selection back into field.userInput, so the field holds the value name of whatever is shown.
 */
package dorveno.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import dorveno.util.mapToLabel

/**
 * A pre-chat choice list: the chosen value's label in a read-only text field; tapping it opens the list's
 * values in order, and picking one stores its value name as the field's input.
 */
@Composable
internal fun ChoiceListFieldView(
    modifier: Modifier = Modifier,
    field: ChoiceListField,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    imeOptions: ImeOptions = ImeOptions.Default,
) {
    // Example: values with order 2 and 1 are listed as order 1 then 2, whatever order the server
    // sent them in.
    val values = field.choiceList.values.sortedBy { it.order }
    var expanded by remember { mutableStateOf(false) }
    // This is remembered without keys, so it is computed once. It takes the value whose name
    // equals the current input, else the default value, else null, which shows an empty field.
    var selected by remember {
        mutableStateOf(values.firstOrNull { it.choiceListValueName == field.userInput } ?: values.firstOrNull { it.isDefaultValue })
    }
    // Because of this, a default that is shown but never picked still becomes the field's input.
    selected?.let { field.userInput = it.choiceListValueName }
    // All three must allow picking; otherwise the text field is disabled and clicks do not open
    // the menu.
    val canPick = enabled && !readOnly && field.isEditable
    Box(modifier = modifier.fillMaxWidth()) {
        // readOnly with an empty onValueChange means typing never changes the text; only a menu
        // pick does.
        OutlinedTextField(
            value = selected?.label.orEmpty(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable(enabled = canPick) { expanded = true },
            readOnly = true,
            enabled = canPick,
            singleLine = imeOptions.singleLine,
            label = { Text(field.mapToLabel()) },
        )
        // Dismissing by tapping outside closes the menu and keeps the current selection.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            values.forEach { value ->
                DropdownMenuItem(
                    text = { Text(value.label) },
                    onClick = {
                        selected = value
                        field.userInput = value.choiceListValueName
                        expanded = false
                    },
                )
            }
        }
    }
}
