/*
 * Backs the camera-group filter list: it keeps its own list of groups, lets the user toggle at
 * most one as selected, and sends list, alpha, scroll and loading state to CameraGroupListView.
 * Collaborators come from CameraFilterFactory and are built lazily on first use. The controller is
 * created with this presenter as its CameraFilterListener, so its callbacks arrive in
 * onGroupSelected and onFilterCleared. saveState and restoreState carry the groups and the scroll
 * position across a Bundle.
 */
package app.video.filtergroups

import android.os.Bundle
import app.camera.filter2.CameraGroupListView
import app.camera.settings.CameraSettingsManagerHolder
import app.core2.AlarmAppContract
import androidx.core.os.BundleCompat
import app.videofilter.di.CameraFilterFactory
import camera.filter.CameraFilterListener
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

internal class FilterGroupsPresenter(
    private val alarmApplication: AlarmAppContract,
    private val listener: CameraGroupListView,
    groupsList: List<FilterCameraGroup>,
    private val dependencyProvider: CameraFilterFactory = CameraFilterFactory()
) : CameraFilterListener {
    private val groups: MutableList<FilterCameraGroup> = buildGroupList(groupsList)

    private val settingsEditor by lazy { createSettingsEditor() }

    private val controller by lazy { createController() }

    private val selectionState by lazy { createSelectionState() }

    /**
     * Works on copy() of each incoming group and drops those whose groupType is 1, as
     * isSingleSelected checks.
     */
    private fun buildGroupList(groupsList: List<FilterCameraGroup>): MutableList<FilterCameraGroup> =
        dependencyProvider.createFilterGroupList().apply {
            val groups = groupsList.map { it.copy() }
                .filterNot { group -> group.isSingleSelected() }
            addAll(groups)
        }

    private fun createSelectionState() = dependencyProvider.createMultiSystemAccess()

    private fun createSettingsEditor() = dependencyProvider.createAlarmRepository(alarmApplication)

    private fun createController() = dependencyProvider.createCameraGroupController(alarmApplication, this)

    /**
     * Calls checkPermission with a fresh object from the factory on every call, and its answer
     * gates saving, the header and footer alpha and the empty-state hint.
     */
    private fun canSelectAll(): Boolean =
        selectionState.checkPermission(dependencyProvider.createSelectionState())

    fun selectCameras(selectedCameras: List<CameraId>) {
        // Saves only when selection is permitted and some group is selected; otherwise the loading
        // indicator is left unchanged.
        val group = if (canSelectAll()) {
            groups.firstOrNull { it.isSelected }
        } else {
            null
        }
        group?.let {
            listener.setLoadingVisible(true)
            controller.saveGroupCameras(it, selectedCameras)
        }
    }

    override fun onGroupSelected(group: FilterCameraGroup) {
        showGroupSettings(group)
    }

    fun getGroupCount() = groups.size

    fun refreshGroups() {
        listener.showGroups(groups)
        refreshSelectionUi()
    }

    fun resetFilters() {
        controller.detachListener()
    }

    /**
     * Keeps at most one group selected: selecting B while A is selected clears A first, so
     * toggling position 1 in [A*, B] gives [A, B*], and toggling it again leaves nothing selected.
     */
    fun onGroupToggled(position: Int) {
        val group = groups[position]
        if (!group.isSelected) {
            groups.firstOrNull { it.isSelected }?.isSelected = false
        }

        group.isSelected = !group.isSelected
        listener.refresh()
        refreshSelectionUi()
    }

    fun onSaveClicked() {
        controller.onStart()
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

    /**
     * Controller callback that ends loading and hides the group list.
     */
    override fun onFilterCleared() {
        listener.setLoadingVisible(false)
        listener.hideGroups()
    }

    /**
     * A null bundle leaves the groups as they are. A missing list restores as empty and a missing
     * position as 0, and groups are swapped in before refreshGroups so the view redraws with them.
     */
    fun restoreState(savedState: Bundle?) {
        if (savedState != null) {
            val restoredGroups: List<FilterCameraGroup> =
                ( BundleCompat.getParcelableArrayList(savedState, FILTER_GROUPS_NEW_GROUP_GROUPS_KEY, FilterCameraGroup::class.java)
                    ?: ArrayList() )

            groups.replaceAll(restoredGroups)
            val position = savedState.getInt(FILTER_GROUPS_NEW_GROUP_GROUPS_SCROLL_POSITION_SAVE_KEY)
            listener.scrollToPosition(position)
            refreshGroups()
        }
    }

    /**
     * Records whether a group was selected at the last refreshSelectionUi, so the auto-scroll
     * fires only when a selection first appears.
     */
    private var hasSelectedGroup = false

    private fun refreshSelectionUi() {
        val canSelect = canSelectAll()
        listener.setHeaderAlpha(if (canSelect) ALPHA_ENABLED else ALPHA_DISABLED)
        val selectedIndex = groups.indexOfFirst { it.isSelected }

        listener.setFooterAlpha(if (selectedIndex != -1 && canSelectAll()) ALPHA_ENABLED else ALPHA_DISABLED)
        // With last visible index 7 and selection at 5, 7 - 5 = 2 ≤ 2, so scrollBy(2) is called.
        if (selectedIndex != -1 &&
            !hasSelectedGroup &&
            (listener.getLastVisibleItemIndex() - selectedIndex) <= SCROLL_BY_THRESHOLD) {
            listener.scrollBy(SCROLL_BY_POSITION)
        }
        listener.setGroupsVisible(selectedIndex != -1)
        hasSelectedGroup = selectedIndex != -1
    }

    /**
     * Stores settings that list each camera id of the group with all-cameras off, then records the
     * group id as selected for the current customer.
     */
    private fun showGroupSettings(group: FilterCameraGroup) {
        val settings = FilterCameraSettings(
            allCamerasSelected = false,
            selectedCameras = group.cameras.map { FilterCameraMember(cameraId = it) }.toMutableList(),
            selectedGroup = group
        )
        settingsEditor.saveSettings(settings)
        CameraSettingsManagerHolder.settingsManager
            .setSelectedGroup(alarmApplication.customerId, group.id)
    }

    fun saveState(outState: Bundle) {
        // Saves a new ArrayList of the groups plus the first visible index, which restoreState
        // reads back.
        outState.putParcelableArrayList(FILTER_GROUPS_NEW_GROUP_GROUPS_KEY, ArrayList(groups))
        outState.putInt(FILTER_GROUPS_NEW_GROUP_GROUPS_SCROLL_POSITION_SAVE_KEY, listener.getFirstVisibleItemIndex())
    }

    fun showSelectAllHint() {
        if (canSelectAll()) {
            listener.showEmptyState()
        }
    }

    fun onClosed() {
        controller.onStop()
    }

    companion object {
        private const val FILTER_GROUPS_NEW_GROUP_GROUPS_KEY = "FILTER_GROUPS_NEW_GROUP_GROUPS"

        private const val FILTER_GROUPS_NEW_GROUP_GROUPS_SCROLL_POSITION_SAVE_KEY = "FILTER_GROUPS_NEW_GROUP_GROUPS_SCROLL_POSITION_SAVE_KEY"

        private const val ALPHA_ENABLED = 1f

        private const val ALPHA_DISABLED = 0.4f

        private const val SCROLL_BY_POSITION = 2

        private const val SCROLL_BY_THRESHOLD = 2
    }
}
