/*
 * Runs the new-group screen: onNameChanged checks the typed name and sends a ValidationData
 * snapshot to FilterResultListener. saveGroup asks the controller to create the group only when
 * the last checked name was valid. The controller, name state and device helper come lazily from
 * CameraFilterFactory, and the controller reports back through this presenter's
 * CameraFilterListener methods, which store a selected group as the active filter or end loading.
 */
package app.video.filtergroups

import app.camera.filter2.FilterResultListener
import app.camera.settings.CameraSettingsManagerHolder
import app.core2.AlarmAppContract
import app.videofilter.di.CameraFilterFactory
import camera.filter.CameraFilterListener
import camerafilter.CameraFilterStore
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

class NewGroupPresenter(
    private val alarmApplication: AlarmAppContract,
    private val listener: FilterResultListener,
    private val dependencyProvider: CameraFilterFactory = CameraFilterFactory()
) : CameraFilterListener {
    private val controller by lazy { createController() }

    private val nameState by lazy { createNameState() }

    private val resourceProvider by lazy { createResourceProvider() }

    private fun createResourceProvider() = dependencyProvider.createDeviceListLoader(alarmApplication.context)

    private fun createNameState() = dependencyProvider.createPanelState()

    private fun createController() = dependencyProvider.createCameraGroupController(alarmApplication, this)

    /**
     * Builds its own CameraFilterStore on each call, then saves settings that list the group's
     * camera ids and marks the group as selected for the customer.
     */
    private fun openGroupSettings(group: FilterCameraGroup) {
        val settingsEditor = CameraFilterStore(alarmApplication)
        val settings = FilterCameraSettings(
            allCamerasSelected = false,
            selectedCameras = group.cameras.map { FilterCameraMember(cameraId = it) }.toMutableList(),
            selectedGroup = group
        )
        settingsEditor.saveSettings(settings)
        CameraSettingsManagerHolder.settingsManager
            .setSelectedGroup(alarmApplication.customerId, group.id)
    }

    override fun onGroupSelected(group: FilterCameraGroup) {
        openGroupSettings(group)
    }

    override fun onCamerasAndGroupsLoaded(
        camerasList: List<CameraListItem>,
        groupsList: List<CameraGroupItem>
    ) {
        super.onCamerasAndGroupsLoaded(camerasList, groupsList)
    }

    override fun onDoorbellsLoaded(doorbellList: List<CameraListItem>) {
        super.onDoorbellsLoaded(doorbellList)
    }

    override fun onFilterCleared() {
        listener.setLoadingVisible(false)

    }

    fun saveGroup(groupName: String, selectedCameras: ArrayList<CameraId>) {
        // isValid is set by onNameChanged, and an invalid name skips both the request and the
        // loading indicator.
        if (!nameState.isValid) return

        controller.createGroup(groupName, selectedCameras)
        listener.setLoadingVisible(true)
    }

    fun onResetClicked() {
        controller.detachListener()
    }

    fun onNameChanged(text: String) {
        nameState.text = text
        // A valid name has 1 to 50 characters with at least one non-whitespace character, so ""
        // and "   " are both invalid.
        nameState.isValid = !text.isBlank() && text.length <= NAME_MAX_LENGTH

        // Worked cases: "" gives no error, a valid background and alpha 0.5; "   " gives an error,
        // an invalid background and alpha 0.5; 51 characters gives an error, both backgrounds
        // invalid and errorTypeBlank false. errorTypeBlank equals length ≤ 50, so a shown error is
        // blank-type only when the name is not too long.
        listener.onResultReceived(ValidationData(
            nameState.text.length,
            text.isBlank() && text.length > 0 || text.length > NAME_MAX_LENGTH,
            (!text.isBlank() || text.length <= 0) && text.length <= NAME_MAX_LENGTH,
            if (!text.isBlank() && text.length <= NAME_MAX_LENGTH) 1f else 0.5f,
            text.length <= NAME_MAX_LENGTH,
            text.length <= NAME_MAX_LENGTH
        ))

        // Vibrates on every change while the name is over 50 characters, not only when the limit
        // is first passed.
        if (text.length > NAME_MAX_LENGTH) {
            resourceProvider.vibrate2(30, 255)
        }
    }

    fun onCancelClicked() {
        controller.onStart()
    }

    fun onDismissed() {
        controller.onStop()
    }

    data class ValidationData(
        val counterText: Int,
        val errorShown: Boolean,
        val validationBackgroundResColorValid: Boolean,
        val buttonAlpha: Float,
        val errorTypeBlank: Boolean,
        val counterBackgroundResColorValid: Boolean
    )

    companion object {
        private const val NAME_MAX_LENGTH = 50
    }
}
