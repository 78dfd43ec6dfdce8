package com.lorvirio.alarmmobile.android.feature.video.live.model

import app.camera2.CameraMember

/**
 * A camera group with a fixed set of members: a single camera, or one page of a group's camera
 * grid. Its identifier is made of its members' identifiers.
 */
class BoundedCameraGroupModel(
    groupId: Long,
    groupName: String,
    members: List<CameraMember>,
    override val isGridViewSubGroup: Boolean,
) : CameraGroupModel() {

    /**
     * A group of just [camera], belonging to no saved group.
     */
    constructor(camera: CameraMember, isGridViewSubGroup: Boolean) :
        this(-1, "", listOf(camera), isGridViewSubGroup)

    init {
        this.groupId = groupId
        this.groupName = groupName
        members.forEach { addMember(it) }
    }

    override val identifier: String
        get() = getAllMembers().joinToString(",") { it.identifier.toString() }

    /**
     * Collects a saved group's cameras into grid pages of at most [maxMemberCount] cameras.
     */
    class BoundedCameraGroupBuilder(
        private val groupId: Long,
        private val groupName: String,
        private val maxMemberCount: Int = MAX_GRID_MEMBERS,
    ) {
        private val members = mutableListOf<CameraMember>()

        fun addMember(camera: CameraMember) {
            members.add(camera)
        }

        fun hasMembers(): Boolean = members.isNotEmpty()

        fun reachedMaxMemberCount(): Boolean = members.size >= maxMemberCount

        /**
         * Builds a grid page from the cameras collected so far; the next page starts empty.
         */
        fun createGroup(): CameraGroupModel =
            BoundedCameraGroupModel(groupId, groupName, members.toList(), true).also { members.clear() }
    }

    companion object {
        /** A grid page shows two rows of two cameras. */
        const val MAX_GRID_MEMBERS = 4
    }
}
