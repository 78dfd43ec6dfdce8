/*
 * Renders a form input as a vertical group of outlined buttons, one per title option, with a check
 * icon on the selected ones. The single-item overload turns its nullable selection into a list of
 * zero or one items and hands off to the list overload, so both share one rendering path. An
 * option counts as selected when its optionId matches a selected item, and that one flag sets the
 * border color, the accessibility selected state and whether the icon is drawn. The picker keeps
 * no state of its own: a tap only reports the item, so the caller must pass back an updated
 * selection for the screen to change. Below the options, a validation message in the error color
 * appears when the error yields text.
 */
package app.form.datepicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.color.resolveTintColorFor
import app.messaging.ui.R
import app.smi.form.getValidationErrorMessage
import app.theme.Spacing
import app.theme.getBranding
import app.theme.getIcons
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.ValidationError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem

/**
 * Single-selection entry point: a null item becomes an empty list, so no option is marked, and any
 * other item becomes a one-element list. The default painter is read from the theme icons while
 * composing.
 */
@Composable
fun FormOptionPicker(
    // The options to show
    optionItems: List<TypedOptionItem.TitleOptionItem>,
    // The item to render as 'selected' (null if none)
    item: TypedOptionItem.TitleOptionItem?,
    // The validation error state
    validationError:ValidationError?,

    painter: Painter =  MaterialTheme.getIcons().check,
    // Called when an item is selected
    onItemSelected: (item: TypedOptionItem.TitleOptionItem) ->Unit)
{
    // Wraps the single selected item in a list for the list based overload
  FormOptionPicker(
      optionItems,
      if (item == null) emptyList() else  listOf(item),
      validationError,
      painter,
      onItemSelected)
}

/**
 * The actual option picker
 * @param optionItems - the options to show
 * @param selectedOptionItems - the entries to show as selected
 * @param validationError - The error to show for validation (null if no error)
 * @param onItemSelected the option selection callback
 **/
@Composable
fun FormOptionPicker(
    // The options to show
    optionItems: List<TypedOptionItem.TitleOptionItem>,
    // The items to render as 'selected'
    selectedOptionItems: List<TypedOptionItem.TitleOptionItem>,
    // The validation error state
    validationError:ValidationError?,
    painter: Painter = MaterialTheme.getIcons().check,
    // Called when an item is selected
    onItemSelected: (item: TypedOptionItem.TitleOptionItem) ->Unit)
{
    // vertical stack of buttons
    Column( Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4),
        horizontalAlignment = Alignment.Start)
    {
        // Each option yields exactly one row, and an empty optionItems list leaves only the
        // possible validation message. Selection is compared by optionId rather than instance, so
        // a different object with the same id still shows as selected.
        optionItems.forEach { item ->
            // Check if this is selected
            val selected = selectedOptionItems.any { it.optionId == item.optionId }
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top)
            {
                // Zero padding keeps the button flush with the row, and the semantics block
                // reports the selected state to accessibility services inside the selectableGroup
                // set on the outer Column.
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.zeroSpacing)
                    .semantics {
                    // The receiver's selected property is set from the local flag of the same
                    // name, which is why it is qualified with this.
                    this.selected = selected
                }
                // The click only forwards the item and does not toggle anything, so tapping an
                // already selected option calls onItemSelected again. The border is the only
                // outline cue of selection, taking its color from getSelectionColor.
                OutlinedButton(
                    onClick = { onItemSelected(item) },
                    modifier=rowModifier,
                    shape= RoundedCornerShape(Spacing.SmallSpacing.spacing4),
                    border = BorderStroke(
                        Spacing.HairlineSpacing.spacing1,
                        getSelectionColor(selected)
                    ),
                    colors= ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.getBranding().colors.background
                        ))
                {
                    // The button content lays out horizontally, so this title column, the weighted
                    // Spacer and the icon column sit side by side.
                    Column(
                        modifier = Modifier
                            .padding(
                                Spacing.MediumSpacing.spacing16
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val buttonText = item.titleItem.title
                        Text(
                            buttonText,
                            color = MaterialTheme.getBranding().colors.primaryText,
                            textAlign = TextAlign.Start
                        )
                    }
                    // Expand it greedily to push the checkmark to the end
                    Spacer(Modifier.weight(1f))
                    // The icon column aligns its content to the end and top, so the check mark
                    // sits in the button's top-right corner beside multi-line titles.
                    Column(
                        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The icon is composed only for selected rows, and unselected rows keep an
                        // empty column so their layout matches.
                        if (selected) {
                            // The description is read only when the icon is shown, giving screen
                            // readers a label for the check mark.
                            val iconDescription = stringResource(R.string.smi_carousel_selected_icon_accessibility)
                            val theTintColor = MaterialTheme.getBranding().colors.accent
                            val iconTintColor = theTintColor.resolveTintColorFor(painter)

                            // The icon is drawn as a fixed 24 by 24 square whatever the painter's
                            // own size.
                            Icon(
                                painter = painter,
                                contentDescription = iconDescription,
                                modifier = Modifier
                                    .width(Spacing.LargeSpacing.spacing24)
                                    .height(Spacing.LargeSpacing.spacing24),
                                tint = iconTintColor
                            )
                        }
                    }
                }
            }
        }
        // Check for a provided validation error and display its message if one is available
        val validationMessage =
            if (validationError == null)null else validationError.getValidationErrorMessage(LocalContext.current)
        // The message is null both when there is no error and when getValidationErrorMessage gives
        // no text, and in either case no Text is added.
        if (validationMessage !=null) {
            Text(
                validationMessage,
                color = MaterialTheme.getBranding().colors.error)
        }
    }
}

/**
 * Get the selection color
 **/
@Composable
private fun getSelectionColor(selected: Boolean): Color {
    // Selected options get the branding checked color for their border, and all others get the
    // unchecked color.
    return if (selected) {
        MaterialTheme.getBranding().colors.checkedColor
    } else {
        MaterialTheme.getBranding().colors.uncheckedColor
    }
}
