/*
 * Defines the group and button rules that the layout filters share, with defaults for every
 * method. By default there are no primary groups, the filtered groups are the current group items
 * filtered by the settings, and the count is the sum of the two lists. The button defaults either
 * return the given set as a list or build one from support flags, and normalizeButtons limits a
 * set to an allowed few and adds SETTINGS when there is room.
 */
package app.layout

import app.camera.filter.filterCameraMembers
import app.camera2.CameraGroupList
import app.camera2.CameraGroupModel
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings

interface GroupFilter {

    fun getPrimaryGroups(cameraGroupModelManager: CameraGroupList, filters: FilterCameraSettings): List<CameraGroupModel> {
        return emptyList()
    }

    /**
     * Both calls dispatch virtually, so implementations that override either list change the count
     * as well.
     */
    fun countGroups(cameraGroupModelManager: CameraGroupList, filters: FilterCameraSettings): Int {
        return getFilteredGroups(cameraGroupModelManager, filters).size + getPrimaryGroups(cameraGroupModelManager, filters).size
    }

    fun getButtonsForPlayer(buttons: MutableSet<CameraControl2>, isMVTUComboPlayer: Boolean): List<CameraControl2> {
        return buttons.toList()
    }

    /**
     * Using a set avoids duplicates, and RECORDED comes before STATE_OF_CHARGE; the player flag is
     * unused here.
     */
    fun getDefaultButtons(supportsRecorded:Boolean, supportsStateOfCharge: Boolean, isMVTUComboPlayer: Boolean): List<CameraControl2> {
            val buttons = mutableSetOf<CameraControl2>()
            if (supportsRecorded) {
                buttons.add(CameraControl2.RECORDED)
            }

            if (supportsStateOfCharge) {
                buttons.add(CameraControl2.STATE_OF_CHARGE)
            }

           return buttons.toList()
     }

    /**
     * The default ignores both flags and the player type.
     */
    fun getButtonsWithAudio(supportsRecorded:Boolean, supportsAudio: Boolean, buttons: MutableSet<CameraControl2>, isMVTUComboPlayer: Boolean): List<CameraControl2> {
           return buttons.toList()
     }

    fun getFilteredGroups(cameraGroupModelManager: CameraGroupList, filters:FilterCameraSettings): List<CameraGroupModel> {
        return cameraGroupModelManager.currentGroupItems.filterCameraMembers(filters)
    }

    fun normalizeButtons(buttons: MutableSet<CameraControl2>): List<CameraControl2> {
        // Anything outside this list, including an incoming SETTINGS, is dropped; for example,
        // {MUTE, SETTINGS} filters to {MUTE} and then gains SETTINGS again, giving [MUTE,
        // SETTINGS].
        val allowedButtons = listOf(CameraControl2.MUTE, CameraControl2.RECORDED, CameraControl2.FULLSCREEN)
        val buttonSet =
            buttons.filter {
                allowedButtons.contains(it)
            }.toMutableSet()

        // Fill a free slot with SETTINGS when fewer than three buttons remain
        if (buttonSet.count() < 3) {
            buttonSet.add(CameraControl2.SETTINGS)
        }
        return buttonSet.toList()
    }

     companion object
}
