/*
 * Base model for a group of cameras held in an ordered member list. Subclasses supply the display
 * name and editability. Many methods act only on the first member (primaryCamera): they read its
 * camera type, set its enhanced mode when its key matches, and copy it into a new TileStream.
 * These methods need at least one member to have been added first.
 */
package app.camera2

import app.devices.ui.DeviceKind

abstract class CameraGroupModel {
    abstract val displayName: String
    abstract val isEditable: Boolean
    var groupId: Long = -1L
    var label: String = ""

    val members: MutableList<CameraMember> = ArrayList(1)

    fun containsCamera(model: CameraMember?): Boolean {
        return members.any { it == model }
    }

    open fun addCamera(camera: CameraMember) {
        members.add(camera)
    }

    fun hasSingleMember(): Boolean {
        return members.size == 1
    }

    /**
     * Groups are equal when they have the same class, the same editability and equal member lists
     * in the same order; groupId and label are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CameraGroupModel
        if (isEditable != other.isEditable) return false
        return members == other.members
    }

    override fun hashCode(): Int {
        return members.hashCode()
    }

    override fun toString(): String {
        return "CameraGroupModel{" +
                "mCameraMembers=" + members +
                '}'
    }

    /**
     * The copy holds only the primary camera, so a group with three members copies to a one-member
     * TileStream.
     */
    fun copy(): CameraGroupModel {
        return TileStream(groupId, label, listOf(primaryCamera), false)
    }

    /**
     * Throws IndexOutOfBoundsException when no camera has been added.
     */
    val primaryCamera: CameraMember
        get() = members.get(0)

    /**
     * Checks only the primary camera's key; it returns false for a match on any other member.
     */
    fun setEnhancedModeByMac(macAddress: String, isInEnhancedMode: Boolean): Boolean {

        if (primaryCamera.getCameraKey() == macAddress) {
            primaryCamera.setPrivacyEnabled(isInEnhancedMode)

            return true
        }

        return false
    }

    fun getViewType2(): DeviceKind {
        return primaryCamera.cameraType
    }
}
