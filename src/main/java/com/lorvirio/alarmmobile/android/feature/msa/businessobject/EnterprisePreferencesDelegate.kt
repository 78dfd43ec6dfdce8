/*
 * Stores enterprise system-group settings as flat key/value entries in a
 * CustomerPermissionsPreferencesAdapter and rebuilds session objects from them.
 * putEnterpriseProperties writes the group id list, the fields of each group under keys built from
 * the group id, the standalone unit ids, two feature flags and the selected group's menu items.
 * The load methods read those same keys back: loadSystemGroupList supplies the ids that
 * loadSystemGroups expands into a parent/child tree of SystemGroupSessionInfo with their
 * SystemUnit members. Writers and readers must build keys from the same companion constants, or
 * stored data is silently read as defaults.
 */
package com.lorvirio.alarmmobile.android.feature.msa.businessobject

import com.lorvirio.alarmmobile.android.database.CustomerPermissionsPreferencesAdapter
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItem
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItemEnum
import com.lorvirio.alarmmobile.android.feature.enterprise.repository.SystemGroupSessionInfo
import systems.SystemUnit
import com.lorvirio.alarmmobile.android.util.toIntList

class EnterprisePreferencesDelegate {

    /**
     * Returns top-level groups in input order, then groups whose parent id matches no loaded
     * group; every other subgroup is reachable only through its parent. Example: ids [1,2,3] where
     * 2 has parent 1 and 3 has parent 9 gives [1,3], with 2 attached to 1. Groups with the same id
     * are all built, but only the last one can receive subgroups.
     */
    fun loadSystemGroups(adapter: CustomerPermissionsPreferencesAdapter, groupIds: List<Int>): List<SystemGroupSessionInfo> {
        val topLevelGroups = mutableListOf<SystemGroupSessionInfo>()
        // Filled completely inside the map below before any parent is looked up, so a parent may
        // appear after its child in groupIds.
        val systemGroupLookupTable = HashMap<Int?, SystemGroupSessionInfo>(groupIds.size)
        val systemGroups = groupIds.map {
            // For id 12 with the description suffix this gives the key
            // GROUP_ID_KEY_PREFIX_12_GROUP_DESCRIPTION_KEY_PREFIX.
            val groupIdKeyPrefix = "${GROUP_ID_KEY_PREFIX}_$it"

            val description = adapter.getString("${groupIdKeyPrefix}${GROUP_DESCRIPTION_KEY_PREFIX}", "")
            val isCommercial = adapter.getBoolean("${groupIdKeyPrefix}${GROUP_IS_COMMERCIAL_KEY_PREFIX}", false)
            val members = adapter.getString("${groupIdKeyPrefix}${GROUP_MEMBERS_KEY_PREFIX}", "")
            val parent = adapter.getString("${groupIdKeyPrefix}${GROUP_PARENT_KEY_PREFIX}", "")

            // An empty or non-numeric parent value becomes null, which marks the group as
            // top-level.
            val parentId = parent.toIntOrNull()
            val sg = SystemGroupSessionInfo(
                    it,
                    loadGroupMembers(adapter, it, members.toIntList()),
                    description,
                    isCommercial,
                    parentId
            )

            systemGroupLookupTable[sg.id] = sg
            if (sg.parentGroupId == null) {
                topLevelGroups += sg
            }
            sg
        }

        // Fast path: with no subgroups there is nothing to attach, and the list keeps its original
        // order.
        if (topLevelGroups.size == systemGroups.size) {
            return systemGroups
        }

        // Subgroups are attached to their parent; groups whose parent is unknown stay in the list
        val listWithSubgroups = systemGroups.filter {
            val parentId = it.parentGroupId
            if (parentId != null) {
                val parentGroup = systemGroupLookupTable[parentId]
                if (parentGroup != null) {
                    parentGroup.addSubgroup(it)
                    return@filter false
                }
            }
            // Only orphans reach true here; top-level groups return false because topLevelGroups
            // already holds them.
            if (it.parentGroupId != null) {
                return@filter true
            }
            return@filter false
        }

        return topLevelGroups + listWithSubgroups
    }

    /**
     * Each member id becomes a SystemUnit tagged with this groupId, with its description and
     * commercial flag read per unit from the adapter.
     */
    private fun loadGroupMembers(
        customerPreferencesAdapter: CustomerPermissionsPreferencesAdapter,
        groupId: Int,
        systemIds: List<Int>
    ): List<SystemUnit> {
        return systemIds.map {
            val summary = customerPreferencesAdapter.loadUnitDescription(it)
            val isCommercial = customerPreferencesAdapter.loadIsCommercial(it)
            SystemUnit(it, summary, groupId, isCommercial)
        }
    }

    /**
     * Standalone units get group id 0, unlike grouped units, which carry their group's id.
     */
    fun loadStandaloneSystemUnits(adapter: CustomerPermissionsPreferencesAdapter): List<SystemUnit> {
        return adapter.getString(STANDALONE_CUSTOMER_ID_LIST_KEY, "")
                .toIntList()
                .map {
                    val summary = adapter.loadUnitDescription(it)
                    val isCommercial = adapter.loadIsCommercial(it)
                    SystemUnit(it, summary, 0, isCommercial)
                }
    }

    fun loadSystemGroupList(adapter: CustomerPermissionsPreferencesAdapter): List<Int> =
            adapter.getString(GROUP_ID_LIST_KEY, "").toIntList()

    fun supportsEnterpriseGroups(adapter: CustomerPermissionsPreferencesAdapter) = adapter.getBoolean(SUPPORTS_ENTERPRISE_GROUPS, false)

    fun supportsMLEG(adapter: CustomerPermissionsPreferencesAdapter) = adapter.getBoolean(SUPPORTS_MLEG, false)

    /**
     * Reads the menu list stored for the currently selected group only; -1, the default when
     * nothing was saved, yields an empty list.
     */
    fun loadSelectedSystemGroupMenuItems(adapter: CustomerPermissionsPreferencesAdapter): List<SystemGroupMenuItem> {
        val selectedSystemGroupId = loadSelectedSystemGroupId(adapter)
        if (selectedSystemGroupId == -1) {
            return emptyList()
        }

        return adapter.getString("${SYSTEM_GROUP_MENU_ENUMS_PREFIX}_$selectedSystemGroupId", "")
                .toIntList()
                .mapIndexed { _, it ->
                    val value = SystemGroupMenuItemEnum.Converter.fromInt(it)
                    // The item name is always left empty; only the enum's value and title are
                    // filled in.
                    SystemGroupMenuItem("", value.value, value.title)
                }
    }

    fun loadSelectedSystemGroupId(adapter: CustomerPermissionsPreferencesAdapter) = adapter.getInt(SELECTED_GROUP_ID_KEY, -1)

    // EnterpriseProperties
    fun putEnterpriseProperties(adapter: CustomerPermissionsPreferencesAdapter, properties: EnterpriseProperties?) {
        // A null properties object writes nothing, so earlier stored values stay in place.
        properties ?: return
        val enterpriseGroups = StringBuilder()
        // Ids are appended with a trailing separator, so groups 4 and 7 are stored as "4;7;". Keys
        // of groups missing from this list are not deleted, but readers only consult ids that are
        // in the list.
        properties.systemGroups.forEach { group ->
            enterpriseGroups.append(group.groupId).append(";")
            val idPrefix = "${GROUP_ID_KEY_PREFIX}_${group.groupId}"

            // description
            adapter.putString("${idPrefix}${GROUP_DESCRIPTION_KEY_PREFIX}", group.groupDescription, false)
            // isCommercial
            adapter.putBoolean("${idPrefix}${GROUP_IS_COMMERCIAL_KEY_PREFIX}", group.isCommercial, false)
            // members
            adapter.putString("${idPrefix}${GROUP_MEMBERS_KEY_PREFIX}", group.unitCustomerIds, false)
            // parentId
            adapter.putString("${idPrefix}${GROUP_PARENT_KEY_PREFIX}", group.parentGroupId, false)
        }

        adapter.putString(GROUP_ID_LIST_KEY, enterpriseGroups.toString(), false)
        adapter.putString(STANDALONE_CUSTOMER_ID_LIST_KEY, properties.standaloneUnitCustomerIds, false)
        adapter.putBoolean(SUPPORTS_ENTERPRISE_GROUPS, properties.supportsEnterpriseGroups, false)
        adapter.putBoolean(SUPPORTS_MLEG, properties.supportsMLEG, false)

        // Set the Menu Items and Selected System Group Id
        putSelectedSystemGroupMenuItems(adapter, properties.selectedSystemGroupId, properties.systemGroupMenuItems)
    }

    /**
     * UNKNOWN entries are dropped and the rest joined without a trailing separator, so items with
     * values 3 and 5 are stored as "3;5" under the key for that group id. The group id is written
     * last, and only that write uses the commit flag.
     */
    fun putSelectedSystemGroupMenuItems(adapter: CustomerPermissionsPreferencesAdapter, selectedSystemGroupId: Int, systemGroupMenuItems: List<SystemGroupMenuItem>, commit: Boolean = false) {

        val menuEnums = systemGroupMenuItems.filter { it.menuType != SystemGroupMenuItemEnum.UNKNOWN }.joinToString(";") {
            it.menuType.value.toString()
        }
        adapter.putString("${SYSTEM_GROUP_MENU_ENUMS_PREFIX}_$selectedSystemGroupId", menuEnums, false)

        adapter.putInt(SELECTED_GROUP_ID_KEY, selectedSystemGroupId, commit)
    }

    companion object {
        const val GROUP_ID_LIST_KEY = "GROUP_ID_LIST_KEY"
        const val STANDALONE_CUSTOMER_ID_LIST_KEY = "STANDALONE_CUSTOMER_ID_LIST_KEY"

        const val GROUP_ID_KEY_PREFIX = "GROUP_ID_KEY_PREFIX"
        const val GROUP_DESCRIPTION_KEY_PREFIX = "_GROUP_DESCRIPTION_KEY_PREFIX"
        const val GROUP_IS_COMMERCIAL_KEY_PREFIX = "_GROUP_IS_COMMERCIAL_KEY_PREFIX"
        const val GROUP_MEMBERS_KEY_PREFIX = "_GROUP_MEMBERS_KEY_PREFIX"
        const val GROUP_PARENT_KEY_PREFIX = "_GROUP_PARENT_KEY_PREFIX"

        const val SUPPORTS_ENTERPRISE_GROUPS = "SUPPORTS_ENTERPRISE_GROUPS"
        const val SUPPORTS_MLEG = "SUPPORTS_MLEG"

        const val SELECTED_GROUP_ID_KEY = "SELECTED_SYSTEM_GROUP_ID"
        const val SYSTEM_GROUP_MENU_ENUMS_PREFIX = "SYSTEM_GROUP_MENU_ENUMS_PREFIX"
    }
}
