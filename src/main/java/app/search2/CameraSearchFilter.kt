/*
 * Supplies search suggestions by filtering an action sheet's camera items on a case-insensitive
 * name prefix.
 */
package app.search2

import actionsheet.search.SearchSuggestionSource
import android.content.Context
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import palette.AssociateDeviceActionSheetCameraItemModel as CameraItemModel
import app.resources2.StringResources

class CameraSearchFilter : SearchSuggestionSource {
    override fun fetchSuggestions(
        context: Context,
        text: String?,
        actionSheetModel: ActionSheetModel
    ): List<Any> {
        // Non-camera items are dropped; a null or empty query matches every camera, because every
        // name starts with an empty string.
        return actionSheetModel.items.filterIsInstance<CameraItemModel>().filter { cameraItemModel ->
            cameraItemModel.cameraName.lowercase().startsWith(text.orEmpty().lowercase())
        }.ifEmpty {
            listOf(
                CameraItemModel(
                    context.getString(StringResources.activity_history_no_cameras_found)
                )
            )
        }
    }
}
