/*
 * Keeps enterprise group state in memory: two feature flags, the group tree, standalone units, the
 * selected group's menu items and the selected group. Every field is mutable, so callers can
 * refresh any of them without rebuilding the object. Lookups by group id or unit id go through the
 * findGroupWithId and findGroupWithUnitId list extensions.
 */
package com.lorvirio.alarmmobile.android.feature.msa.businessobject

import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItem
import com.lorvirio.alarmmobile.android.feature.enterprise.repository.SystemGroupSessionInfo
import systems.SystemUnit
import com.lorvirio.alarmmobile.android.feature.enterprise.repository.findGroupWithId
import com.lorvirio.alarmmobile.android.feature.enterprise.repository.findGroupWithUnitId
import com.lorvirio.alarmmobile.android.util.AlarmLogger

class SystemGroupManager constructor(
        var supportsEnterpriseGroups: Boolean = false,
        var supportsMLEG: Boolean = false,
        var systemGroups: List<SystemGroupSessionInfo> = emptyList(),
        var standaloneSystemUnits: List<SystemUnit> = emptyList(),
        var selectedSystemGroupMenuItems: List<SystemGroupMenuItem> = emptyList()
) {
    var selectedSystemGroup: SystemGroupSessionInfo? = null

    /**
     * An id that matches no group sets the selection to null instead of keeping the previous
     * group.
     */
    fun setSelectedSystemGroup(systemGroupId: Int) {
        selectedSystemGroup = systemGroups.findGroupWithId(systemGroupId)
    }

    /**
     * Both conditions are required: the feature flag alone shows nothing when no groups are
     * loaded.
     */
    fun canShowSystemGroups() = supportsEnterpriseGroups && systemGroups.isNotEmpty()

    fun isSystemGroupSelected() = selectedSystemGroup != null

    /** Returns -1 if group is not found. */
    fun getGroupId(customerId: Int): Int {
        return systemGroups.findGroupWithUnitId(customerId)?.id ?: -1
    }

    /** Returns an empty string if no group is found. */
    fun getGroupName(groupId: Int): String {
        // A missing group is logged and mapped to "", so callers cannot tell it apart from a group
        // whose name is empty.
        return systemGroups.findGroupWithId(groupId)?.let {
            it.groupName
        } ?: let {
            AlarmLogger.r("Error: unable to find system group description for group id $groupId")
            ""
        }
    }

    /**
     * Precondition: selectedSystemGroupMenuItems must be non-empty, since first() throws
     * NoSuchElementException on an empty list.
     */
    fun getSystemGroupDashboardMenuItem(): SystemGroupMenuItem = selectedSystemGroupMenuItems.first()

    /**
     * Leaves out the two feature flags.
     */
    override fun toString(): String {
        return "SystemGroupManager(systemGroups=$systemGroups, standaloneSystemUnits=$standaloneSystemUnits, " +
                "selectedSystemGroupMenuItems=$selectedSystemGroupMenuItems, selectedSystemGroup=$selectedSystemGroup)"
    }
}
