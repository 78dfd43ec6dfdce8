/*
 * Answers customer, permission and system-group queries from a CustomerPermissionStore and keeps
 * per-group boolean toggles in SystemGroupPreferences. Every public read and write runs under this
 * object's monitor, so callers see one consistent selected customer. The monitor is reentrant,
 * which lets members such as isCustomerActive and getSystemInfo call other locked members. Writes
 * that change permissions (updateCustomerSettings, setSelectedPermissions) end by pushing a fresh
 * analytics snapshot through refreshAnalytics.
 */
package app.customer2

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.analytics5.PendoAnalytics
import app.core2.AppHolder
import app.doorbell.call2.ApptentiveWrapper
import app.permissions.gates.LogPiiToFileFeatureGate
import app.permissions.gates.LogToFileFeatureGate
import app.session.CustomerPermissionStore
import app.session.SystemGroupPreferences
import app.util2.FeatureFlags
import app.util4.Logger2
import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupBooleanToggles
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import java.util.Arrays
import java.util.TimeZone
import logging2.AppLogger
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager
import systems.SystemGroup2
import systems.SystemInfo
import systems.SystemUnit

class MultiSystemAccessManagerImpl(appContext: Context) : SystemGroupStore {
  /**
   * Holds the customers, the selected customer and the selected permissions. Nearly every member
   * here reads or writes it.
   */
  private val unitRepository: CustomerPermissionStore
  /**
   * Holds the boolean toggles for each system group. Its keys are group ids, or the current role
   * id in booleanToggles.
   */
  private val enterpriseStore: SystemGroupPreferences

  init {
    synchronized(this) {
      unitRepository = CustomerPermissionStore(appContext, ApptentiveWrapper)
      enterpriseStore = SystemGroupPreferences(appContext)
    }
  }

  /**
   * Resets the file-logging flags from the two feature gates, then sends a PendoConfig built from
   * the selected customer.
   */
  private fun refreshAnalytics() {
    // Update the pendo analytics
    AppLogger.updateInternalLogging(
      FeatureFlags.isAlwaysTrue(),
      checkPermission(LogToFileFeatureGate()),
      checkPermission(LogPiiToFileFeatureGate()))
    // The config is built under the lock so that all six fields come from the same selected
    // customer. The send happens after the lock is released.
    val config = synchronized(this) {
      PendoAnalytics.PendoConfig(
        isSingleCustomer,
        getSessionToken(),
        getUserName(),
        getSystemGroupCode(),
        getSystemName(),
        getSystemGroupLabel(),
        AppHolder().getAppInstance().router.getPosition(),
      )
    }
    PendoAnalytics.onPermissionsUpdate(config)
  }

  override fun setMenuItems(systemGroupId: Int, systemGroupMenuItems: List<SystemGroupMenuItem>) =
    synchronized(this) { unitRepository.setMenuItems(systemGroupId, systemGroupMenuItems) }

  override fun hasPermission(customerId: Int, permissionEnum: Capability): Boolean =
    synchronized(this) { unitRepository.hasPermission(customerId, permissionEnum) }

  override fun getDefaultCustomerId() = synchronized(this) { unitRepository.loadDefaultCustomerId() }

  /**
   * True when the selected customer's isFavorite flag is set.
   */
  override val isSingleCustomer get() = synchronized(this) { unitRepository.getSelectedCustomer().isFavorite }

  override fun getCustomerName(customerId: Int) =
    synchronized(this) { unitRepository.getCustomer(customerId).unitDescription }

  override fun getSystemInfoPair(): Pair<List<SystemInfo>, SystemInfo> =
    synchronized(this) {
      val customers = unitRepository.customers
      // Sorts the array by the natural ordering of its elements, so the returned list follows that
      // order rather than the store's order.
      Arrays.sort(customers)
      val systems =
        customers
          .map {
            val customerId = it.customerId
            val description = it.unitDescription
            val locked = it.isLocked
            val accessible = it.isAccessible
            return@map SystemInfo(
              customerId,
              description,
              locked,
              accessible,
            )
          }
          .toMutableList()
      // The second element of the pair is built from the selected customer, whether or not it
      // appears in the first list.
      val info = unitRepository.getSelectedCustomer()
      val customerInfo =
        SystemInfo(
          info.customerId,
          info.unitDescription,
          info.isLocked,
          info.isAccessible,
        )
      return systems to customerInfo
    }

  override fun updateCustomerSettings(
    defaultCustomerId: Int,
    customerPermissions: List<CustomerPermissionItem>,
    enterpriseProperties: EnterpriseProperties?,
  ) {
    synchronized(this) {
      // Customers are saved before the toggles, and both happen inside one lock.
      unitRepository.saveCustomers(defaultCustomerId, customerPermissions, enterpriseProperties)
      enterpriseProperties?.run {
        // A selectedSystemGroupId of -1 leaves the toggle store untouched. Any other id wipes
        // every stored group and keeps only this group's toggles.
        if (selectedSystemGroupId != -1) {
          enterpriseStore.clear()
          enterpriseStore.setToggles(selectedSystemGroupId, systemGroupToggles)
        }
      }
    }
    // Runs after the lock is released. It takes the monitor again to snapshot the updated
    // selection.
    refreshAnalytics()
  }

  override fun getTeldeZoEndpoints(): TeldeZoAvailableEndpointObject =
    synchronized(this) { unitRepository.teldeZoEndpoint }

  override fun isCustomerEnabled(customerId: Int) =
    synchronized(this) {
      val customer = unitRepository.getCustomer(customerId)
      // In demo mode only customers whose isOwner is set count as enabled. Outside demo mode every
      // id returns true.
      if (isDemoMode()) { customer.isOwner } else true
    }

  override fun getCustomerSummaries(): List<SystemUnit> =
    synchronized(this) { unitRepository.groups }

  /**
   * Returns (known, changed, ids). For example, with customers 4 and 9 and 4 selected, target 9
   * selects 9 and gives (true, true, {}). Target 12 gives (false, false, {4, 9}) and leaves the
   * selection unchanged.
   */
  override fun getCustomerAccessState(targetCustomerId: Int): Triple<Boolean, Boolean, Set<Int>> =
    synchronized(this) {
      return if (unitRepository.hasCustomer(targetCustomerId)) {
        // This must be read before selectCustomer below, or the comparison would always see the
        // target as already selected.
        val isCustomerChange = unitRepository.getSelectedCustomer().customerId != targetCustomerId
        unitRepository.selectCustomer(targetCustomerId)
        Triple(true, isCustomerChange, emptySet())
      } else {
        val storedIds = unitRepository.customerIds
        Triple(false, false, storedIds)
      }
    }

  override fun setSystemGroup(systemGroup: SystemGroup2?) =
    synchronized(this) { unitRepository.setCurrentRole(systemGroup) }

  override fun getSessionToken() = synchronized(this) { unitRepository.getSelectedCustomer().phone }

  /**
   * The function gets a copy of the selected permissions and runs while the lock is held. Other
   * threads block until it returns.
   */
  override fun <T> runWithContext(function: (PermissionsManager) -> T): T =
    synchronized(this) { function(unitRepository.selectedPermissions.copy()) }

  override fun findCustomerId(customerToken: String) =
    synchronized(this) { unitRepository.findCustomerIdByName(customerToken) }

  override fun checkCustomerPermission(customerId: Int, permissionsChecker: PermissionCheck) =
    synchronized(this) { unitRepository.hasPermissionMatch(customerId, permissionsChecker) }

  override fun hasLoadedCustomers() = synchronized(this) { unitRepository.getSelectedCustomer().layoutType == 1 }

  override fun getSystemName() = synchronized(this) { unitRepository.getSelectedCustomer().logoUrl }

  override fun isCustomerActive(customerId: Int): Boolean =
    synchronized(this) {
      // Calls the locked isCustomerEnabled from inside this lock, which works because the monitor
      // is reentrant.
      val customerAccess = isCustomerEnabled(customerId)
      // Only an enabled customer becomes the selection. A disabled id returns false and leaves the
      // selection unchanged.
      if (customerAccess) {
        unitRepository.selectCustomer(customerId)
      }
      return customerAccess
    }

  override fun isOfflineMode() = synchronized(this) { unitRepository.isEnterpriseReady() }

  /**
   * Returns the position of the selected customer in the sorted list, or -1 if it is absent. For
   * example, sorted ids [3, 7, 9] with 7 selected give 1. Both values come from one locked call to
   * getSystemInfoPair.
   */
  override fun getSystemGroupId(): Int {
    val systemInfoPair = getSystemInfoPair()
    return systemInfoPair.first.indexOfFirst { it.customerId == systemInfoPair.second.customerId }
  }

  override fun getSystemGroupCode() = synchronized(this) { unitRepository.getSelectedCustomer().email }

  override fun getCustomerNames() =
    synchronized(this) {
      val customers = unitRepository.customers
      Arrays.sort(customers)
      customers
        .map { it.unitDescription }
        .toList()
    }

  override fun getCustomerLabel(customerId: Int) =
    synchronized(this) { unitRepository.getCustomerCode(customerId) }

  override fun getUserName() = synchronized(this) { unitRepository.getSelectedCustomer().address }

  override fun getSelectedMenuItem() = synchronized(this) { unitRepository.getDefaultMenuItem() }

  override fun getCustomerCount() = synchronized(this) { unitRepository.getSelectedCustomer().customerId }

  override fun isMultiCustomer() = synchronized(this) { unitRepository.customers.size > 1 }

  override fun getSystemGroup() = synchronized(this) { unitRepository.getCurrentRole() }

  override fun getCustomerIds() = synchronized(this) { unitRepository.customerIds }

  override fun hasGlobalPermission(permission: Capability) =
    synchronized(this) { unitRepository.selectedPermissions.hasReadWrite(permission) }

  override fun selectCustomer(customerId: Int) {
    // Ids below 1 are logged and ignored. clear() resets to 0 by calling the store directly, which
    // bypasses this check.
    if (customerId < 1) {
      AppLogger.logInfo2("Invalid customer id: " + customerId)
      return
    }
    synchronized(this) { unitRepository.selectCustomer(customerId) }
  }

  override fun clear() =
    synchronized(this) {
      unitRepository.clearPermissions()
      unitRepository.selectCustomer(0)
    }

  override fun getCustomerIdForUnit(unitId: Int) =
    synchronized(this) { unitRepository.getPermissionLevel(unitId) }

  override fun getMenuItems() = synchronized(this) { unitRepository.menuItems }

  override fun getGroupName(groupId: Int) =
    synchronized(this) { unitRepository.getDisplayName(groupId) }

  override fun setSelectedPermissions(selectedCustomerPermissions: CustomerPermissionItem?) {
    // A null item or one whose permissions have not loaded is ignored. In that case the store is
    // left unchanged and no analytics update is sent.
    if (selectedCustomerPermissions == null) return
    // First check that permissions have loaded, if not, return
    if (!selectedCustomerPermissions.isLoaded()) {
      Logger2.logInfo("Ignoring customer permission item for customer id: ${selectedCustomerPermissions.customerId}")
      return
    }
    synchronized(this) { unitRepository.addCustomer(selectedCustomerPermissions) }
    refreshAnalytics()
  }

  override fun getSystemGroups() = synchronized(this) { unitRepository.roles }

  /**
   * Stops at the first checker that fails. An empty array returns true.
   */
  override fun checkAllPermissions(permissionsCheckers: Array<PermissionCheck>): Boolean =
    synchronized(this) {
      val permissions = unitRepository.selectedPermissions
      permissionsCheckers.forEach { if (!it.check(permissions)) return false }
      return true
    }

  /**
   * Returns the current role's id, or -1 when no role is set. booleanToggles uses this value as
   * its key.
   */
  override fun getCustomerIndex() = synchronized(this) { unitRepository.getCurrentRole()?.id ?: -1 }

  override fun isConnected() = synchronized(this) { unitRepository.isAutoRefresh() }

  override fun getFeatureConfig() = synchronized(this) { unitRepository.customerSettings }

  override fun getBaseUrl() = synchronized(this) { unitRepository.getSelectedCustomer().unitDescription }

  override fun isCustomerAccessible(customerId: Int) = synchronized(this) { unitRepository.hasCustomer(customerId) }

  override fun isDemoMode() = synchronized(this) { unitRepository.isAutoLoginEnabled() }

  override fun isCustomerVisible(customerId: Int) = synchronized(this) { unitRepository.hasFeature(customerId) }

  override fun checkPermissionList(permissionCheckerList: List<PermissionCheck>): Boolean =
    synchronized(this) {
      val permissions = unitRepository.selectedPermissions
      // An empty list returns true, because all() holds trivially.
      return permissionCheckerList.all { it.check(permissions) }
    }

  override fun checkPermissionsForCustomer(
    permissionsCheckers: Array<PermissionCheck>,
    customerId: Int,
  ): Boolean =
    synchronized(this) {
      // An id of -1 always returns false, before any customer lookup.
      if (customerId == -1) {
        return false
      }
      // Checks the given customer's deviceType permissions, not the selected customer's. An empty
      // array returns true.
      val permissions = unitRepository.getCustomer(customerId).deviceType
      permissionsCheckers.forEach { check ->
        if (!check.check(permissions)) {
          return false
        }
      }
      return true
    }

  override fun hasAllPermissions(permissionCheckerList: ArrayList<PermissionCheck>): Boolean =
    synchronized(this) {
      val permissions = unitRepository.selectedPermissions
      if (permissionCheckerList.isNotEmpty()) {
        permissionCheckerList.forEach { permission ->
          if (permission.check(permissions)) {
            return true
          }
        }
      }
      return false
    }

  private fun saveBooleanToggles(booleanToggle: SystemGroupBooleanToggles?) {
    if (booleanToggle != null) {
      // A null value is never stored. The toggles are saved under the current role id, which is -1
      // when no role is set.
      synchronized(this) { enterpriseStore.setToggles(getCustomerIndex(), booleanToggle) }
    }
  }

  override fun checkPermission(permissionsChecker: PermissionCheck) =
    synchronized(this) {
      permissionsChecker.check(unitRepository.selectedPermissions)
    }

  /**
   * Wraps the single checker in an array, so the -1 rule and the per-customer lookup of
   * checkPermissionsForCustomer apply.
   */
  override fun hasPermissionForCustomer(permissionsChecker: PermissionCheck, customerId: Int) =
    checkPermissionsForCustomer(arrayOf(permissionsChecker), customerId)

  override fun isEnterpriseSystem() = synchronized(this) { unitRepository.isSecureMode() }

  override fun getSystemGroupLabel() = synchronized(this) { unitRepository.getSelectedCustomer().website }

  override var booleanToggles: SystemGroupBooleanToggles?
    get() = synchronized(this) { enterpriseStore.getToggles(getCustomerIndex()) }
    set(value) = saveBooleanToggles(value)

  /**
   * Enabled only when there are more than one customer names. Zero or one name gives false.
   */
  override fun isSystemSwitchEnabled() = getCustomerNames().count() > 1

  override fun isInitialized() = synchronized(this) { unitRepository.isDeviceLocked() }

    override fun getTimeZone(): TimeZone {
        // TimeZone.getTimeZone falls back to GMT when the stored id is not recognised.
        return synchronized(this) { TimeZone.getTimeZone(unitRepository.getSelectedCustomer().imageUrl) }
    }

  override fun getSystemInfos(): List<SystemInfo> {
    return synchronized(this) {
      val customers = unitRepository.customers
      Arrays.sort(customers)
      val systems =
        customers
          .map {
            val customerId = it.customerId
            val description = it.unitDescription
            val locked = it.isLocked
            val accessible = it.isAccessible
            return@map SystemInfo(
              customerId,
              description,
              locked,
              accessible,
            )
          }
          .toMutableList()
      return systems
    }
  }

  override fun getSystemInfo(): SystemInfo {
    return synchronized(this) {
      // Builds the info from the selected customer's id and unitDescription, both read under the
      // same lock.
      SystemInfo(getCustomerCount(), getBaseUrl())
    }
  }
}
