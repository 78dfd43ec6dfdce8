/*
 * Builds two parallel maps from a flat camera list and optional group definitions, both keyed by
 * group id: one holds a one-camera model per camera for the single view, and the other holds
 * bounded multi-camera models for the grid. updateCameraList must run first. It rebuilds both maps
 * and an index from spinner position to group id, then makes the all-cameras group the current
 * one. setSingleAndGridGroups and the position lookups later swap the current single and grid
 * lists, which the getters return only when permission is on. Siren info is afterwards written
 * into the members held by both maps.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model

import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.adapter.BrandedSpinnerAdapter
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response.CameraSirenInfoDTO
import app.siren2.toSytaTor
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

/** Creates and manages lists of CameraGroupModel objects for display in
 * the grid view, as well as for display in the single camera view. */

class CameraGroupModelManager {

    companion object

    /**
     * Set by updateCameraList; while false, the getters ignore the selected lists and return the
     * all-cameras single group.
     */
    private var hasMobileBriteVioPermission: Boolean = false

    /**
     * Each key maps to one single-member model per matched camera, in the group's camera order;
     * LinkedHashMap keeps insertion order, which positions and spinner items depend on.
     */
    private var singleCameraGroupings = LinkedHashMap<Long, List<CameraGroupModel>>()
    /**
     * Only group ids with at least one matched camera become keys here or in the single map.
     */
    private var gridCameraGroupings = LinkedHashMap<Long, List<CameraGroupModel>>()
    /**
     * Maps a spinner index to a group id; filled from the single map's key order at the end of
     * updateCameraList.
     */
    private var positionMap = HashMap<Int, Long>()

    /**
     * Current selections, replaced together by setGroups.
     */
    private var singleBriteVio: List<CameraGroupModel> = listOf()
    private var gridBriteVio: List<CameraGroupModel> = listOf()
    /**
     * Stays -1 when the synthetic all-cameras group is created; otherwise holds the id of the last
     * groupType 1 group seen.
     */
    var allCamerasGroupId: Long = -1L
        private set

    fun getSingleBriteVio() = if (hasMobileBriteVioPermission) singleBriteVio else allCamerasSingleGroup
    /**
     * With one group and one camera, the grid falls back to the single list; for example, with
     * permission on, one group and one camera, the grid shows one single-camera model.
     */
    fun getGridBriteVio() = if (hasMobileBriteVioPermission && (hasMultipleBriteVio || hasMultipleCameras)) gridBriteVio else getSingleBriteVio()
    /**
     * Counts only groups with matched cameras, the all-cameras group included.
     */
    val hasMultipleBriteVio get() = groupCount > 1
    val hasMultipleCameras get() = allCamerasSingleGroup.size > 1
    fun hasSingleBriteVio() = getSingleBriteVio().isNotEmpty()
    val groupCount get() = singleCameraGroupings.size

    val singleCount get() = getSingleBriteVio().size
    val gridCount get() = getGridBriteVio().size
    val allCamerasSingleGroup: List<CameraGroupModel>
        get() = singleCameraGroupings[allCamerasGroupId] ?: listOf()

    private val allCamerasGridGroup get() = gridCameraGroupings[allCamerasGroupId] ?: listOf()

    /**
     * Throws IndexOutOfBoundsException when the list is empty, for example after an empty camera
     * list.
     */
    val defaultGridCameraGroupModel get() = getGridBriteVio()[0]

    val defaultSingleCameraGroupModel get() = getSingleBriteVio()[0]

    fun isEmpty() = singleCameraGroupings.isEmpty()

    /**
     * first() throws NoSuchElementException when no camera is loaded.
     */
    fun getCurrentSingleGroupId() = getSingleBriteVio().first().groupId

    fun updateCameraList(
        cameraList: List<CameraListItem>,
        briteVio: List<CameraGroupItem>?,
        hasMobileBriteVioPermission: Boolean,
        allCamerasDescription: String,
    ) {
        // New maps ensure no group from an earlier call survives.
        singleCameraGroupings = LinkedHashMap()
        gridCameraGroupings = LinkedHashMap()
        positionMap = HashMap()
        this.hasMobileBriteVioPermission = hasMobileBriteVioPermission

        // Returns before any group is built, so isEmpty() reports true and every current list is
        // empty.
        if (cameraList.isEmpty()) {
            singleBriteVio = listOf()
            gridBriteVio = listOf()
            return
        }

        // groups with an ID of 0 are left out
        val groups: MutableList<CameraGroupItem> = mutableListOf()
        // Without permission, server groups are ignored and only the synthetic all-cameras group
        // is built.
        if (this.hasMobileBriteVioPermission && !briteVio.isNullOrEmpty()) {
            groups.addAll(briteVio.filter { it.id != 0L })
        }

        // Guarantees exactly one source for allCamerasGroupId when the server sends no groupType 1
        // group.
        createAllCamerasGroupIfNeeded(groups, cameraList, allCamerasDescription)

        for (group in groups) {
            if (group.groupType == 1) {
                allCamerasGroupId = group.id
            }

            val singleBriteVio: MutableList<CameraGroupModel> = mutableListOf()
            val gridCameraGroupings: MutableList<CameraGroupModel> = mutableListOf()
            val boundedCameraGroup: BoundedCameraGroupModel.BoundedCameraGroupBuilder =
                BoundedCameraGroupModel.BoundedCameraGroupBuilder(group.id, group.name)

            // Ids missing from cameraList are skipped; an id listed twice adds that camera twice.
            for (camera in group.cameraIds) {
                cameraList.firstOrNull { isCorrectCamera(it, camera) }?.let {
                    addCameraToGroupings(group, singleBriteVio, gridCameraGroupings, it, boundedCameraGroup)
                }
            }
            // Adds the builder's remaining members as a final grid model after the full batches
            // emitted in addCameraToGroupings.
            if (boundedCameraGroup.hasMembers()) {
                gridCameraGroupings.add(boundedCameraGroup.createGroup())
            }
            addCameraGroupIfNonEmpty(group.id, singleBriteVio, gridCameraGroupings)
        }
        // Makes the all-cameras group current; both lists are empty if it matched no camera.
        singleBriteVio = allCamerasSingleGroup
        gridBriteVio = allCamerasGridGroup

        // Position i maps to the i-th group id inserted into the single map.
        singleCameraGroupings.keys.forEachIndexed { index, groupId ->
            positionMap[index] = groupId
        }
    }

    fun getCameraSpinnerItems(
        isSingleCameraSpinner: Boolean,
        allCamerasDescription: String
    ): List<BrandedSpinnerAdapter.SpinnerItem> {
        return if (isSingleCameraSpinner) {
            // True only when the current single list belongs to the all-cameras group.
            val containsAllCameras =
                getSingleBriteVio().isNotEmpty() && getSingleBriteVio()[0].groupId == allCamerasGroupId

            val cameraSpinnerList = getSingleBriteVio().map { model ->
                val isAllCamerasItem =
                    !containsAllCameras && model.getSingleMember().name == allCamerasDescription
                val description: String = model.getSingleMember().name
                val icon: Int =
                    if (isAllCamerasItem) {
                        R.drawable.icn_folder
                    } else {
                        if (model.getSingleMember().camera.isDoorbellCamera) {
                            R.drawable.icn_doorbell
                        } else {
                            R.drawable.icn_video_camera
                        }
                    }
                BrandedSpinnerAdapter.SpinnerItem(description, icon)
            }

            // Outside the all-cameras group, an extra all-cameras entry is appended after the
            // cameras.
            return if (containsAllCameras) {
                cameraSpinnerList
            } else {
                getCameraSpinnerItemsWithAllCamerasAdded(cameraSpinnerList, allCamerasDescription)
            }
        } else {
            // One folder item per group, named from its first model; every stored list is
            // non-empty, so index 0 exists.
            singleCameraGroupings.map { camera ->
                val group = camera.value[0]
                BrandedSpinnerAdapter.SpinnerItem(group.groupName, R.drawable.icn_folder)
            }
        }
    }

    /**
     * A match needs both deviceId and unitId to be equal.
     */
    private fun isCorrectCamera(
        camera: CameraListItem,
        it: CameraId,
    ) = camera.deviceId == it.deviceId &&
        camera.unitId == it.unitId

    private fun createAllCamerasGroupIfNeeded(
        groups: MutableList<CameraGroupItem>,
        cameraList: List<CameraListItem>,
        allCamerasDescription: String,
    ) {
        // Adds id -1 with every camera in list order, so updateCameraList always has an
        // all-cameras group to build.
        if (groups.none { it.groupType == 1 }) {
            val cameras: MutableList<CameraId> = cameraList.map { CameraId(it.deviceId, it.unitId) }.toMutableList()
            groups.add(CameraGroupItem(-1L, allCamerasDescription, 1, cameras))
        }
    }

    private fun addCameraToGroupings(
        group: CameraGroupItem,
        singleCameraGroupings: MutableList<CameraGroupModel>,
        gridCameraGroupings: MutableList<CameraGroupModel>,
        camera: CameraListItem,
        boundedCameraGroup: BoundedCameraGroupModel.BoundedCameraGroupBuilder,

    ) {
        // The same CameraMember instance goes into both the grid model and the single model, so
        // later changes such as streamSource show in both.
        val cameraMember = CameraMember(camera)
        boundedCameraGroup.addMember(cameraMember)
        if (boundedCameraGroup.reachedMaxMemberCount()) {
            gridCameraGroupings.add(boundedCameraGroup.createGroup())
        }
        singleCameraGroupings.add(
            BoundedCameraGroupModel(
                group.id,
                group.name,
                listOf(cameraMember),
                false,
            )
        )
    }

    /**
     * Positions not in positionMap fall back to the all-cameras group.
     */
    fun setSingleAndGridGroups(position: Int) = setGroups(getGroupIdAtPosition(position))

    fun updateCameraSirenInfo(sirenInfoList: List<CameraSirenInfoDTO>) {
        // For each info, every model in both maps sets streamSource on its first member with a
        // matching deviceId.
        sirenInfoList.forEach { info ->
            singleCameraGroupings.forEach { grouping ->
                grouping.value.forEach { group ->
                    group.getAllMembers().firstOrNull { it.getDeviceId() == info.deviceId }?.let { camera ->
                        camera.streamSource = info.toSytaTor()
                    }
                }
            }
            gridCameraGroupings.forEach { grouping ->
                grouping.value.forEach { group ->
                    group.getAllMembers().firstOrNull { it.getDeviceId() == info.deviceId }?.let { camera ->
                        camera.streamSource = info.toSytaTor()
                    }
                }
            }
        }
    }

    fun setSingleAndGridGroups(target: CameraGroupModel) = setGroups(target.groupId)

    private fun setGroups(groupId: Long) {
        // getValue throws NoSuchElementException for an id without matched cameras.
        singleBriteVio = singleCameraGroupings.getValue(groupId)
        gridBriteVio = gridCameraGroupings.getValue(groupId)
    }

    fun getGroupIdAtPosition(position: Int): Long = positionMap[position] ?: allCamerasGroupId

    /**
     * Returns -1 when the id is not a key.
     */
    fun getCameraGroupPosition(groupId: Long) = singleCameraGroupings.keys.toMutableList().indexOf(groupId)

    fun getSinglePosition(target: CameraGroupModel): Int {
        // Only models that are not grid sub-groups have a single position; grid models return -1.
        return if (target.isGridViewSubGroup) {
            -1
        } else {
            setGroupsFromTarget(target, singleCameraGroupings, getSingleBriteVio())
        }
    }

    fun getSinglePositionInAllCameras(identifier: String) =
        allCamerasSingleGroup.indexOfFirst { group ->
            group.isSingleCameraGroup && group.getSingleMember().identifier.id == identifier
        }

    fun getGridPosition(target: CameraGroupModel): Int {
        return if (target.isGridViewSubGroup.not()) {
            -1
        } else {
            setGroupsFromTarget(target, gridCameraGroupings, getGridBriteVio())
        }
    }

    private fun setGroupsFromTarget(
        target: CameraGroupModel,
        cameraGrouping: LinkedHashMap<Long, List<CameraGroupModel>>,
        briteVioToBeSet: List<CameraGroupModel>?,
    ): Int {
        // assume same group
        var position = briteVioToBeSet?.indexOfFirst { group ->
            group.identifier == target.identifier
        } ?: -1

        if (position == -1) {
            // A negative id, such as the -1 synthetic id, is rewritten on the target itself to
            // allCamerasGroupId.
            validateGroupId(target)
            position = cameraGrouping[target.groupId]?.indexOfFirst { group ->
                group.identifier == target.identifier
            } ?: -1

            if (position != -1) {
                // setGroups switches both the single and the grid lists, even when only one map
                // was searched.
                setSingleAndGridGroups(target)
            }
        }
        return position
    }

    private fun validateGroupId(target: CameraGroupModel) {
        if (target.groupId < 0L) {
            target.groupId = allCamerasGroupId
        }
    }

    private fun findCameraMember(predicate: (CameraMember) -> Boolean): CameraMember? {
        // Searches only the all-cameras single group, so results do not depend on the current
        // selection.
        return allCamerasSingleGroup.firstOrNull { predicate(it.getSingleMember()) }?.getSingleMember()
    }

    /**
     * When the member is not found, the first entry is returned; this throws when the group is
     * empty.
     */
    fun getAllCamerasCameraGroupModel(target: CameraMember): CameraGroupModel =
        allCamerasSingleGroup.firstOrNull {
            it.getSingleMember() == target
        } ?: allCamerasSingleGroup[0]

    fun getCameraGroupModel(
        camIdentifier: String?,
        groupId: Long = allCamerasGroupId,
        isGridViewGroup: Boolean? = null,
    ): CameraGroupModel {
        // used as a fallback if no matching group can be found
        val allGroup = gridCameraGroupings[groupId]?.get(0) ?: defaultGridCameraGroupModel

        // A null or empty identifier returns the fallback directly.
        camIdentifier?.takeIf { it.isNotEmpty() }?.let { key ->
            isGridViewGroup?.let {
                val group = if (isGridViewGroup) {
                    gridCameraGroupings[groupId]?.firstOrNull { group ->
                        group.identifier == key
                    }
                } else {
                    singleCameraGroupings[groupId]?.firstOrNull { group ->
                        group.identifier == key
                    }
                }

                return group ?: allGroup
            }

            // single groups take priority over grid groups
            val firstMatchingMember = singleCameraGroupings[groupId]?.union(gridCameraGroupings[groupId] as MutableList<CameraGroupModel>)?.firstOrNull {
                it.identifier == key
            }

            return firstMatchingMember ?: allGroup
        }
        return allGroup
    }

    /**
     * Builds a grid-flagged single-member model and relies on equals to find it in the current
     * grid list.
     */
    fun isSingleCameraGroupInGrid(camera: CameraMember): Boolean =
        BoundedCameraGroupModel(camera, true).let { target ->
            getGridBriteVio().any { group -> group == target }
        }

    /**
     * Returns -1 when no current grid model contains the camera.
     */
    fun getGridPosition(camera: CameraMember): Int =
        getGridBriteVio().indexOfFirst { group -> group.contains(camera) }

    /**
     * Returns null for any position out of range instead of throwing.
     */
    fun getSingleCameraGroupModel(position: Int): CameraGroupModel? = getSingleBriteVio().getOrNull(position)

    fun getGridCameraGroupModel(position: Int): CameraGroupModel? = getGridBriteVio().getOrNull(position)

    fun getCameraMemberByMac(macAddress: String): CameraMember? =
        findCameraMember { member ->
            member.macAddress == macAddress
        }

    fun getCameraMemberByDeviceId(deviceId: Int): CameraMember? =
        findCameraMember { member ->
            member.getDeviceId() == deviceId
        }

    fun setIsInEnhancedMode(macAddress: String, isInEnhancedMode: Boolean) =
        getCameraGroupModel(macAddress).setIsInEnhancedMode(macAddress, isInEnhancedMode)

    private fun getCameraSpinnerItemsWithAllCamerasAdded(
        cameraSpinnerItems: List<BrandedSpinnerAdapter.SpinnerItem>,
        allCamerasDescription: String,
    ): List<BrandedSpinnerAdapter.SpinnerItem> {
        val items: MutableList<BrandedSpinnerAdapter.SpinnerItem> = cameraSpinnerItems.toMutableList()
        // The all-cameras entry always comes last.
        items.add(BrandedSpinnerAdapter.SpinnerItem(allCamerasDescription, R.drawable.icn_folder))
        return items
    }

    /** Shared logic to add a group to the single and
     * grid map groupings */
    private fun addCameraGroupIfNonEmpty(
        groupId: Long,
        singleBriteVio: MutableList<CameraGroupModel>,
        gridCameraGroupings: MutableList<CameraGroupModel>,
    ) {
        // A group with no matched cameras gets no key, so it has no spinner item and no position.
        if (singleBriteVio.isNotEmpty()) {
            this.singleCameraGroupings[groupId] = singleBriteVio
        }

        if (gridCameraGroupings.isNotEmpty()) {
            this.gridCameraGroupings[groupId] = gridCameraGroupings
        }
    }
}
