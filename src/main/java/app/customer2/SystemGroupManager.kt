/*
 * Holds the system groups, standalone units and menu items with their feature flags, plus one
 * selected group. Lookups go through the findGroupById and findGroupByCustomerId extensions on the
 * group list.
 */
package app.customer2

import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import logging2.AppLogger
import systems.SystemGroup2
import systems.SystemUnit
import systems.findGroupByCustomerId
import systems.findGroupById

class SystemGroupManager(
  var supportsEnterpriseGroups: Boolean = false,
  var supportsMLEG: Boolean = false,
  var systemGroups: List<SystemGroup2> = emptyList(),
  var standaloneSystemUnits: List<SystemUnit> = emptyList(),
  var selectedSystemGroupMenuItems: List<SystemGroupMenuItem> = emptyList(),
) {

  var selectedSystemGroup: SystemGroup2? = null

  /**
   * Both conditions are needed: groups are reported only when enterprise groups are supported and
   * the list is non-empty.
   */
  fun hasSystemGroups() = supportsEnterpriseGroups && systemGroups.isNotEmpty()

  fun hasSelectedSystemGroup(): Boolean = selectedSystemGroup != null

  /**
   * Returns -1 when no group contains the customer.
   */
  fun getGroupIdForCustomer(customerId: Int): Int =
    systemGroups.findGroupByCustomerId(customerId)?.id ?: -1

  fun getGroupDescription(groupId: Int): String =
    systemGroups.findGroupById(groupId)?.groupName ?: "".also {
      AppLogger.logInfo2("Error: unable to find system group description for group id $groupId")
    }

  fun getFirstSelectedMenuItem() = selectedSystemGroupMenuItems.firstOrNull()

  /**
   * True if any standalone unit exists, or if any group has units at any depth.
   */
  fun hasNestedUnits() =
    standaloneSystemUnits.isNotEmpty() || systemGroups.any { it.hasUnitsRecursive() }

  fun selectSystemGroup(systemGroupId: Int) {
    // An unknown id sets the selection to null, so hasSelectedSystemGroup becomes false.
    selectedSystemGroup = systemGroups.findGroupById(systemGroupId)
  }

  override fun toString(): String =
    "SystemGroupManager(systemGroups=$systemGroups, standaloneSystemUnits=$standaloneSystemUnits, " +
      "selectedSystemGroupMenuItems=$selectedSystemGroupMenuItems, selectedSystemGroup=$selectedSystemGroup)"
}
