/*
 * Renders a themed checkbox bound to a prechat form field, with a label and an optional validation
 * message below it. The checked state is seeded once from the field's existing input, and every
 * recomposition writes that state back into the field's userInput. Clicking the box updates the
 * state and input only when updateOnChange is set, and re-runs validation only when showError is
 * set. The resulting error is shown through DorveNoValidationError inside a column that
 * accessibility services announce as one assertive live region.
 */
package app.dorveno.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import dorveno.util.hasTrueInput
import dorveno.util.mapToContentDescription
import dorveno.util.mapToLabel
import app.color.emptyString
import app.theme.getBranding

/**
 * A checkbox that takes in a [FormField].
 *
 * @param formField The [FormField] object that's being pass into.
 * @param modifier Modifier applied to the checkbox.
 * @param showError Whether to show the error.
 * @param disabled Whether or not this checkbox is disabled to check.
 * @param updateOnChange Whether or not to update the field on check.
 *
 */
@Composable
fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    disabled: Boolean = false,
    updateOnChange: Boolean = true,
) {
    val theme = MaterialTheme.getBranding()
    // Keyed on showError, so toggling showError discards any error found after a click and reloads
    // the field's stored errorType.
    var validationError: PreChatErrorType by remember(showError) { mutableStateOf(formField.errorType) }
    // Remembered without keys, so a different formField passed at the same call site keeps the old
    // checked value.
    var checked by remember { mutableStateOf(formField.hasTrueInput()) }
    // Runs on every recomposition: checked gives "true" and unchecked gives an empty string. A
    // "false" written by the click handler is therefore replaced with an empty string on the next
    // recomposition.
    formField.userInput = if (checked.toString() == true.toString()) checked.toString() else String.emptyString()
    val label = formField.mapToLabel()
    val contentDescription = formField.mapToContentDescription()
    val checkboxColors =
        CheckboxDefaults.colors(
            checkedColor = theme.colors.checkedColor,
            uncheckedColor = theme.colors.uncheckedColor,
            disabledCheckedColor = theme.colors.disabledColor,
        )

    // Merging descendants with an assertive live region lets a screen reader read the box, label
    // and error together and announce changes, such as a new error, at once.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    liveRegion = LiveRegionMode.Assertive
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With updateOnChange false the click never changes checked, so the box stays as it
            // was, although validation still runs when showError is true.
            Checkbox(
                checked = checked,
                onCheckedChange = {
                    if (updateOnChange) {
                        checked = it
                        formField.userInput = checked.toString()
                    }
                    if (showError) {
                        // The result is written back onto the field before it is mirrored in local
                        // state, so the field and the displayed error agree.
                        formField.errorType = formField.validate()
                        validationError = formField.errorType
                    }
                },
                modifier = modifier,
                enabled = !disabled,
                colors = checkboxColors,
            )
            Text(
                text = label,
                modifier =
                    Modifier.semantics(mergeDescendants = false) {
                        // Screen readers hear the mapped description rather than the visible label
                        // text.
                        this.contentDescription = contentDescription
                    },
                color = MaterialTheme.getBranding().colors.text,
            )
        }

        // Only PreChatField instances supply a display label for the message; other FormField
        // types get an empty label.
        DorveNoValidationError(
            visible = showError,
            validationError = validationError,
            label = (formField as? PreChatField)?.labels?.display ?: String.emptyString(),
        )
    }
}
