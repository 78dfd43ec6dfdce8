/*
 * Read-only state a system selection menu displays: groups, units, visibility flags, tooltip
 * model, the current selection and the search text, with null selections when nothing is chosen.
 */
package ui.systemselection

import app.model.PelreRelItemTooltipModel
import systems.SystemGroup2
import systems.SystemUnit

interface SystemSelectionMenuViewModel {
   val systemGroups: List<SystemGroup2>
   val systemUnits: List<SystemUnit>
   val showSearchBar: Boolean
   val showOtherLocations: Boolean
   val showPelreRelItem: Boolean
   val pelreRelItemTooltipModel: PelreRelItemTooltipModel
   val selectedSystemUnit: SystemUnit?
   val selectedSystemGroup: SystemGroup2?
   val searchText: String
}
