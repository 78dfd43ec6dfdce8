/*
 * Declares what a camera selection screen can be asked to display. This covers the screen itself
 * with optional saved state, loading and message feedback, camera lists (often split into top
 * cameras and the rest, with a column count), a reorder configuration, an empty state, and the
 * visibility of the list and of the whole selection.
 */
package app.dranora.ui

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderConfig
import app.camera2.CameraGroupModel

interface CameraSelectionView {

    /**
     * savedInstanceState defaults to null for a first-time display.
     */
    fun showCameraSelectionView(savedInstanceState: Bundle? = null)

    fun showLoading()

    fun hideLoading()

    fun showMessage(text: String)

    fun showBriteVio(topCamera: List<CameraGroupModel>, cameraList: List<CameraGroupModel>)

    fun showTopCameras(topCamera: List<CameraGroupModel>)

    fun setColumnCount(noColumns: Int)

    fun showAllCameras(noColumns: Int, topCamera: List<CameraGroupModel>, cameraList: List<CameraGroupModel>)

    fun showReorderConfig(reorderConfig: MVTUReorderConfig)

    fun showEmptyState()

    fun showRecyclerBriteVio(recyclerBriteVio: List<CameraGroupModel>)

    fun hideCameraSelection()

    fun setCameraListVisible(visible: Boolean)

    fun showCameras(noColumns: Int, cameraList: List<CameraGroupModel>)
}
