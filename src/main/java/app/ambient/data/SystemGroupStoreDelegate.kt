/*
 * Implements SystemGroupStore purely by forwarding: every member passes its arguments unchanged to
 * one store obtained from SystemGroupStoreHolder and returns that store's result unchanged, adding
 * no logic, caching or checks of its own. Because the holder builds that store lazily and only
 * once, every instance of this class shares the same state. A write through one instance, such as
 * setSystemGroup or booleanToggles, therefore reaches the same store that all other instances
 * read. SystemGroupStoreHolder.setProvider has to run before the first instance is constructed.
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

class SystemGroupStoreDelegate : SystemGroupStore {

    /**
     * Resolved once, when this instance is constructed, not on each call. The first construction
     * anywhere triggers the holder's lazy creation through the provider. If no provider has been
     * set yet, reading the lateinit property throws UninitializedPropertyAccessException from this
     * initializer and construction fails. Every later instance receives the same store that was
     * already built.
     */
    private val delegate = SystemGroupStoreHolder.getStore()

    override fun setMenuItems(
        systemGroupId: Int,
        systemGroupMenuItems: List<SystemGroupMenuItem>
    ) {
        delegate.setMenuItems(systemGroupId, systemGroupMenuItems)
    }

    override fun hasPermission(customerId: Int, permissionEnum: Capability): Boolean {
        return delegate.hasPermission(customerId, permissionEnum)
    }

    override fun getDefaultCustomerId(): Int {
        return delegate.getDefaultCustomerId()
    }

    /**
     * This getter has no backing field, so each read asks the shared store again; the value is
     * never cached here and can differ between reads.
     */
    override val isSingleCustomer: Boolean
        get() = delegate.isSingleCustomer

    override fun getCustomerName(customerId: Int): String {
        return delegate.getCustomerName(customerId)
    }

    override fun getSystemInfoPair(): Pair<List<SystemInfo>, SystemInfo> {
        return delegate.getSystemInfoPair()
    }

    override fun updateCustomerSettings(
        defaultCustomerId: Int,
        customerPermissions: List<CustomerPermissionItem>,
        enterpriseProperties: EnterpriseProperties?
    ) {
        // Arguments keep their declared order, and the nullable enterpriseProperties is passed
        // through as it is, null included.
        delegate.updateCustomerSettings(defaultCustomerId, customerPermissions, enterpriseProperties)
    }

    override fun getTeldeZoEndpoints(): TeldeZoAvailableEndpointObject? {
        return delegate.getTeldeZoEndpoints()
    }

    override fun isCustomerEnabled(customerId: Int): Boolean {
        return delegate.isCustomerEnabled(customerId)
    }

    override fun getCustomerSummaries(): List<SystemUnit> {
        return delegate.getCustomerSummaries()
    }

    /**
     * The nullable triple comes straight from the shared store; null is not replaced by a default
     * here, so callers must handle it.
     */
    override fun getCustomerAccessState(targetCustomerId: Int): Triple<Boolean, Boolean, Set<Int>>? {
        return delegate.getCustomerAccessState(targetCustomerId)
    }

    override fun getSystemGroup(): SystemGroup? {
        return delegate.getSystemGroup()
    }

    override fun setSystemGroup(systemGroup: SystemGroup?) {
        // A null argument is forwarded as well, and whatever it changes in the shared store is
        // seen through every other instance of this class.
        delegate.setSystemGroup(systemGroup)
    }

    override fun getSessionToken(): String {
        return delegate.getSessionToken()
    }

    override fun <T> runWithContext(function: PermissionsManager.() -> T): T {
        // The forwarding is generic: T is inferred at the call site and carried through, so the
        // block runs inside the shared store's implementation and its result returns unchanged to
        // the caller.
        return delegate.runWithContext(function)
    }

    override fun findCustomerId(customerToken: String): Int {
        return delegate.findCustomerId(customerToken)
    }

    override fun checkCustomerPermission(
        customerId: Int,
        permissionsChecker: PermissionCheck
    ): Boolean {
        return delegate.checkCustomerPermission(customerId, permissionsChecker)
    }

    override fun hasLoadedCustomers(): Boolean {
        return delegate.hasLoadedCustomers()
    }

    override fun getSystemName(): String {
        return delegate.getSystemName()
    }

    override fun isCustomerActive(customerId: Int): Boolean {
        return delegate.isCustomerActive(customerId)
    }

    override fun isOfflineMode(): Boolean {
        return delegate.isOfflineMode()
    }

    override fun getSystemGroupId(): Int {
        return delegate.getSystemGroupId()
    }

    override fun getSystemGroupCode(): String {
        return delegate.getSystemGroupCode()
    }

    override fun getCustomerNames(): List<String> {
        return delegate.getCustomerNames()
    }

    override fun getCustomerLabel(customerId: Int): String {
        return delegate.getCustomerLabel(customerId)
    }

    override fun getUserName(): String {
        return delegate.getUserName()
    }

    override fun getSelectedMenuItem(): SystemGroupMenuItem? {
        return delegate.getSelectedMenuItem()
    }

    override fun getCustomerCount(): Int {
        return delegate.getCustomerCount()
    }

    override fun isMultiCustomer(): Boolean {
        return delegate.isMultiCustomer()
    }

    override fun getCustomerIds(): Set<Int> {
        return delegate.getCustomerIds()
    }

    override fun hasGlobalPermission(permission: Capability): Boolean {
        return delegate.hasGlobalPermission(permission)
    }

    override fun selectCustomer(customerId: Int) {
        delegate.selectCustomer(customerId)
    }

    override fun clear() {
        // Returning the Unit result of the forwarded call is the same as just calling it. Because
        // the store is shared, whatever clear resets is reset for every instance of this class,
        // not only this one.
        return delegate.clear()
    }

    override fun getCustomerIdForUnit(unitId: Int): Int {
        return delegate.getCustomerIdForUnit(unitId)
    }

    override fun getMenuItems(): List<SystemGroupMenuItem> {
        return delegate.getMenuItems()
    }

    override fun getGroupName(groupId: Int): String? {
        return delegate.getGroupName(groupId)
    }

    override fun setSelectedPermissions(selectedCustomerPermissions: CustomerPermissionItem?) {
        return delegate.setSelectedPermissions(selectedCustomerPermissions)
    }

    override fun getSystemGroups(): List<SystemGroup>? {
        return delegate.getSystemGroups()
    }

    override fun checkAllPermissions(permissionsCheckers: Array<PermissionCheck>): Boolean {
        return delegate.checkAllPermissions(permissionsCheckers)
    }

    override fun getCustomerIndex(): Int {
        return delegate.getCustomerIndex()
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun getFeatureConfig(): LoadStatus? {
        return delegate.getFeatureConfig()
    }

    override fun getBaseUrl(): String {
        return delegate.getBaseUrl()
    }

    override fun isCustomerAccessible(customerId: Int): Boolean {
        return delegate.isCustomerAccessible(customerId)
    }

    override fun isDemoMode(): Boolean {
        return delegate.isDemoMode()
    }

    override fun isCustomerVisible(customerId: Int): Boolean {
        return delegate.isCustomerVisible(customerId)
    }

    override fun checkPermissionList(permissionCheckerList: List<PermissionCheck>): Boolean {
        return delegate.checkPermissionList(permissionCheckerList)
    }

    override fun checkPermissionsForCustomer(
        permissionsCheckers: Array<PermissionCheck>,
        customerId: Int
    ): Boolean {
        return delegate.checkPermissionsForCustomer(permissionsCheckers, customerId)
    }

    /**
     * The parameter keeps the interface's ArrayList type, so the same list object is handed on and
     * no conversion to another list takes place.
     */
    override fun hasAllPermissions(permissionCheckerList: java.util.ArrayList<PermissionCheck>): Boolean {
        return delegate.hasAllPermissions(permissionCheckerList)
    }

    override var booleanToggles: SystemGroupBooleanToggles?
        get() = delegate.booleanToggles
        set(booleanToggles) {
            delegate.booleanToggles = booleanToggles
        }

    override fun checkPermission(permissionsChecker: PermissionCheck): Boolean {
        return delegate.checkPermission(permissionsChecker)
    }

    override fun hasPermissionForCustomer(
        permissionsChecker: PermissionCheck,
        customerId: Int
    ): Boolean {
        return delegate.hasPermissionForCustomer(permissionsChecker, customerId)
    }

    override fun isEnterpriseSystem(): Boolean {
        return delegate.isEnterpriseSystem()
    }

    override fun getSystemGroupLabel(): String {
        return delegate.getSystemGroupLabel()
    }

    override fun isSystemSwitchEnabled(): Boolean {
        return delegate.isSystemSwitchEnabled()
    }

    override fun isInitialized(): Boolean {
        return delegate.isInitialized()
    }

    override fun getTimeZone(): TimeZone? {
        return delegate.getTimeZone()
    }

    override fun getSystemInfos(): List<SystemInfo>? {
        return delegate.getSystemInfos()
    }

    override fun getSystemInfo(): SystemInfo? {
        // Nullable results like this one are returned unmodified, so a null from the store reaches
        // the caller as null.
        return delegate.getSystemInfo()
    }

}
