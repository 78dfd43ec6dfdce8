/*
 * Adjusts the GroupFilter button defaults according to whether LayoutManagerState allows the
 * stacked layout for the given player type, while the group methods keep the interface behavior.
 * When stacked is not allowed, RECORDED is added to player buttons, default buttons are empty, and
 * audio buttons gain RECORDED and MUTE as supported and are then normalized. When it is allowed,
 * the player and audio sets pass through unchanged and the default buttons come from the
 * interface. The class is open so that singleton filters can extend it.
 */
package app.layout

import app.camera2.CameraGroupList
import app.camera2.CameraGroupModel
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings

open class DefaultGroupFilter : GroupFilter {
    override fun getPrimaryGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): List<CameraGroupModel> {
        // Resolves to the interface default, which returns an empty list.
        return super.getPrimaryGroups(
            cameraGroupModelManager,
            filters
        )
    }

    override fun getButtonsForPlayer(
        buttons: MutableSet<CameraControl2>,
        isMVTUComboPlayer: Boolean
    ): List<CameraControl2> {
        // Adds to the caller's own set, so that set keeps RECORDED after the call.
        if(!LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            buttons.add(CameraControl2.RECORDED)
        }
        return buttons.toList()
    }

    override fun countGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): Int {
        return super.countGroups(cameraGroupModelManager, filters)
    }

    override fun getDefaultButtons(supportsRecorded: Boolean, supportsStateOfCharge: Boolean, isMVTUComboPlayer: Boolean): List<CameraControl2> {
        if(LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            return super.getDefaultButtons(supportsRecorded, supportsStateOfCharge, isMVTUComboPlayer)
        }
        // Empty whatever the supportsRecorded and supportsStateOfCharge flags say.
        return mutableListOf()
    }

    override fun getButtonsWithAudio(supportsRecorded: Boolean, supportsAudio: Boolean, buttons: MutableSet<CameraControl2>, isMVTUComboPlayer: Boolean): List<CameraControl2> {
        if(!LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            if (supportsRecorded) {
                buttons.add(CameraControl2.RECORDED)
            }

            if (supportsAudio) {
                buttons.add(CameraControl2.MUTE)
            }
            // Example: {FULLSCREEN} with audio and recorded support becomes {FULLSCREEN, RECORDED,
            // MUTE}, already three, so SETTINGS is not added.
            return normalizeButtons(buttons)
        }
        // Returned unchanged; the two support flags are ignored in this branch.
        return buttons.toList()
    }

    override fun getFilteredGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): List<CameraGroupModel> {
        return super.getFilteredGroups(cameraGroupModelManager, filters)
    }

    override fun normalizeButtons(buttons: MutableSet<CameraControl2>): List<CameraControl2> {
        return super.normalizeButtons(buttons)
    }

}
