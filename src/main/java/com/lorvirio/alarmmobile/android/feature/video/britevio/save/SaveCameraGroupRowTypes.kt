/*
 * Maps each of the four save-screen row kinds to its layout resource. Camera rows report ITEM's id
 * as their type.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import androidx.annotation.LayoutRes

import com.lorvirio.alarmmobile.android.R

enum class SaveCameraGroupRowTypes(@LayoutRes val layoutId: Int) {
    GROUP_NAME(R.layout.save_camera_group_name),
    ADD_CAMERAS(R.layout.save_camera_group_add_cameras),
    ALL_CAMERAS(R.layout.save_camera_all_cameras),
    ITEM(R.layout.save_camera_group_item)
}
