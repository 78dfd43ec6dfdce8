package com.lorvirio.alarmmobile.android.feature.video.live.model

import app.camera2.CameraMember
import app.devices.ui.DeviceKind as VideoViewHolderTypeEnum
import java.util.ArrayList

/**
 * Represents a grouping of camera's to display at one time.
 * It holds all the individual [CameraMember]'s and information for a grouping of cameras.
 * To know the specific type, they must be cast.
 */
abstract class CameraGroupModel {
    /**
     * Long value assigned to each camera group
     */
    var groupId: Long = -1

    /**
     * Provided name of a camera group
     */
    var groupName: String = ""

    /**
     * Provided class to determine similarity between [CameraGroupModel]
     */
    abstract val identifier: String

    /**
     * Collective of [CameraMember] held withen [CameraGroupModel]
     * Use [getAllMembers] to unwrap the list
     */
    private val cameraMembers: MutableList<CameraMember> = ArrayList(1)

    /**
     * Provides mechanism to just return the first camera
     * This method should be used by single member groups only
     *
     * @return the first [CameraMember] in the list of [cameraMembers]
     */
    fun getSingleMember(): CameraMember {
        // Throws IndexOutOfBoundsException on an empty group. getViewType, getSingleGroup and
        // setIsInEnhancedMode inherit this.
        return cameraMembers[0]
    }

    /**
     * Allows others to have access to locally held list of [CameraMember]
     *
     * @return List of [CameraMember]
     */
    fun getAllMembers(): List<CameraMember> {
        // Returns the backing list itself, not a copy, so later addMember calls show up in a list
        // already handed out.
        return cameraMembers
    }

    /**
     * Builds a new group holding only the first [CameraMember] of this group
     *
     * @return [CameraGroupModel] clean, single group, single camera
     */
    fun getSingleGroup(): CameraGroupModel {
        // Keeps only the first member and always sets isGridViewSubGroup to false, whatever this
        // group's value is.
        return BoundedCameraGroupModel(
            groupId = groupId,
            groupName = groupName,
            members = listOf(getSingleMember()),
            isGridViewSubGroup = false
        )
    }

    /**
     * Boolean value to designate if this is a grid view subgroup
     * This is known as the implementation will be different
     *
     * @return True if grid view sub group, false otherwise
     */
    abstract val isGridViewSubGroup: Boolean

    /**
     * Adds a [CameraMember] to the groups
     *
     * @param camera a single [CameraMember]
     */
    open fun addMember(camera: CameraMember) {
        cameraMembers.add(camera)
    }

    /**
     * Return the [VideoViewHolderTypeEnum] based off of the configuration of the [CameraMember] held within
     *
     * @return [VideoViewHolderTypeEnum]
     */
    fun getViewType(): VideoViewHolderTypeEnum {
        return getSingleMember().cameraType
    }

    /**
     * Provides a way for the calling class to know if there is only one camera in the group
     *
     * @return Boolean value
     */
    val isSingleCameraGroup: Boolean
        get() = cameraMembers.size == 1

    /**
     * Check if [CameraMember] is held within the list
     *
     * @param model [CameraMember]
     * @return true if contained in list, false otherwise
     */
    fun contains(model: CameraMember?): Boolean = getAllMembers().any { it == model }

    /**
     * Sets the enhanced mode of the single [CameraMember] if its MAC address matches
     *
     * @param macAddress MAC address of the camera
     * @param isInEnhancedMode the new enhanced mode state
     * @return true if the camera matched, false otherwise
     */
    fun setIsInEnhancedMode(macAddress: String, isInEnhancedMode: Boolean): Boolean {
        // Only the first member's MAC address is compared. Other members of a multi-camera group
        // are never updated.
        return if (getSingleMember().macAddress == macAddress) {
            getSingleMember().setPrivacyEnabled(isInEnhancedMode)
            true
        } else {
            false
        }
    }

    /**
     * Implementation of [Object#equals]
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so different subclasses are never equal. groupId and
        // groupName are ignored.
        if (null == other || javaClass != other.javaClass) return false
        val that = other as CameraGroupModel
        return (isGridViewSubGroup == that.isGridViewSubGroup &&
                cameraMembers == that.cameraMembers)
    }

    /**
     * Implementation of [Object#hashCode]
     *
     * @return the [Int] hashcode
     */
    override fun hashCode(): Int {
        // Hashes only the members. Objects that are equal always share a member list, so this
        // stays consistent with equals.
        return cameraMembers.hashCode()
    }

    override fun toString(): String {
        return "CameraGroupModel{" +
                "mCameraMembers=" + cameraMembers +
                '}'
    }
}
