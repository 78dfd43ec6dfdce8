package app.devicesettings.items

import app.documentlist.MaintenanceAction
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonAction

/**
 * Represents the custom item model of a bottom group for a DeviceSettings RecyclerView container.
 *
 * @param hasWritePermission defines if the user has the write permissions.
 */
data class BottomGroupItem(
    val settingId: String,
    val action: BottomButtonAction,
    val description: String,
    val hasWritePermission: Boolean,
    val targetDocumentId: String = "",
) {
    /**
     * Computed once at construction from action. Because it is declared in the body, equals,
     * hashCode and copy ignore it, but it always follows action.
     */
    val groupType: MaintenanceAction = MaintenanceAction.fromCode(action.value)
}
