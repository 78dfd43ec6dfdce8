/*
 * Holds a camera name and an optional click listener for one action sheet row.
 */
package palette

import android.view.View

data class AssociateDeviceActionSheetCameraItemModel(
    val cameraName: String,
    val onClickListener: View.OnClickListener? = null
) : ActionSheetItem
