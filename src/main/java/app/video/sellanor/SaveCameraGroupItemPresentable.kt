/*
 * Row for one camera in the group editor; as a data class its equality includes the mutable added
 * flag, so toggling it changes equals and hashCode.
 */
package app.video.sellanor

import app.ui.card.Measurable2
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

data class SaveCameraGroupItemPresentable(
        private val cameraGroup: CameraGroupItem,
        val camera: CameraListItem,
        var added: Boolean

) : Measurable2 {
    override val sortOrder: Int
        get() = layoutId
    val layoutId: Int
        get() = CameraGroupRowType.ITEM.layoutId
}
