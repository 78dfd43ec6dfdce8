/*
 * Lists the four row kinds of the save-camera-group list, each tied to its layout resource.
 */
package app.video.sellanor

import app.resources2.LayoutIds

enum class CameraGroupRowType(val layoutId: Int) {
    GROUP_NAME(LayoutIds.save_camera_group_name),
    ADD_CAMERAS(LayoutIds.save_camera_group_add_cameras),
    ALL_CAMERAS(LayoutIds.save_camera_all_cameras),
    ITEM(LayoutIds.save_camera_group_item)
}
