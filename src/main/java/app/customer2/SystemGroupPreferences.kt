/*
 * Stores enterprise system groups as flat keyed entries in a CustomerPermissionStore and rebuilds
 * SystemGroup2 and SystemUnit objects from them. saveEnterpriseProperties writes each group's
 * entries under keys of the form "G" + group id + suffix, a ";"-separated id list under "GK",
 * standalone units under "SC" and two flags, and then saves the selected group's menu sections.
 * The getters read those same keys back, so key strings must stay identical on both sides.
 * getGroupIds supplies the ids that getGroupDetails expects, and both unit readers require a
 * stored display name for every customer id.
 */
package app.customer2

import app.session.CustomerPermissionStore
import app.util3.parseIntList
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import systems.Section
import systems.SystemGroup2
import systems.SystemUnit
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.SystemGroupMenuItemEnum

/**
 * Persistence for enterprise system groups and system units.
 */
class SystemGroupPreferences {

    /**
     * Tags each unit with its group id and sets isCommercial from isCustomerEnabled; the !! throws
     * a NullPointerException for any customer without a stored display name.
     */
    private fun toSystemUnits(
        sessionManager: CustomerPermissionStore,
        systemGroupId: Int,
        customerIds: List<Int>
    ): List<SystemUnit> {
        return customerIds.map { customerId ->
            val customerName = sessionManager.loadUserDisplayName(customerId)!!
            val isCommunicatorOnline = sessionManager.isCustomerEnabled(customerId)
            SystemUnit(
                id = customerId,
                name = customerName,
                groupId = systemGroupId,
                isCommercial = isCommunicatorOnline
            )
        }
    }

    /**
     * @return -1 if no system group is stored.
     */
    fun getSelectedSystemGroupId(adapter: CustomerPermissionStore): Int {
        // "SS" is written only by saveSystemGroupMenuItems.
        return adapter.getInt("SS", -1)
    }

    /**
     * Returns an empty list when no system group is stored.
     */
    fun getSystemGroupMenuItems(adapter: CustomerPermissionStore): List<SystemGroupMenuItem> {
        val systemGroupId = getSelectedSystemGroupId(adapter)
        if (systemGroupId == -1) {
            return emptyList()
        }

        // The "SG" + id entry holds ";"-separated section codes, so "3;5" yields two items whose
        // title is empty and whose string resource comes from SystemGroupMenuItemEnum.
        return parseIntList(adapter
            .getString("SG" + systemGroupId, ""))
            .map { sectionCode ->
                val section = Section.fromValue(sectionCode)
                SystemGroupMenuItem(
                    title = "",
                    menuTypeValue = section.value,
                    titleStringRes = SystemGroupMenuItemEnum.fromInt(section.value).title
                )
            }
    }

    /**
     * Unlike toSystemUnits, these standalone units get no groupId, and a missing display name
     * throws here as well.
     */
    fun getSystemUnits(adapter: CustomerPermissionStore): List<SystemUnit> {
        return parseIntList(adapter
            .getString("SC", ""))
            .map { customerId ->
                val customerName = adapter.loadUserDisplayName(customerId)!!
                val isCommunicatorOnline = adapter.isCustomerEnabled(customerId)
                SystemUnit(
                    id = customerId,
                    name = customerName,
                    isCommercial = isCommunicatorOnline
                )
            }
    }

    /**
     * @return empty if no group ids are stored.
     */
    fun getGroupIds(adapter: CustomerPermissionStore): List<Int> {
        return parseIntList(adapter
            .getString("GK", ""))
    }

    /**
     * Attaches subgroups to their parent groups. Subgroups whose parent is not among
     * the given groups are returned after the root groups.
     */
    fun getGroupDetails(
        adapter: CustomerPermissionStore,
        groupIds: List<Int>
    ): List<SystemGroup2> {
        val rootGroups = mutableListOf<SystemGroup2>()
        val groupsMap = mutableMapOf<Int, SystemGroup2>()

        // Reads four entries per group; a missing "GP" entry reads as "", which toIntOrNull turns
        // into null, so that group counts as a root. For example, group 7 with "GP" = "3" gets
        // parentGroupId 3.
        val allGroups = groupIds.map { groupId ->
            val groupDescription = adapter
                .getString("G" + groupId + "DE", "")

            val isCommercialAccount = adapter
                .getBoolean("G" + groupId + "CO", false)

            val unitAccountIds: List<Int> = parseIntList(adapter
                .getString("G" + groupId + "GM", ""))

            val parentGroupId: Int? = adapter
                .getString("G" + groupId + "GP", "")
                .toIntOrNull()

            val systemUnits = toSystemUnits(
                sessionManager = adapter,
                systemGroupId = groupId,
                customerIds = unitAccountIds
            )

            SystemGroup2(
                id = groupId,
                units = systemUnits,
                groupName = groupDescription,
                isCommercial = isCommercialAccount,
                parentGroupId = parentGroupId
            ).also {
                // The map holds the same instance that goes into allGroups and rootGroups, so
                // addSubgroup below changes groups that are already in the returned lists.
                groupsMap[groupId] = it

                if (parentGroupId == null) {
                    rootGroups.add(it)
                }
            }
        }

        // When every group is a root, there is nothing to nest, and the groups come back in input
        // order.
        if (rootGroups.size == allGroups.size) {
            return allGroups
        }

        val subgroupsQueue = mutableListOf<SystemGroup2>()
        // Example: ids [1, 2, 9], where 2 has parent 1 and 9 has parent 4. Group 2 is added to
        // group 1, and group 9 is queued, so the result is [1, 9]. A subgroup whose parent is
        // itself a subgroup is still attached, because the lookup uses every group in the map.
        allGroups.forEach { systemGroup ->
            if (systemGroup.parentGroupId == null) {
                return@forEach
            }
            val parentGroup = groupsMap[systemGroup.parentGroupId]
            if (parentGroup == null) {
                subgroupsQueue.add(systemGroup)
                return@forEach
            }
            parentGroup.addSubgroup(systemGroup)
        }
        return rootGroups + subgroupsQueue
    }

    fun saveEnterpriseProperties(
        adapter: CustomerPermissionStore,
        enterpriseProperties: EnterpriseProperties?
    ) {
        // A null argument leaves every stored entry unchanged.
        if (enterpriseProperties == null) {
            return
        }

        // The id list ends with a trailing ";", for example "4;8;", and each group's four entries
        // are written while that string is built.
        val enterpriseGroupIds = buildString {
            for (systemGroup in enterpriseProperties.systemGroups) {
                append(systemGroup.groupId)
                append(";")

                adapter.putStringWithCommit(
                    "G" + systemGroup.groupId + "DE",
                    systemGroup.groupDescription,
                    false,
                )
                adapter.putBooleanWithCommit(
                    "G" + systemGroup.groupId + "CO",
                    systemGroup.isCommercial,
                    false,
                )
                adapter.putStringWithCommit(
                    "G" + systemGroup.groupId + "GM",
                    systemGroup.unitCustomerIds,
                    false,
                )
                adapter.putStringWithCommit(
                    "G" + systemGroup.groupId + "GP",
                    systemGroup.parentGroupId,
                    false,
                )
            }
        }
        adapter.putStringWithCommit("GK", enterpriseGroupIds, false)

        adapter.putStringWithCommit("SC", enterpriseProperties.standaloneUnitCustomerIds, false)
        adapter.putBooleanWithCommit("SE", enterpriseProperties.supportsEnterpriseGroups, false)
        adapter.putBooleanWithCommit("SM", enterpriseProperties.supportsMLEG, false)

        // Menu items are saved last, so "SS" becomes the selected group id from these properties.
        saveSystemGroupMenuItems(adapter, enterpriseProperties.selectedSystemGroupId, enterpriseProperties.systemGroupMenuItems)
    }

    fun saveSystemGroupMenuItems(
        adapter: CustomerPermissionStore,
        systemGroupId: Int,
        systemGroupMenuItems: List<SystemGroupMenuItem>,
        commit: Boolean = false
    ) {
        // Items whose code maps to Section.UNKNOWN are dropped, and the rest are joined in the ";"
        // format that getSystemGroupMenuItems parses.
        val selectedSystemGroups: String = systemGroupMenuItems
            .filter { menuItem ->
                Section.fromValue(menuItem.menuTypeValue) != Section.UNKNOWN
            }
            .joinToString(";") { menuItem ->
                Section.fromValue(menuItem.menuTypeValue).value.toString()
            }
        adapter.putStringWithCommit("SG" + systemGroupId, selectedSystemGroups, false)

        // Only this write passes the commit argument; every other write in this class passes
        // false.
        adapter.putIntWithCommit("SS", systemGroupId, commit)
    }

    /**
     * "SE" and "SM" are set by saveEnterpriseProperties from supportsEnterpriseGroups and
     * supportsMLEG, and both default to false.
     */
    fun isEnterpriseEnabled(adapter: CustomerPermissionStore): Boolean {
        return adapter.getBoolean("SE", false)
    }

    fun isSystemMenuEnabled(adapter: CustomerPermissionStore): Boolean {
        return adapter.getBoolean("SM", false)
    }

    companion object
}
