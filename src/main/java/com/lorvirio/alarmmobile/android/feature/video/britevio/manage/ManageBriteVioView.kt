package com.lorvirio.alarmmobile.android.feature.video.britevio.manage

import app.capability.MvpView
import app.sellanor.ManageBriteVioItem
import ui.sheet.MessageDisplay
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem

/**
 * View side of the manage-camera-groups screen. It also shows messages through MessageDisplay. The
 * group list, group item and error message parameters are nullable, so implementations must handle
 * null for each of them.
 */
interface ManageBriteVioView : MvpView<ManageBriteVioPresenter>, MessageDisplay {
    /** Called to set whether content is visible or not. */
    fun setContentVisible(show: Boolean)

    /** Called to set whether the loading view is visible or not.  */
    fun setLoadingVisible(show: Boolean)

    /** Called to set whether the delete button is enabled or not.  */
    fun setDeleteEnabled(enable: Boolean)

    /** Called to show the current CameraGroupItems.  */
    fun showBriteVio(briteVio: List<ManageBriteVioItem>)

    /** Called to display a dialog used to delete CameraGroupItems.  */
    fun showDeleteDialog(cameraGroup: CameraGroupItem)

    /** Called to clear selected and checked CameraGroupItems  */
    fun clearFilters()

    /** Called to display a dialog that confirms discarding changed CameraGroupItems.  */
    fun showDiscardChangesDialog()

    /** Called to show how many BriteVio were deleted.  */
    fun showBriteVioDeleted(numberOfBriteVioDeleted: Int)

    /** Called to display the number of Cameras in a CameraGroup.  */
    fun showCameraGroupCount(cameraGroup: CameraGroupItem, count: Int)

    /** Called to set whether list reordering is enabled or not.  */
    fun setReorderEnabled(isReorderEnabled: Boolean)

    /** Called to set whether the progress view is visible or not.  */
    fun setProgressVisible(show: Boolean)

    /** Called to set whether the empty view is visible or not.  */
    fun setEmptyVisible(show: Boolean)

    /** Called to show an error message.  */
    fun showError(errorMessage: String?)
}
