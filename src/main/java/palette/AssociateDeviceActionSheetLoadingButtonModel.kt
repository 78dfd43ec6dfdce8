/*
 * Describes an action sheet button: its text, text and background color lists, click callback, and
 * whether a spinner shows.
 */
package palette

import android.content.res.ColorStateList
import android.view.View

data class AssociateDeviceActionSheetLoadingButtonModel(
    val text: String,
    val textColor: ColorStateList,
    val backgroundTint: ColorStateList,
    var isSpinnerVisible: Boolean,
    val listener: (view: View) -> Unit,
) : ActionSheetItem
