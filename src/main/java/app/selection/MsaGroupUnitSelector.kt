/*
 * Implements group and unit selection on top of a SystemGroupStore. The selected group lives in
 * the store, while the selected unit is held in this object. Selecting a group clears the unit,
 * and selecting a unit clears the store's group, so these calls leave at most one of the two set.
 * Most other queries forward straight to the store.
 */
package app.selection

import app.ambient.data.SystemGroupStore
import app.util4.Logger2
import systems.SystemGroup2
import systems.SystemUnit
import systems.findGroupById

class MsaGroupUnitSelector(
  private val msaManager: SystemGroupStore
) : GroupUnitSelector {

  private var currentUnit: SystemUnit? = null

  override fun getGroupIndex(): Int = msaManager.getCustomerCount()

  override fun getSelectedGroup(): SystemGroup2? = msaManager.getSystemGroup()

  override fun selectGroup(groupId: Int) {
    // If the store has no groups or none has this id, null is passed to setSystemGroup, which
    // clears the group, and a debug message is logged.
    msaManager.setSystemGroup(msaManager.getSystemGroups()?.findGroupById(groupId).also {
      if (it == null) {
        Logger2.logDebug("setSelectedGroup: Could not find group with ID $groupId")
      }
    })
    currentUnit = null
  }

  override fun getUnitPosition(unitId: Int): Int = msaManager.getCustomerIdForUnit(unitId)

  override fun getGroupName(groupId: Int): String = msaManager.getGroupName(groupId).orEmpty()

  override fun selectUnit(unitId: Int) {
    val units = msaManager.getCustomerSummaries()
    msaManager.setSystemGroup(null)
    // currentUnit becomes null when no summary has a matching id.
    currentUnit = units.firstOrNull { it.id == unitId }
  }

  override fun getSelectedUnitIndex() = msaManager.getCustomerIndex()

  /**
   * Selection counts as locked exactly when the store reports a connection.
   */
  override fun isSelectionLocked() = msaManager.isConnected()

  override fun getSelectedUnit() = currentUnit

  override fun getUnitName(unitId: Int) = msaManager.getCustomerName(unitId)

  override fun selectUnitInGroup(unitId: Int, groupId: Int) {
    val groups = msaManager.getSystemGroups()
    // The store's group is cleared before the lookup, even if the lookup then fails. A missing
    // group or unit leaves currentUnit null.
    msaManager.setSystemGroup(null)
    val group = groups?.findGroupById(groupId)
    if (group == null) {
      Logger2.logDebug("setSelectedUnit: Could not find group with ID $groupId")
    }
    currentUnit = group?.units?.firstOrNull { it.id == unitId }
  }

  override fun getUnits() = msaManager.getCustomerSummaries()

  /**
   * A null group list from the store becomes an empty list.
   */
  override fun getGroups() = msaManager.getSystemGroups().orEmpty()
}
