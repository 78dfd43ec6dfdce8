/*
 * Turns a SystemGroupSessionInfo tree into ExpandableGroupItems for the system selection menu.
 * Each group becomes a header, a parent header when it has no parent group, and starts expanded
 * when the selected group or unit is found within it. Sub-items follow a fixed order: a summary or
 * overview entry, then each sub-group built recursively, then one UnitItem per unit. Selection
 * flags come from comparing ids with the view model's selected group and unit.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import ui.systemselection.SystemSelectionMenuViewModel
import com.lorvirio.alarmmobile.android.feature.enterprise.repository.SystemGroupSessionInfo
import com.lorvirio.alarmmobile.android.feature.enterprise.view.MenuIcon
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items.ExpandableGroupItem
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items.ExpandableItem
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items.ExpandableParentGroupItem
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items.OverviewItem
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items.SummaryItem
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items.UnitItem
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager

/**
 * Gets an [ExpandableItem] based on [SystemGroupSessionInfo].
 *
 * @param viewModel for getting access to the selected system
 * @param context for getting access to string resources (to prefix strings with summary, etc
 */
class GroupToExpandableItemsMapper(
    private val viewModel: SystemSelectionMenuViewModel,
    private val context: Context,
    private val multiSystemAccessManager: IMultiSystemAccessManager = MultiSystemAccessManager()
) {

    /**
     * The view model is read on each call, so the result reflects the selection at call time.
     */
    operator fun invoke(
        inputModel: SystemGroupSessionInfo
    ): ExpandableGroupItem = createExpandableItem(inputModel, viewModel)

    /**
     * Checks to see if the system is selected, and generates the [ExpandableGroupItem]
     * with its summary or overview, sub-groups and systems as sub-items
     */
    private fun createExpandableItem(
        info: SystemGroupSessionInfo,
        model: SystemSelectionMenuViewModel
    ): ExpandableGroupItem {
        val selectedGroup = model.selectedSystemGroup
        val selectedSystem = model.selectedSystemUnit

        // The selected group is searched for first, and the selected unit is checked only if that
        // finds nothing; either match marks this group as holding the selection.
        var isGroupWithSystemSelected = (selectedGroup != null) &&
                info.findGroupWithId(selectedGroup.id) != null
        if (!isGroupWithSystemSelected) {
            isGroupWithSystemSelected =
                ((selectedSystem != null) &&
                        info.findUnitWithId(selectedSystem.id) != null)
        }

        val itemId = info.id
        val itemQueryName = info.groupName
        // Only the header text is uppercased; the summary uses the original name, e.g. "Main St"
        // gives header "MAIN ST" and a summary formatted with "Main St".
        val itemDisplayName = itemQueryName.uppercase()

        val expandableGroup = if (info.parentGroupId == null) { // isParent
            // Headers take the negated group id, so group 12 has header id -12, while its summary
            // or overview entry keeps 12.
            ExpandableParentGroupItem(-(itemId), itemDisplayName, isGroupWithSystemSelected)
        } else {
            ExpandableGroupItem(-(itemId), itemDisplayName, isGroupWithSystemSelected)
        }

        // Expansion mirrors containment, so every group on the path to the selection opens.
        expandableGroup.isExpanded = isGroupWithSystemSelected

        val summaryString =
            context.resources.getString(R.string.group_locations_summary, itemQueryName)

        val menuIcon = if (info.isCommercial) MenuIcon.COMMERCIAL_GROUP_ICON else MenuIcon.RESIDENTIAL_GROUP_ICON

        // Exact match only: true for the selected group itself, not for the groups that contain
        // it.
        val isGroupSelected: Boolean = selectedGroup != null && itemId == selectedGroup.id

        // A group with sub-groups gets an OverviewItem only when supportsMLEG returns true and
        // otherwise gets no entry here; a group without sub-groups always gets a SummaryItem.
        if (info.hasSubgroups()) {
            if (multiSystemAccessManager.supportsMLEG()) {
                expandableGroup.addSubItem(
                    OverviewItem(
                        itemId, summaryString, isGroupSelected, menuIcon, expandableGroup
                    )
                )
            }
        } else {
            expandableGroup.addSubItem(
                SummaryItem(
                    itemId, summaryString, isGroupSelected, menuIcon, expandableGroup
                )
            )
        }

        // Add sub-groups if they exist
        val subGroups = info.subgroups
        // A null or empty list adds nothing; each recursive call uses the same model, so every
        // level checks the same selection.
        if (subGroups != null && subGroups.isNotEmpty()) {
            for (subGroup in subGroups) {
                expandableGroup.addSubItem(
                    createExpandableItem(subGroup, model)
                )
            }
        }

        // Add sub-items (systems) if they exist
        info.units.forEach { systemUnit ->
            expandableGroup.addSubItem(
                UnitItem(
                    systemUnit.id,
                    systemUnit.name,
                    (selectedSystem != null) && (systemUnit.id == selectedSystem.id),
                    if (systemUnit.isCommercial) MenuIcon.COMMERCIAL_UNIT_ICON else MenuIcon.RESIDENTIAL_UNIT_ICON,
                    expandableGroup
                )
            )
        }

        // Units were added after all sub-groups, so within a header the systems always appear
        // below the nested groups.
        return expandableGroup
    }
}
