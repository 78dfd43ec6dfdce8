/*
 * Wraps a camera group with edit-mode and selection flags for the manage list. sortOrder returns
 * the same layout id for every item. Equality and hashing cover the group and both flags.
 */
package app.sellanor

import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.LayoutIds
import app.ui.card.Measurable2
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem

@StabilityInferred(parameters = 0)
class ManageBriteVioItem(
    var cameraGroup: CameraGroupItem,
    var isEditMode: Boolean = false,
    var isSelected: Boolean = false,
) : Measurable2 {
    override val sortOrder: Int
        get() {
            // Every instance returns this one layout id, so sortOrder never tells two items apart.
            return LayoutIds.camera_groups_manage_item
        }

    // Groups of type 1 cannot be deleted
    val isDeletable: Boolean
        get() = 1 != cameraGroup.groupType

    /**
     * All three fields must match, so toggling edit mode or selection makes the item unequal to
     * its earlier state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageBriteVioItem) return false

        if (cameraGroup != other.cameraGroup) return false
        if (isEditMode != other.isEditMode) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same three fields as equals with factor 31, so equal items always
        // hash alike.
        var result = cameraGroup.hashCode()
        result = 31 * result + isEditMode.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManageBriteVioPresentable(cameraGroup=$cameraGroup, isEditMode=$isEditMode, isSelected=$isSelected)"
    }
}
