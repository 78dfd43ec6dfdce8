/*
 * Describes an action sheet toggle row with text, description, checked and enabled states, and an
 * optional listener.
 */
package palette

import android.widget.CompoundButton

data class AssociateDeviceActionSheetToggleModel(
    val buttonText: String,
    val buttonDescription: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val listener: CompoundButton.OnCheckedChangeListener?,
) : ActionSheetItem
