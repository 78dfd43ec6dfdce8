/*
 * Converts a SystemGroup2 tree into a tree of menu group items by recursion. Each group becomes a
 * SelectableGroup when it has no parent group and a PlainGroup otherwise. It is expanded when
 * findGroupById or findUnitById locates the view model's selected group or unit in it. Children
 * are added in a fixed order: an optional summary row for the group itself, then the mapped
 * subgroups, then its units. The selected group and the selected unit are flagged as selected.
 */
package app.menu2

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.menuitem.ItemIconType
import app.resources2.StringResources
import app.unitlist.AlignedUnitItem
import app.unitlist.ParentAlignedUnitItem
import app.unitlist.PlainGroup
import app.unitlist.SelectableGroup
import app.unitlist.SystemUnitItem
import app.util3.Transformer
import systems.SystemGroup2
import ui.systemselection.SystemSelectionMenuViewModel

class SystemMenuGroupMapper(private val viewModel: SystemSelectionMenuViewModel,
                            private val context: Context,
                            private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()):
        Transformer<SystemGroup2, PlainGroup> {


    override fun invoke(systemGroup: SystemGroup2): PlainGroup {
        return buildGroupItem(systemGroup, viewModel)
    }

    private fun buildGroupItem(systemGroup: SystemGroup2, viewModel: SystemSelectionMenuViewModel): PlainGroup {
        val selectedGroup = viewModel.selectedSystemGroup
        val selectedUnit = viewModel.selectedSystemUnit
        var groupExpanded = selectedGroup != null && systemGroup.findGroupById(selectedGroup.id) != null
        groupExpanded = groupExpanded || selectedUnit != null && systemGroup.findUnitById(selectedUnit.id) != null
        val groupId = systemGroup.id
        val groupName = systemGroup.groupName
        val groupItem = if (systemGroup.parentGroupId == null) {
            // The group row uses the negated group id while its summary row uses the positive id,
            // so for group 7 the rows are -7 and 7 and stay distinct.
            SelectableGroup(-groupId, groupName.uppercase(), groupExpanded)
        } else {
            PlainGroup(-groupId, groupName.uppercase(), groupExpanded)
        }
        groupItem.setExpanded(groupExpanded)
        val groupUnitsText = context.resources.getString(StringResources.group_locations_summary, groupName)
        val unitIcon = if (systemGroup.isCommercial) ItemIconType.COMMERCIAL_GROUP_ICON else ItemIconType.RESIDENTIAL_GROUP_ICON
        val selected = selectedGroup != null && groupId == selectedGroup.id
        // A group with subgroups gets an AlignedUnitItem summary row only when the store reports
        // an enterprise system; a group without subgroups always gets a ParentAlignedUnitItem
        // summary row.
        if (systemGroup.hasSubgroups()) {
            if (multiSystemAccessManager.isEnterpriseSystem()) {
                val subunit = AlignedUnitItem(groupId, groupUnitsText, selected, unitIcon, groupItem)
                groupItem.addSubItem(subunit)
            }
        } else {
            val subunit = ParentAlignedUnitItem(groupId, groupUnitsText, selected, unitIcon, groupItem)
            groupItem.addSubItem(subunit)
        }
        // Each subgroup is mapped with the same view model and added after the summary row; a null
        // or empty list adds nothing.
        systemGroup.subgroups?.let {
            if (it.isNotEmpty()) {
                for (group in it) {
                    val subItem = buildGroupItem(group, viewModel)
                    groupItem.addSubItem(subItem)
                }
            }
        }
        val units = systemGroup.units
        for (unit in units) {
            // A unit is marked selected when its id equals the selected unit's id, and its icon
            // follows the unit's isCommercial flag.
            val subItem = SystemUnitItem(unit.id, unit.name, selectedUnit != null && unit.id == selectedUnit.id,
                    if (unit.isCommercial) ItemIconType.COMMERCIAL_UNIT_ICON else ItemIconType.RESIDENTIAL_UNIT_ICON,
                    groupItem)
            groupItem.addSubItem(subItem)
        }
        return groupItem
    }
}
