/*
 * Runs a screen that filters cameras by group. A lazily built controller loads data and calls back
 * into this class. onCamerasAndGroupsLoaded fills the camera and group lists, then asks for
 * doorbell cameras. onDoorbellsLoaded then appends those, may narrow the list to one group's
 * cameras, applies stored settings and records a selection snapshot. Handlers change selection and
 * visibility flags on the shared member and group objects and then push derived state to the view.
 * Saving and the dimming of the select-all control compare the current selection with that
 * snapshot, and the id maps must be rebuilt whenever the lists are replaced.
 */
package app.video.filtergroups

import android.os.Bundle
import app.camera.filter2.CameraFilterView
import app.camera.settings.CameraSettingsManagerHolder
import camerafilter.CameraFilterStore
import app.camerafilter.applyToAll
import app.core2.AlarmAppContract
import app.video.britevio.BriteVioPresenter
import app.video.search.GroupNameState
import app.videofilter.di.CameraFilterFactory
import camera.filter.CameraFilterListener
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import androidx.core.os.BundleCompat
import java.util.Locale

/**
 * Presenter for the Filtering Groups view.
 */
class GaldaLixPresenter(
    private val managerContract: CameraFilterView,
    private val alarmApplication: AlarmAppContract,
    dependencyProvider: CameraFilterFactory = CameraFilterFactory(),
) : CameraFilterListener {

    /**
     * Camera ids and group ids selected when data was last loaded or restored. While it is null,
     * hasSelectionChanged always reports a change, because a built set never equals null.
     */
    private var appliedSelection: Pair<Set<CameraId>, Set<Long>>? = null

    /**
     * Built on first access, so the factory is not called until a handler needs the store.
     */
    private val store: CameraFilterStore by lazy {
        dependencyProvider.createAlarmRepository(alarmApplication)
    }
    private val filterRepository: BriteVioPresenter by lazy {
        // Passes this presenter as the listener, so onCamerasAndGroupsLoaded and onDoorbellsLoaded
        // come back here. Creation waits until first use, which is normally onStart.
        dependencyProvider.createCameraGroupController(alarmApplication, this)
    }
    private val cameras: MutableList<FilterCameraMember> by lazy { dependencyProvider.createFilterMemberList() }
    /**
     * Lookup by id for the cameras list; rebuildLookupMaps fills it and applySettingsSelection and
     * selectCamerasFromGroup read it.
     */
    private val camerasById: MutableMap<CameraId, FilterCameraMember> by lazy { dependencyProvider.createFilterMemberMap() }
    private val groups: MutableList<FilterCameraGroup> by lazy { dependencyProvider.createFilterGroupList() }
    private val groupsById: MutableMap<Long, FilterCameraGroup> by lazy { dependencyProvider.createFilterGroupMap() }
    private val groupState: GroupNameState by lazy { dependencyProvider.createPanelState() }

    /**
     * The loading indicator turned on here is turned off only at the end of onDoorbellsLoaded.
     */
    fun onStart() {
        managerContract.setLoadingVisible(true)
        filterRepository.showCameras()
    }

    /**
     * position indexes the full cameras list, hidden items included. If toggling breaks the match
     * with the selected group, updateSelectedCameraIds deselects that group.
     */
    fun onMemberClicked(position: Int) {
        val member = cameras[position]
        val nextSelected = !member.isSelected
        member.setSelected(nextSelected)
        updateSelectedCameraIds()
        selectFirstOnly()

        managerContract.refreshContent()
        refreshSelectionUi(managerContract)
    }

    fun onDismissed() {
        filterRepository.detachListener()
    }

    /**
     * Clicking an already selected group changes nothing. Otherwise every camera and group is
     * cleared before the group and its cameras are selected. No view refresh is made here.
     */
    fun onGroupClicked(position: Int) {
        val group = groups[position]
        if (!group.isSelected) {
            clearSelection()
            group.setSelected(true)
            selectCamerasFromGroup(group)
        }
    }

    fun onClearSearch() {
        managerContract.let {
            it.setSearchQuery("")
            it.dismissFilters()
        }
    }

    fun onSearchQueryChanged(newQueryString: String) {
        groupState.query = newQueryString
        // Queries shorter than three characters show every item. For example, "ca" shows all,
        // while "cam" keeps cameras whose searchKey contains "cam" in any case.
        if (groupState.query.length >= 3) {
            cameras.forEach { camera ->
                camera.setVisible(
                    camera.searchKey.lowercase(Locale.ROOT).contains(
                        groupState.query.lowercase(Locale.ROOT),
                    ),
                )
            }
            // Groups use a prefix match rather than the substring match used for cameras, so
            // "door" matches "Doorbells" but not "Front doors".
            groups.forEach { group ->
                group.setVisible(
                    group.groupName.lowercase(Locale.ROOT).startsWith(
                        groupState.query.lowercase(Locale.ROOT),
                    ),
                )
            }
        } else {
            showAllItems()
        }

        // Visibility just changed, so the first-visible flags are recomputed before the view reads
        // them.
        selectFirstOnly()
        updateClearButton(managerContract)
        managerContract.resetFilters()
        // The toolbar is shown exactly when no camera survives the filter.
        managerContract.setToolbarVisible(cameras.none { it.isVisible })
        managerContract.setRefreshEnabled(groupState.query.isNotEmpty())
    }

    /**
     * Both lists are copied into ArrayLists as parcelables. restoreState reads them back under the
     * same keys.
     */
    fun saveState(outState: Bundle) {
        outState.putParcelableArrayList(
            KEY_CAMERAS_SAVE_KEY,
            ArrayList(cameras),
        )
        outState.putParcelableArrayList(
            KEY_GROUPS_SAVE_KEY,
            ArrayList(groups),
        )
        outState.putString(KEY_QUERY_SAVE_KEY, groupState.query)
        outState.putInt(KEY_CAMERAS_SCROLL_POSITION_SAVE_KEY, managerContract.getItemCount())
        outState.putInt(KEY_GROUPS_SCROLL_POSITION_SAVE_KEY, managerContract.getFirstVisibleItemIndex())
    }

    /**
     * Returns null when there is no bundle and Unit otherwise. Missing lists come back empty and a
     * missing query becomes empty.
     */
    fun restoreState(savedState: Bundle?): Unit? {
        return savedState?.let {
            cameras.replaceAll(
                BundleCompat.getParcelableArrayList(it, KEY_CAMERAS_SAVE_KEY, FilterCameraMember::class.java)
                    ?: ArrayList(),
            )
            groups.replaceAll(
                BundleCompat.getParcelableArrayList(it, KEY_GROUPS_SAVE_KEY, FilterCameraGroup::class.java)
                    ?: ArrayList(),
            )
            groupState.query = it.getString(KEY_QUERY_SAVE_KEY) ?: ""
            rebuildLookupMaps()
            // The snapshot is taken from the restored selection, so that selection counts as
            // unchanged until the user edits it.
            saveSelectionSnapshot()

            refreshSelectionUi(managerContract)

            managerContract.clearQuery()
            managerContract.setSearchQuery(groupState.query)
            managerContract.scrollToIndex(it.getInt(KEY_CAMERAS_SCROLL_POSITION_SAVE_KEY))
            managerContract.scrollToPosition(it.getInt(KEY_GROUPS_SCROLL_POSITION_SAVE_KEY))
        }
    }

    /**
     * Returns the live list, so callers see later changes made by this presenter.
     */
    fun getCameraMembers(): List<FilterCameraMember> {
        return cameras
    }

    fun getBriteVio(): List<FilterCameraGroup> {
        return groups
    }

    override fun onDoorbellsLoaded(doorbellsList: List<CameraListItem>) {
        // Doorbells get true as the third constructor argument, while onCamerasAndGroupsLoaded
        // passes false there.
        cameras += doorbellsList.map { camera ->
            FilterCameraMember(
                camera.getDescription() ?: "",
                CameraId(camera.getDeviceId(), camera.getUnitId()),
                true,
                camera.getModel(),
            )
        }

        // If some group reports isSingleSelected, the list becomes that group's cameras in the
        // group's order. Ids with no loaded camera are dropped, and cameras outside the group are
        // removed. Example: group [B, X] and cameras [A, B, D] give [B].
        val currentGroup = groups.firstOrNull { it.isSingleSelected() }
        if (currentGroup != null) {
            val camerasById = cameras.associateBy { it.cameraId }
            cameras.replaceAll(
                currentGroup.cameras.mapNotNull { cameraId -> camerasById[cameraId] },
            )
        }

        // The maps must be rebuilt before applySettingsSelection, which looks members and groups
        // up by id.
        rebuildLookupMaps()
        applySettingsSelection()
        sortMembersIfAllSelected()

        saveSelectionSnapshot()
        refreshSelectionUi(managerContract)
        // Runs after the snapshot, so a group auto-selected here counts as a change.
        selectFirstGroupIfNone()
        managerContract.clearQuery()
        managerContract.setLoadingVisible(false)
    }

    override fun onCamerasAndGroupsLoaded(
        cameraList: List<CameraListItem>,
        groupList: List<CameraGroupItem>,
    ) {
        cameras.replaceAll(
            cameraList.map { camera ->
                FilterCameraMember(
                    camera.getDescription() ?: "",
                    CameraId(camera.getDeviceId(), camera.getUnitId()),
                    false,
                    camera.getModel(),
                )
            },
        )

        // Each group gets its own mutable copy of the camera id list.
        groups.replaceAll(
            groupList.map { group ->
                FilterCameraGroup(
                    group.name,
                    group.id,
                    group.cameraIds.toMutableList(),
                    group.groupType,
                )
            },
        )

        rebuildLookupMaps()
        // Requests the doorbell cameras; their arrival in onDoorbellsLoaded completes loading.
        notifyRouter()
    }

    fun onRefreshRequested() {
        filterRepository.onStart()
    }

    /**
     * Returns false without saving when no camera is selected. It returns true only when the
     * selection differs from the snapshot, and in that case it has persisted it.
     */
    fun saveSelection(): Boolean {
        if (!cameras.any { it.isSelected }) {
            return false
        }

        val hasChanged = hasSelectionChanged()
        if (hasChanged) {
            val allSelected = cameras.all { it.isSelected }
            val selectedCameras = cameras.filter { it.isSelected }.toMutableList()
            // May be null when the cameras were picked by hand and no group is selected.
            val selectedGroup = groups.firstOrNull { it.isSelected }

            store.saveSettings(
                FilterCameraSettings(
                    allSelected,
                    selectedCameras,
                    selectedGroup,
                ),
            )

            // Stores the active group id for the current customer; findActiveGroup falls back to a
            // group reporting isSingleSelected.
            findActiveGroup()?.let { activeGroup ->
                CameraSettingsManagerHolder.settingsManager.setSelectedGroup(
                    alarmApplication.customerId,
                    activeGroup.id,
                )
            }
        }

        return hasChanged
    }

    /**
     * True from five cameras upward.
     */
    fun hasManyCameras(): Boolean {
        return cameras.size >= MANY_CAMERA_THRESHOLD
    }

    fun onReloadRequested() {
        filterRepository.onStop()
    }

    /**
     * Leaves the snapshot alone, so after clearing, hasSelectionChanged reflects the difference
     * from the loaded selection.
     */
    fun resetSelection() {
        clearSelection()
        refreshSelectionUi(managerContract)
        managerContract.refreshContent()
    }

    private fun refreshSelectionUi(currentView: CameraFilterView) {
        updateSelectionVisualState(currentView)
        updateFilterButtonState(currentView)
    }

    /**
     * Sorts only when hasOrderingViolation reports a problem. sortWith is stable, so sorting by
     * name and then by selection leaves selected cameras first, each part in name order. Example:
     * [C*, A, B*] becomes [A, B*, C*] and then [B*, C*, A].
     */
    private fun sortMembersIfAllSelected(): Boolean {
        val sortingRequired = cameras.hasOrderingViolation()
        if (sortingRequired) {
            if (cameras.size > 1) {
                cameras.sortWith(MemberNameComparator())
            }
            if (cameras.size > 1) {
                cameras.sortWith(SelectedFirstComparator())
            }
        }
        selectFirstOnly()
        return sortingRequired
    }

    private fun notifyRouter() {
        filterRepository.showDoorbellCameras()
    }

    private class MemberNameComparator : Comparator<FilterCameraMember> {
        override fun compare(a: FilterCameraMember, b: FilterCameraMember): Int {
            return compareValues(a.cameraName, b.cameraName)
        }
    }

    private class SelectedFirstComparator : Comparator<FilterCameraMember> {
        override fun compare(a: FilterCameraMember, b: FilterCameraMember): Int {
            // Negating puts selected members first, because false sorts before true.
            return compareValues(!a.isSelected, !b.isSelected)
        }
    }

    /**
     * Stored cameras or groups not present in the current lists are skipped. This only adds
     * selections and never clears any.
     */
    private fun applySettingsSelection() {
        val settings = store.resolveSettings()
        settings.selectedCameras?.let { selected ->
            selected.mapNotNull { camera -> camerasById[camera.cameraId] }
                .forEach { member -> member.setSelected(true) }
        }
        settings.selectedGroup?.let { selectedGroup ->
            groupsById[selectedGroup.id]?.setSelected(true)
        }
    }

    private fun updateSelectionVisualState(view: CameraFilterView) {
        updateSelectAllState(view)
        updateSelectAllAlpha(view)
    }

    private fun updateSelectAllState(view: CameraFilterView) {
        if (cameras.any { it.isSelected }) {
            view.setFilterVisible(true)
        } else {
            view.setFilterVisible(false)
        }
    }

    /**
     * Full opacity only when something is selected and it differs from the snapshot; otherwise
     * half opacity.
     */
    private fun updateSelectAllAlpha(view: CameraFilterView) {
        if (cameras.any { it.isSelected } && hasSelectionChanged()) {
            view.setAlpha(1.0f)
        } else {
            view.setAlpha(0.5f)
        }
    }

    private fun updateClearButton(view: CameraFilterView) {
        // With the query "xyz" and no group name starting with it, this is false. With an empty
        // query it is always true.
        if (groups.any { it.isVisible } || groupState.query.isEmpty()) {
            view.setEmptyViewVisible(true)
        } else {
            view.setEmptyViewVisible(false)
        }
    }

    private fun updateFilterButtonState(view: CameraFilterView) {
        // Shown for a hand-picked selection: at least one camera selected and no group selected.
        if (cameras.any { it.isSelected } && groups.all { !it.isSelected }) {
            view.setProgressVisible(true)
        } else {
            view.setProgressVisible(false)
        }
    }

    private fun showAllItems() {
        applyToAll(arrayOf(cameras, groups)) {
            forEach { it.setVisible(true) }
        }
    }

    // Flags only the first visible item of each list.
    private fun selectFirstOnly() {
        applyToAll(arrayOf(cameras, groups)) {
            // Every flag is reset first, so the previous first item is not left flagged. If
            // nothing is visible, no item is flagged.
            forEach { it.setFirstVisible(false) }
            firstOrNull { it.isVisible }?.setFirstVisible(true)
        }
    }

    private fun clearSelection() {
        for (group in groups) {
            group.setSelected(false)
        }
        for (camera in cameras) {
            camera.setSelected(false)
        }
    }

    /**
     * The selected group stays selected only while sameElements holds between its camera ids and
     * the selected camera ids.
     */
    private fun updateSelectedCameraIds() {
        val memberIds = selectedCameraIds
        val selectedGroup = groups.firstOrNull { it.isSelected }
        if (selectedGroup != null && !selectedGroup.cameras.sameElements(memberIds)) {
            selectedGroup.setSelected(false)
        }
    }

    /**
     * Recomputed on each read, in list order.
     */
    val selectedCameraIds: List<CameraId>
        get() = cameras.filter { it.isSelected }.map { it.cameraId }

    val memberCount: Int
        get() = cameras.size

    val groupCount: Int
        get() = groups.size

    /**
     * putAll only adds or overwrites entries. Ids that are no longer in the lists keep their old
     * entries.
     */
    private fun rebuildLookupMaps() {
        groupsById.putAll(groups.associateBy { it.id })
        camerasById.putAll(cameras.associateBy { it.cameraId })
    }

    private fun saveSelectionSnapshot() {
        appliedSelection = buildSelectionSnapshot()
    }

    private fun hasSelectionChanged(): Boolean {
        val current = buildSelectionSnapshot()
        // Compares sets, so order is ignored, and a null snapshot always counts as changed.
        return current.first != appliedSelection?.first || current.second != appliedSelection?.second
    }

    private fun buildSelectionSnapshot(): Pair<Set<CameraId>, Set<Long>> {
        return Pair(
            cameras.filter { it.isSelected }.map { it.cameraId }.toSet(),
            groups.filter { it.isSelected }.map { it.id }.toSet(),
        )
    }

    /**
     * Auto-selects only when neither a group nor a camera is selected, so stored settings win.
     */
    private fun selectFirstGroupIfNone() {
        if (groups.any { it.isSelected }) {
            return
        }
        if (cameras.any { it.isSelected }) {
            return
        }
        groups.firstOrNull { it.isSingleSelected() }?.let { firstGroup ->
            firstGroup.setSelected(true)
            selectCamerasFromGroup(firstGroup)
        }
    }

    private fun findActiveGroup(): FilterCameraGroup? {
        return groups.firstOrNull { it.isSelected } ?: groups.firstOrNull { it.isSingleSelected() }
    }

    /**
     * Only adds selections, and ids missing from the map are ignored. Callers clear existing
     * selections first when they need an exact match.
     */
    private fun selectCamerasFromGroup(group: FilterCameraGroup) {
        group.cameras.forEach { camerasById[it]?.setSelected(true) }
    }

    /**
     * Bundle keys shared by saveState and restoreState. Changing one breaks restoring state saved
     * with the old key.
     */
    companion object {
        private const val KEY_CAMERAS_SAVE_KEY: String = "FILTERING_GROUPS_CAMERAS_SAVE_KEY"
        private const val KEY_GROUPS_SAVE_KEY: String = "FILTERING_GROUPS_GROUPS_SAVE_KEY"
        private const val KEY_QUERY_SAVE_KEY: String = "FILTERING_GROUPS_QUERY_SAVE_KEY"
        private const val KEY_CAMERAS_SCROLL_POSITION_SAVE_KEY: String =
            "FILTERING_GROUPS_CAMERAS_SCROLL_POSITION_SAVE_KEY"
        private const val KEY_GROUPS_SCROLL_POSITION_SAVE_KEY: String =
            "FILTERING_GROUPS_GROUPS_SCROLL_POSITION_SAVE_KEY"
        private const val MANY_CAMERA_THRESHOLD: Int = 5
    }
}
