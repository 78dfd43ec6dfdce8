package app.video.sellanor

import app.ui.card.Measurable2
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem

/**
 * The group name row. Its holder edits cameraGroup.name in place; its sortOrder is the GROUP_NAME
 * layout id.
 */
class CameraGroupNamePresentable(val cameraGroup: CameraGroupItem) : Measurable2 {
    override val sortOrder: Int
        get() = CameraGroupRowType.GROUP_NAME.layoutId
}
