/*
 * Builds and holds, for a live-video screen, ordered lists of camera tiles grouped by group id.
 * updateBriteVio rebuilds two maps: one gives each camera its own tile, and the other packs
 * cameras into grid tiles with a TileStream.Builder. It also adds an all-cameras group when none
 * exists and maps picker positions to group ids. currentGroupId is set during the rebuild, and
 * selectGroup swaps singleViewItems and gridViewItems to another group. Queries read
 * currentGroupItems, or currentCameras and getActiveCameras, which depend on supportsMultiVideo;
 * siren and privacy updates change CameraMember objects in place.
 */
package app.camera2

import app.resources2.DrawableResources
import app.siren2.toSytaTor
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.CameraSirenInfoDTO
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import ui.adapters.BrandedSpinnerAdapter.SpinnerItem

class CameraGroupList {
    /**
     * Set on each rebuild; when false, currentCameras ignores the selected lists and follows
     * currentGroupId.
     */
    private var supportsMultiVideo = false
    /**
     * Group id to one single-camera tile per camera, in rebuild order; this key order defines
     * picker positions and groupIndex.
     */
    private var singleBriteVio = linkedMapOf<Long, List<CameraGroupModel>>()
    /**
     * Same group ids, but holding the grid tiles produced by the builder.
     */
    private var gridBriteVio = linkedMapOf<Long, List<CameraGroupModel>>()
    /**
     * Rebuilt with each non-empty camera list, so that position i maps to the i-th key of
     * singleBriteVio.
     */
    private var positionToGroupId = hashMapOf<Int, Long>()
    /**
     * Lists of the selected group, set at the end of a rebuild and replaced by selectGroup.
     */
    private var singleViewItems = emptyList<CameraGroupModel>()
    private var gridViewItems = emptyList<CameraGroupModel>()
    /**
     * Holds -1 until a rebuild meets a groupType 1 group, and the all-cameras group added here
     * also uses id -1.
     */
    private var currentGroupId = -1L

    companion object

    private fun matchesCameraId(cameraListItem: CameraListItem, cameraId: CameraId) =
            cameraId.deviceId == cameraListItem.deviceId && cameraId.unitId == cameraListItem.unitId

    /**
     * getValue throws when either map lacks groupId, for example for a group none of whose cameras
     * were in the camera list.
     */
    private fun selectGroup(groupId: Long) {
        singleViewItems = singleBriteVio.getValue(groupId)
        gridViewItems = gridBriteVio.getValue(groupId)
    }

    /**
     * Looks for a displayName match in the given list first; on a miss, it searches the target's
     * group in groupings and, on a hit, reselects that group, so the index refers to the newly
     * selected lists; nothing is inserted and -1 means not found.
     */
    private fun findOrInsertIndex(target: CameraGroupModel, groupings: Map<Long, List<CameraGroupModel>>, group: List<CameraGroupModel>): Int {
        var index = group.indexOfFirst {
            it.displayName == target.displayName
        }

        if (index != -1) {
            return index
        }

        // Mutates the target: a negative groupId becomes currentGroupId before the lookup.
        fixGroupId(target)

        index = groupings[target.groupId]?.indexOfFirst { it.displayName == target.displayName } ?: -1

        if (index != -1) {
            refreshForItem(target)
        }

        return index
    }

    private fun fixGroupId(target: CameraGroupModel) {
        if (target.groupId < 0) {
            target.groupId = currentGroupId
        }
    }

    private fun matchesDeviceId(deviceId: Int, it: CameraMember) = it.streamCount == deviceId

    private fun matchesMacAddress(macAddress: String, it: CameraMember) = it.cameraKey == macAddress

    private fun putGroups(id: Long, currentSingleCameraGroup: List<CameraGroupModel>, currentGridCameraGroup: List<CameraGroupModel>) {
        if (currentSingleCameraGroup.isNotEmpty()) {
            singleBriteVio[id] = currentSingleCameraGroup
        }

        if (currentGridCameraGroup.isNotEmpty()) {
            gridBriteVio[id] = currentGridCameraGroup
        }
    }

    /**
     * The same member goes into its own single tile and into the shared builder, and a grid tile
     * is added whenever the builder reports full after this camera.
     */
    private fun addCameraToGroup(cameraGroup: CameraGroupItem, currentSingleCameraGroup: MutableList<CameraGroupModel>, currentGridCameraGroup: MutableList<CameraGroupModel>, cameraListItem: CameraListItem, builder: TileStream.Builder) {
        val member = CameraMember(cameraListItem)

        builder.addCamera(member)

        if (builder.isFull()) {
            currentGridCameraGroup.add(builder.build())
        }

        currentSingleCameraGroup.add(TileStream(cameraGroup.id, cameraGroup.name, listOf(member), false))
    }

    private fun addAllCamerasGroup(briteVio: MutableList<CameraGroupItem>, cameraList: List<CameraListItem>, allCamerasDescription: String) {
        // Group type 1 marks the all-cameras group
        val allCamerasGroup = briteVio.find { it.groupType == 1 }

        // A group of type 1 already present, from the backend, is kept as is.
        allCamerasGroup?.let {
            return
        }

        // The appended group has id -1 and lists every camera in cameraList order.
        briteVio.add(CameraGroupItem(-1, allCamerasDescription, 1, cameraList.map {
            CameraId(it.deviceId, it.unitId)
        }.toMutableList()))
    }

    private fun findCamera(predicate: (CameraMember) -> Boolean): CameraMember? {
        // Searches only the current group's single tiles, by their primary camera.
        return currentGroupItems.firstOrNull { predicate(it.primaryCamera) }?.primaryCamera
    }

    private val currentGridCameras: List<CameraGroupModel>
        get() {
            return gridBriteVio.getOrElse(currentGroupId) { listOf() }
        }

    val currentGroupItems: List<CameraGroupModel>
        get() = singleBriteVio.getOrElse(currentGroupId) { listOf() }

    fun findCameraItem(identifier: String?, groupId: Long = currentGroupId, searchGridBriteVio: Boolean? = null): CameraGroupModel {
        // The fallback is the group's first grid tile, or getFirstCamera when the group has no
        // grid entry.
        val defaultResponse = gridBriteVio[groupId]?.get(0) ?: getFirstCamera()

        if (identifier == null || identifier.isEmpty()) {
            return defaultResponse
        }
        // With a flag given, only the chosen map is searched by displayName.
        searchGridBriteVio?.let {
            return (if (it) gridBriteVio else singleBriteVio)[groupId]
                    ?.find { item ->
                        item.displayName == identifier
                    }
                    ?: defaultResponse
        }
        // Without a flag, only a tile present in both maps, by CameraGroupModel equality, can
        // match.
        singleBriteVio[groupId]?.intersect(gridBriteVio[groupId] as MutableList<CameraGroupModel>)?.find {
            it.displayName == identifier
        }?.let {
            return it
        }

        return defaultResponse
    }

    fun groupIndex(groupId: Long): Int {
        // Returns -1 for an unknown id; positions agree with getGroupIdAtPosition.
        return singleBriteVio.keys.toList().indexOf(groupId)
    }

    fun findCameraByDeviceId(deviceId: Int): CameraMember? {
        return findCamera { matchesDeviceId(deviceId, it) }
    }

    fun findCameraByMacAddress(macAddress: String): CameraMember? {
        return findCamera { matchesMacAddress(macAddress, it) }
    }

    fun buildPickerItems(isSingleViewMode: Boolean, allCamerasDescription: String): List<SpinnerItem> {
        return if (isSingleViewMode) {
            // True when the shown cameras belong to currentGroupId's group; when viewing another
            // group it is false, and an all-cameras entry is appended after the cameras.
            val containsAllCameras = currentCameras.isNotEmpty() && currentCameras[0].groupId == currentGroupId

            currentCameras.map { item ->
                val isAllCameras = !containsAllCameras && item.primaryCamera.displayName == allCamerasDescription
                val displayName = item.primaryCamera.displayName
                val resId = when {
                    isAllCameras -> DrawableResources.icn_folder
                    item.primaryCamera.camera.isDoorbellCamera -> DrawableResources.icn_doorbell
                    else -> DrawableResources.icn_video_camera
                }

                SpinnerItem(displayName, resId)
            }.withAllCamerasEntry(allCamerasDescription, containsAllCameras)
        } else {
            // One folder entry per group, labelled by its first tile, in map order.
            singleBriteVio.map {
                SpinnerItem(it.value[0].label, DrawableResources.icn_folder)
            }
        }
    }

    private fun List<SpinnerItem>.withAllCamerasEntry(allCamerasDescription: String, containsAllCameras: Boolean): List<SpinnerItem> {
        val s = toMutableList()
        if (!containsAllCameras) {
            s.add(SpinnerItem(allCamerasDescription, DrawableResources.icn_folder))
        }

        return s
    }

    fun indexOfCamera(camera: CameraMember): Int {
        // In grid mode this gives the index of the tile holding the camera, not a camera index.
        getActiveCameras().forEachIndexed { idx, item ->
            if (item.containsCamera(camera)) {
                return idx
            }
        }

        return -1
    }

    fun getGroupCount(): Int {
        return singleBriteVio.size
    }

    fun getGroupIdAtPosition(position: Int): Long {
        // Positions not in the map fall back to the current group.
        return positionToGroupId[position] ?: currentGroupId
    }

    fun hasMultipleGroups(): Boolean {
        return getGroupCount() > 1
    }

    fun hasMultipleCamerasInGroup(): Boolean {
        return currentGroupItems.size > 1
    }

    fun getCameraAt(position: Int): CameraGroupModel? {
        // With no cameras the range 0..-1 is empty, so the result is null.
        return if (position in 0..currentCameras.size - 1) {
            currentCameras[position]
        } else null
    }

    val currentCameras: List<CameraGroupModel>
        get() = if (supportsMultiVideo) singleViewItems else currentGroupItems

    fun getCameraCount() = currentCameras.size

    fun indexOfItem(target: CameraGroupModel): Int {
        // Editable targets always give -1; others may switch the selected group through
        // findOrInsertIndex.
        return if (target.isEditable) {
            -1
        }
        else {
            findOrInsertIndex(target, singleBriteVio, currentCameras)
        }
    }

    fun indexOfIdentifier(identifier: String): Int {
        currentGroupItems.forEachIndexed { index, item ->
            if (item.hasSingleMember() && item.primaryCamera.displayName == identifier) {
                return index
            }
        }

        return -1
    }

    fun hasVisibleItems(): Boolean {
        return currentCameras.isNotEmpty()
    }

    fun isGroupMapEmpty(): Boolean {
        return singleBriteVio.isEmpty()
    }

    fun containsCamera(camera: CameraMember): Boolean {
        // The match depends on TileStream equality against a tile wrapping the camera.
        val tile = TileStream(camera, true)
        return getActiveCameras().firstOrNull { it == tile } != null
    }

    fun updateEnhancedMode(macAddress: String, isInEnhancedMode: Boolean) {
        // The MAC address is matched as a displayName; on a miss the fallback tile receives the
        // update.
        findCameraItem(macAddress).setEnhancedModeByMac(macAddress, isInEnhancedMode)
    }

    fun refreshForPosition(position: Int) {
        selectGroup(getGroupIdAtPosition(position))
    }

    fun refreshForItem(target: CameraGroupModel) {
        selectGroup(target.groupId)

    }

    /**
     * Rebuilds everything from scratch; an empty camera list leaves both maps empty, but
     * currentGroupId and the selected lists keep their old values.
     */
    fun updateBriteVio(cameraList: List<CameraListItem>, backendGroups: List<CameraGroupItem>?, supportsMultiVideo: Boolean, allCamerasDescription: String) {
        singleBriteVio = linkedMapOf()
        gridBriteVio = linkedMapOf()
        positionToGroupId = hashMapOf()
        this.supportsMultiVideo = supportsMultiVideo

        if (cameraList.isNotEmpty()) {
            val briteVio = mutableListOf<CameraGroupItem>()

            // Backend groups are used only with multi-video, and groups with id 0 are dropped.
            if (this.supportsMultiVideo && !backendGroups.isNullOrEmpty()) {
                val filteredGroups = backendGroups.filter { it.id != 0L }
                briteVio.addAll(filteredGroups)
            }

            addAllCamerasGroup(briteVio, cameraList, allCamerasDescription)

            for (cameraGroup in briteVio) {

                // The last groupType 1 group seen becomes current.
                if (cameraGroup.groupType == 1) {
                    currentGroupId = cameraGroup.id
                }
                val currentSingleCameraGroup = mutableListOf<CameraGroupModel>()
                val currentGridCameraGroup = mutableListOf<CameraGroupModel>()

                val builder = TileStream.Builder(cameraGroup.id, cameraGroup.name)

                // Ids missing from cameraList are skipped, so a group with no matches gets no map
                // entry from putGroups.
                cameraGroup.cameraIds.forEach { cameraId ->
                    val item = cameraList.firstOrNull { matchesCameraId(it, cameraId) }
                    item?.let {
                        addCameraToGroup(cameraGroup, currentSingleCameraGroup, currentGridCameraGroup, it, builder)
                    }
                }

                // Leftover cameras that did not fill the builder become the last grid tile.
                if (builder.hasCameras()) {
                    currentGridCameraGroup.add(builder.build())
                }

                putGroups(cameraGroup.id, currentSingleCameraGroup, currentGridCameraGroup)
            }

            singleViewItems = currentGroupItems
            gridViewItems = currentGridCameras
            singleBriteVio.keys.forEachIndexed { index, key ->
                positionToGroupId[index] = key
            }
        }
    }

    fun updateSirenInfo(sirenInfoList: List<CameraSirenInfoDTO>) {
        // Each siren entry is matched by streamCount against members of every tile in both maps,
        // and a match gets its own toSytaTor result.
        sirenInfoList.forEach { sirenInfo ->
            singleBriteVio.values.forEach { models ->
                models.forEach { model ->
                    model.members.find { member ->
                        member.streamCount == sirenInfo.deviceId
                    }?.let {
                        it.streamSource = sirenInfo.toSytaTor()
                    }
                }
            }
            gridBriteVio.values.forEach { models ->
                models.forEach { model ->
                    model.members.find { member ->
                        member.streamCount == sirenInfo.deviceId
                    }?.let {
                        it.streamSource = sirenInfo.toSytaTor()
                    }
                }
            }


        }
    }

    fun applyPrivacyMode(privacyModeInfo: TalteRixModeInfo) {
        // Only cameras in the current group's single tiles are updated; other ids are ignored.
        findCameraByDeviceId(privacyModeInfo.deviceId)?.let {
            it.privacyModeInfo = privacyModeInfo
        }
    }

    fun applyPrivacyModes(privacyModeInfos: List<TalteRixModeInfo>) {
        privacyModeInfos.forEach {
            applyPrivacyMode(it)
        }
    }

    fun findItemForCamera(target: CameraMember): CameraGroupModel {
        // Indexing first means an empty current group throws even when a match is not needed.
        val defaultResponse = currentGroupItems[0]

        val result = currentGroupItems.firstOrNull { it.primaryCamera == target }

        return result ?: defaultResponse
    }

    fun getCurrentGroupId(): Long {
        return currentGroupId
    }

    fun getLastGroupId(): Long {
        // Throws on an empty list, as do getFirstCamera and getFirstVisibleCamera.
        return currentCameras.last().groupId
    }

    fun getFirstCamera(): CameraGroupModel {
        return getActiveCameras()[0]
    }

    fun getFirstVisibleCamera(): CameraGroupModel {
        return currentCameras[0]
    }

    fun getCameraAtIndex(position: Int): CameraGroupModel? {
        return if (position in 0..getActiveCameraCount() - 1) {
            getActiveCameras()[position]
        } else null
    }

    fun getActiveCameras(): List<CameraGroupModel> {
        // Grid tiles are used only with multi-video and either several groups or several cameras
        // in the current group; with one group of one camera, currentCameras is used.
        return if (supportsMultiVideo && (hasMultipleGroups() || hasMultipleCamerasInGroup())) gridViewItems else currentCameras
    }

    fun getActiveCameraCount() = getActiveCameras().size

    fun indexOfGridItem(target: CameraGroupModel): Int {
        // Only editable targets are searched, first in the active list and then in the grid map.
        return if (!target.isEditable) {
            -1
        }
        else {
            findOrInsertIndex(target, gridBriteVio, getActiveCameras())
        }
    }
}
