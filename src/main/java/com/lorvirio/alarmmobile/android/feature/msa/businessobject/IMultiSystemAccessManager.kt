/*
 * Declares the session-wide multi-system access contract: which customer ids and systems the
 * session can reach, permission checks per customer, the selected customer and system group, and
 * enterprise group data. In this file SystemGroupSessionInfo is an import alias for
 * systems.SystemGroup2, not the enterprise repository type used by other files in this package.
 */
package com.lorvirio.alarmmobile.android.feature.msa.businessobject

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import systems.SystemGroup2 as SystemGroupSessionInfo
import systems.SystemInfo
import systems.SystemUnit
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import kotlin.Pair

interface IMultiSystemAccessManager {

    fun clear()

    val allCustomerIdsForCurrentSession: Set<Int>
    fun hasAccessToCustomer(customerId: Int): Boolean
    val availableSystems: List<SystemInfo>
    /**
     * Pairs the systems on offer with the one to select first.
     */
    val availableSystemsAndInitialSelection: Pair<List<SystemInfo>, SystemInfo>
    fun getSystemNameForCustomerId(customerId: Int): String?

    // Permission Checks
    fun accountHasWritePermission(customerId: Int, permissionEnum: Capability): Boolean
    /**
     * Runs block with a PermissionsManager and returns whatever block returns.
     */
    fun <T> execWithPermissionsManager(block: (PermissionsManager) -> T): T
    fun accountHasPermission(customerId: Int, permissionsChecker: PermissionsChecker): Boolean
    fun hasSufficientPermissions(permissionsChecker: PermissionsChecker): Boolean

    // Selection
    val selectedCustomerId: Int
    val selectedSystemGroup: SystemGroupSessionInfo?
    fun cacheMenuItemsAndSelectSystemGroup(groupId: Int, menuItems: List<SystemGroupMenuItem>)
    /**
     * Accepts null so callers can clear the selection.
     */
    fun setSelectedSystemGroup(systemGroupAvailable: SystemGroupSessionInfo?)
    fun isSystemGroupSelected(): Boolean
    fun getGroupIdForUnit(customerId: Int): Int
    fun getGroupName(groupId: Int): String?
    val selectedSystemGroupId: Int

    // Enterprise
    fun canShowSystemGroups(): Boolean
    val systemGroups: List<SystemGroupSessionInfo>
    val standaloneUnits: List<SystemUnit>
    fun supportsMLEG(): Boolean

    // Units
    fun isCommercialUnit(customerId: Int): Boolean

    // Utility
    fun getSelectedCustomerUnitDescription(): String
    fun getTimeZone(): String
}
