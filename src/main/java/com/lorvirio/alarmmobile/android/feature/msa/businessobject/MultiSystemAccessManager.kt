package com.lorvirio.alarmmobile.android.feature.msa.businessobject

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import permissions6.Capability
import permissions6.PermissionsManager
import systems.SystemGroup2
import systems.SystemInfo
import systems.SystemUnit
import systems.findGroupByCustomerId

/**
 * [IMultiSystemAccessManager] over the session's [SystemGroupStore], which holds the systems, system
 * groups and permissions of the signed-in account. Every instance reads and writes that one store.
 */
class MultiSystemAccessManager(
    private val store: SystemGroupStore = SystemGroupStoreDelegate()
) : IMultiSystemAccessManager {

    override fun clear() = store.clear()

    override val allCustomerIdsForCurrentSession: Set<Int>
        get() = store.getCustomerIds()

    override fun hasAccessToCustomer(customerId: Int) = store.isCustomerAccessible(customerId)

    override val availableSystems: List<SystemInfo>
        get() = store.getSystemInfos().orEmpty()

    override val availableSystemsAndInitialSelection: Pair<List<SystemInfo>, SystemInfo>
        get() = store.getSystemInfoPair()

    override fun getSystemNameForCustomerId(customerId: Int): String? = store.getCustomerName(customerId)

    override fun accountHasWritePermission(customerId: Int, permissionEnum: Capability) =
        store.hasPermission(customerId, permissionEnum)

    override fun <T> execWithPermissionsManager(block: (PermissionsManager) -> T): T =
        store.runWithContext { block(this) }

    override fun accountHasPermission(customerId: Int, permissionsChecker: PermissionsChecker) =
        store.hasPermissionForCustomer(permissionsChecker, customerId)

    override fun hasSufficientPermissions(permissionsChecker: PermissionsChecker) =
        store.checkPermission(permissionsChecker)

    fun hasSufficientPermissionsForCustomerId(permissionsChecker: PermissionsChecker, customerId: Int) =
        accountHasPermission(customerId, permissionsChecker)

    override val selectedCustomerId: Int
        get() = store.getSystemInfoPair().second.customerId

    /** Selects the customer when the session already knows it; false when its permissions must be fetched. */
    fun selectCustomerIfSessionExists(customerId: Int): Boolean =
        store.getCustomerAccessState(customerId)?.first ?: false

    override val selectedSystemGroup: SystemGroup2?
        get() = store.getSystemGroup()

    override fun cacheMenuItemsAndSelectSystemGroup(groupId: Int, menuItems: List<SystemGroupMenuItem>) =
        store.setMenuItems(groupId, menuItems)

    override fun setSelectedSystemGroup(systemGroupAvailable: SystemGroup2?) =
        store.setSystemGroup(systemGroupAvailable)

    override fun isSystemGroupSelected() = store.getSystemGroup() != null

    /** -1 when no group holds the system. */
    override fun getGroupIdForUnit(customerId: Int) = systemGroups.findGroupByCustomerId(customerId)?.id ?: -1

    override fun getGroupName(groupId: Int) = store.getGroupName(groupId)

    override val selectedSystemGroupId: Int
        get() = store.getSystemGroup()?.id ?: -1

    override fun canShowSystemGroups() = store.isEnterpriseSystem() && systemGroups.isNotEmpty()

    /** The stored groups as a tree (top-level groups, each holding its subgroups). */
    override val systemGroups: List<SystemGroup2>
        get() = store.getSystemGroups().orEmpty()

    override val standaloneUnits: List<SystemUnit>
        get() = store.getCustomerSummaries()

    /** Multi-level enterprise groups: some group holds subgroups. */
    override fun supportsMLEG() = systemGroups.any { it.hasSubgroups() }

    override fun isCommercialUnit(customerId: Int) =
        availableSystems.firstOrNull { it.customerId == customerId }?.isCommercial ?: false

    override fun getSelectedCustomerUnitDescription() = store.getSystemInfoPair().second.unitDescription

    fun getAvailableSystemsUnitDescriptions(): List<String> = availableSystems.map { it.unitDescription }

    /** Index of the selected system in [availableSystems], or -1. */
    fun getSelectedCustomerPosition(): Int {
        val (systems, selected) = store.getSystemInfoPair()
        return systems.indexOfFirst { it.customerId == selected.customerId }
    }

    override fun getTimeZone(): String = store.getTimeZone()?.id ?: ""

    /** Whether the account supports enterprise groups (the store's isDemoMode reads that flag). */
    fun supportsEnterpriseGroups() = store.isDemoMode()

    /** Stores the selected customer's permissions, as a token response hands them on. */
    fun persistCustomerPermissions(permissions: CustomerPermissionItem?) = store.setSelectedPermissions(permissions)

    /** Stores the login's default customer, its customers' permissions and enterprise settings. */
    fun persist(defaultCustomerId: Int, permissions: List<CustomerPermissionItem>?, properties: EnterpriseProperties?) =
        store.updateCustomerSettings(defaultCustomerId, permissions.orEmpty(), properties)
}
