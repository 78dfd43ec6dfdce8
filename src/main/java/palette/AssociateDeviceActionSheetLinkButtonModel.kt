/*
 * Holds a link button's text and a nullable click listener for an action sheet.
 */
package palette

import android.view.View

data class AssociateDeviceActionSheetLinkButtonModel(
    val buttonText: String,
    val listener: View.OnClickListener?
) : ActionSheetItem
