package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderCameraMemberModel
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.MVTUDragAndDropCamerasView
import app.video.sellanor.CameraGroupActions

/**
 * Presenter for reordering the cameras of the selected group by drag and drop, backed by a
 * CameraGroupActions model.
 */
interface MVTUDragAndDropCamerasPresenter : BasePresenter<MVTUDragAndDropCamerasView, CameraGroupActions> {

    /**
     * Updates the selected camera group with the given order of cameras and hands the group
     * to the model when the order changed.
     * @param cameraList List of reordered cameras.
     */
    fun updateCameraOrder(cameraList: List<MVTUReorderCameraMemberModel>)

    /**
     * Marks the short tutorial as closed for the current customer.
     */
    fun reset()
}
