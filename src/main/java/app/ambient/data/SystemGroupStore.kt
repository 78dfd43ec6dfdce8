/*
 * Declares the contract for a store holding the current system group, its customers, per-customer
 * and global permission checks, menu items, toggles and session details. SystemGroupStoreDelegate
 * implements it by forwarding each member to the single instance built by SystemGroupStoreHolder.
 */
package app.ambient.data

import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupBooleanToggles
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import java.util.TimeZone
import app.welvalor.LoadStatus
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager
import systems.SystemGroup2 as SystemGroup
import systems.SystemInfo
import systems.SystemUnit

interface SystemGroupStore {

    fun setMenuItems(systemGroupId: Int, systemGroupMenuItems: List<SystemGroupMenuItem>)
    fun hasPermission(customerId: Int, permissionEnum: Capability): Boolean
    fun getDefaultCustomerId(): Int
    val isSingleCustomer: Boolean
    fun getCustomerName(customerId: Int): String
    /**
     * Unlike getSystemInfos and getSystemInfo, which may return null, this returns a non-null pair
     * of a list and one SystemInfo.
     */
    fun getSystemInfoPair(): Pair<List<SystemInfo>, SystemInfo>
    /**
     * Both the default customer id and the permission list are required arguments; only
     * enterpriseProperties may be null.
     */
    fun updateCustomerSettings(
        defaultCustomerId: Int,
        customerPermissions: List<CustomerPermissionItem>,
        enterpriseProperties: EnterpriseProperties?
    )

    fun getTeldeZoEndpoints(): TeldeZoAvailableEndpointObject?
    fun isCustomerEnabled(customerId: Int): Boolean
    fun getCustomerSummaries(): List<SystemUnit>
    /**
     * Returns either null or a triple of two flags and a set of ids for the given customer, so
     * callers must handle the null case.
     */
    fun getCustomerAccessState(targetCustomerId: Int): Triple<Boolean, Boolean, Set<Int>>?
    fun getSystemGroup(): SystemGroup?
    fun setSystemGroup(systemGroup: SystemGroup?)
    fun getSessionToken(): String
    /**
     * Runs the block with a PermissionsManager as its receiver and returns whatever the block
     * returns, typed by T.
     */
    fun <T> runWithContext(function: PermissionsManager.() -> T): T
    fun findCustomerId(customerToken: String): Int
    fun checkCustomerPermission(customerId: Int, permissionsChecker: PermissionCheck): Boolean
    fun hasLoadedCustomers(): Boolean
    fun getSystemName(): String
    fun isCustomerActive(customerId: Int): Boolean
    fun isOfflineMode(): Boolean
    fun getSystemGroupId(): Int
    fun getSystemGroupCode(): String
    fun getCustomerNames(): List<String>
    fun getCustomerLabel(customerId: Int): String
    fun getUserName(): String
    fun getSelectedMenuItem(): SystemGroupMenuItem?
    fun getCustomerCount(): Int
    fun isMultiCustomer(): Boolean
    fun getCustomerIds(): Set<Int>
    fun hasGlobalPermission(permission: Capability): Boolean
    fun selectCustomer(customerId: Int)
    fun clear()
    fun getCustomerIdForUnit(unitId: Int): Int
    fun getMenuItems(): List<SystemGroupMenuItem>
    fun getGroupName(groupId: Int): String?
    fun setSelectedPermissions(selectedCustomerPermissions: CustomerPermissionItem?)
    fun getSystemGroups(): List<SystemGroup>?
    fun checkAllPermissions(permissionsCheckers: Array<PermissionCheck>): Boolean
    fun getCustomerIndex(): Int
    fun isConnected(): Boolean
    fun getFeatureConfig(): LoadStatus?
    fun getBaseUrl(): String
    fun isCustomerAccessible(customerId: Int): Boolean
    fun isDemoMode(): Boolean
    fun isCustomerVisible(customerId: Int): Boolean
    fun checkPermissionList(permissionCheckerList: List<PermissionCheck>): Boolean
    fun checkPermissionsForCustomer(
        permissionsCheckers: Array<PermissionCheck>,
        customerId: Int
    ): Boolean

    /**
     * Accepts only a java.util.ArrayList, not any List; a caller holding another List type has to
     * use checkPermissionList instead.
     */
    fun hasAllPermissions(permissionCheckerList: java.util.ArrayList<PermissionCheck>): Boolean

    /**
     * This is the contract's only mutable property, and it is nullable, so readers must handle a
     * missing value.
     */
    var booleanToggles: SystemGroupBooleanToggles?
    fun checkPermission(permissionsChecker: PermissionCheck): Boolean
    fun hasPermissionForCustomer(permissionsChecker: PermissionCheck, customerId: Int): Boolean
    fun isEnterpriseSystem(): Boolean
    fun getSystemGroupLabel(): String
    fun isSystemSwitchEnabled(): Boolean
    fun isInitialized(): Boolean
    fun getTimeZone(): TimeZone?
    fun getSystemInfos(): List<SystemInfo>?
    fun getSystemInfo(): SystemInfo?

}
