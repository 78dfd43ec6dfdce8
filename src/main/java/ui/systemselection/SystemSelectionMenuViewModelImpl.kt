/*
 * An immutable implementation of the menu state whose defaults describe an empty menu: no groups
 * or units, search bar hidden, other locations shown, the PelreRel item hidden, nothing selected
 * and empty search text. It hand-writes equals, hashCode and toString over all nine properties,
 * which gives it value semantics like a data class. Two instances built from equal arguments
 * therefore compare equal and hash alike.
 */
package ui.systemselection

import app.model.PelreRelItemTooltipModel
import systems.SystemGroup2
import systems.SystemUnit

class SystemSelectionMenuViewModelImpl(
   override val systemGroups: List<SystemGroup2> = emptyList(),
   override val systemUnits: List<SystemUnit> = emptyList(),
   override val showSearchBar: Boolean = false,
   override val showOtherLocations: Boolean = true,
   override val showPelreRelItem: Boolean = false,
   override val pelreRelItemTooltipModel: PelreRelItemTooltipModel = PelreRelItemTooltipModel(),
   override val selectedSystemUnit: SystemUnit? = null,
   override val selectedSystemGroup: SystemGroup2? = null,
   override val searchText: String = ""
) : SystemSelectionMenuViewModel {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only instances of this class can be equal; other implementations of the interface always
      // compare unequal.
      if (other !is SystemSelectionMenuViewModelImpl) return false
      if (systemGroups != other.systemGroups) return false
      if (systemUnits != other.systemUnits) return false
      if (showSearchBar != other.showSearchBar) return false
      if (showOtherLocations != other.showOtherLocations) return false
      if (showPelreRelItem != other.showPelreRelItem) return false
      if (pelreRelItemTooltipModel != other.pelreRelItemTooltipModel) return false
      if (selectedSystemUnit != other.selectedSystemUnit) return false
      if (selectedSystemGroup != other.selectedSystemGroup) return false
      if (searchText != other.searchText) return false
      return true
   }

   /**
    * Each property is combined with a factor of 31, and null selections count as 0. With all
    * defaults, the empty groups list hashes to 1, the units list step gives 31*1+1=32, and false
    * (1237) gives 31*32+1237=2229.
    */
   override fun hashCode(): Int {
      var result = systemGroups.hashCode()
      result = 31 * result + systemUnits.hashCode()
      result = 31 * result + showSearchBar.hashCode()
      result = 31 * result + showOtherLocations.hashCode()
      result = 31 * result + showPelreRelItem.hashCode()
      result = 31 * result + pelreRelItemTooltipModel.hashCode()
      result = 31 * result + (selectedSystemUnit?.hashCode() ?: 0)
      result = 31 * result + (selectedSystemGroup?.hashCode() ?: 0)
      result = 31 * result + searchText.hashCode()
      return result
   }

   /**
    * Prints all nine properties.
    */
   override fun toString(): String {
      return "SelectionSystemMenuViewModelImpl(systemGroups=$systemGroups, systemUnits=$systemUnits, showSearchBar=$showSearchBar, showOtherLocations=$showOtherLocations, showPelreRelItem=$showPelreRelItem, pelreRelItemTooltipModel=$pelreRelItemTooltipModel, selectedSystemUnit=$selectedSystemUnit, selectedSystemGroup=$selectedSystemGroup, searchText=$searchText)"
   }
}
