/*
 * A singleton in which each override calls the GroupFilter default directly, so it behaves exactly
 * as the interface does. It has no primary groups, its filtered groups are the current group items
 * filtered by the settings, and it returns button sets as given. Default buttons are RECORDED and
 * STATE_OF_CHARGE as supported, and normalizeButtons is inherited without an override.
 */
package app.layout

import app.camera2.CameraGroupList
import app.camera2.CameraGroupModel
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings

object DelegatingGroupFilter : GroupFilter {
    override fun getPrimaryGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): List<CameraGroupModel> {
        // Always an empty list.
        return super.getPrimaryGroups(cameraGroupModelManager, filters)
    }

    override fun countGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): Int {
        // Dispatches to this object's own methods, so the count equals the size of the filtered
        // list alone.
        return super.countGroups(cameraGroupModelManager, filters)
    }

    override fun getButtonsForPlayer(
        buttons: MutableSet<CameraControl2>,
        isMVTUComboPlayer: Boolean
    ): List<CameraControl2> {
        // Copies the set into a list without changes; the player flag is unused.
        return super.getButtonsForPlayer(buttons, isMVTUComboPlayer)
    }

    override fun getDefaultButtons(
        supportsRecorded: Boolean,
        supportsStateOfCharge: Boolean,
        isMVTUComboPlayer: Boolean
    ): List<CameraControl2> {
        // The isMVTUComboPlayer flag does not affect the result.
        return super.getDefaultButtons(supportsRecorded, supportsStateOfCharge, isMVTUComboPlayer)
    }

    override fun getButtonsWithAudio(
        supportsRecorded: Boolean,
        supportsAudio: Boolean,
        buttons: MutableSet<CameraControl2>,
        isMVTUComboPlayer: Boolean
    ): List<CameraControl2> {
        // Both support flags are ignored, so the buttons come back as passed.
        return super.getButtonsWithAudio(supportsRecorded, supportsAudio, buttons, isMVTUComboPlayer)
    }

    override fun getFilteredGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): List<CameraGroupModel> {
        return super.getFilteredGroups(cameraGroupModelManager, filters)
    }

}
