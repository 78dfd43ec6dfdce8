/*
 * Applies a system-group choice to the store delegate, then tells the registered listener and
 * refreshes logging and analytics. Only one listener is held at a time. Setting a new one replaces
 * the old, and clearListener stops notifications.
 */
package app.customer2

import android.os.Bundle
import app.ambient.data.SystemGroupStoreDelegate
import app.analytics5.PendoAnalytics
import app.core2.AppHolder
import app.permissions.gates.LogPiiToFileFeatureGate
import app.permissions.gates.LogToFileFeatureGate
import app.util2.FeatureFlags
import logging2.AppLogger
import systems.SystemGroupCallback
import systems.findGroupById

class SystemGroupSwitcher : SystemGroupCallback {
  private var listener: SystemChangeListener? = null
  private val accessManager = SystemGroupStoreDelegate()

  private fun notifyAndRefresh(extraData: Bundle) {
    // The listener is told first. Logging flags and analytics update afterwards, using the group
    // just set.
    listener?.onSystemChanged(extraData)

    // Update the pendo analytics
    AppLogger.updateInternalLogging(
      FeatureFlags.isAlwaysTrue(),
      accessManager.checkPermission(LogToFileFeatureGate()),
      accessManager.checkPermission(LogPiiToFileFeatureGate()))
    // Every field is read by its own call on the delegate, with no shared lock around them.
    PendoAnalytics.onPermissionsUpdate(
      PendoAnalytics.PendoConfig(
        accessManager.isSingleCustomer,
        accessManager.getSessionToken(),
        accessManager.getUserName(),
        accessManager.getSystemGroupCode(),
        accessManager.getSystemName(),
        accessManager.getSystemGroupLabel(),
        AppHolder().getAppInstance().router.getPosition(),
      ))
  }

  override fun onSystemGroupSelected(systemGroupId: Int, extraData: Bundle) {
    // If the group list is null or the id is unknown, nothing is set and no listener or analytics
    // call is made.
    accessManager.getSystemGroups()?.findGroupById(systemGroupId)?.run {
      accessManager.setSystemGroup(this)
      notifyAndRefresh(extraData)
    }
  }

  fun setListener(systemChangedListener: SystemChangeListener) {
    listener = systemChangedListener
  }

  fun clearListener() {
    listener = null
  }
}
