/*
 * Holds one camera for a list row, with a mutable added flag, and reports the ITEM row's layout id
 * as its type.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.view.UpdatablePresentable
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

data class SaveCameraGroupItemPresentable(
    private val cameraGroup: CameraGroupItem,
    val camera: CameraListItem,
    var added: Boolean
) : UpdatablePresentable {

    /**
     * The layout id doubles as the view type.
     */
    override fun getPresentableType() = getLayoutId()

    fun getLayoutId() = SaveCameraGroupRowTypes.ITEM.layoutId
}
