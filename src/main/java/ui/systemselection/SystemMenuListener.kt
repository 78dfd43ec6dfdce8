/*
 * Callbacks from a system menu screen for group, unit, name and other-locations events; the screen
 * argument may be null.
 */
package ui.systemselection

import app.menu2.SystemMenuScreen

interface SystemMenuListener {
   fun onGroupClicked(systemMenuView: SystemMenuScreen?, groupId: Int)
   fun onUnitClicked(systemMenuView: SystemMenuScreen?, unitId: Int, groupId: Int)
   fun onSystemNameSelected(systemMenuView: SystemMenuScreen?, systemName: String)
   fun onOtherLocationsClicked()
   fun onUnitSelected(systemMenuView: SystemMenuScreen?, unitId: Int)
}
