/*
 * Declares the operations for reading and changing the current group and unit selection, looking
 * up names and positions by id, and listing the available units and groups.
 */
package app.selection

import systems.SystemGroup2
import systems.SystemUnit

interface GroupUnitSelector {

  fun getGroupIndex(): Int
  fun getSelectedGroup(): SystemGroup2?
  fun selectGroup(groupId: Int)
  fun getUnitPosition(unitId: Int): Int
  fun getGroupName(groupId: Int): String
  fun selectUnit(unitId: Int)
  fun getSelectedUnitIndex(): Int
  fun isSelectionLocked(): Boolean
  fun getSelectedUnit(): SystemUnit?
  fun getUnitName(unitId: Int): String
  fun selectUnitInGroup(unitId: Int, groupId: Int)
  fun getUnits(): List<SystemUnit>
  fun getGroups(): List<SystemGroup2>
}
