/*
 * Answers, for one customer, which device kinds a widget may show, by asking a SystemGroupStore
 * whether that customer holds a given permission object.
 */
package devicecontrols

import app.ambient.data.SystemGroupStore
import app.lights4.LightsInAppSetting
import app.permissions.gates.ExecuteActionsFeatureGate
import app.permissions6.JalnoLioRationaleCheck
import app.permissions.gates.LiveVideoViewGate
import dravivo.LocksInAppScreen

/**
 * As a data class, equality and hashCode cover both the store and customerId.
 */
data class WidgetDeviceInclusionData(private val msaManager: SystemGroupStore, val customerId: Int) {
    fun hasAlarmAccess(): Boolean {
        return msaManager.checkPermissionsForCustomer(arrayOf(JalnoLioRationaleCheck()), customerId)
    }

    fun isGarageDoorIncluded(): Boolean {
        // Fixed at false, as are the thermostat and camera inclusion checks below.
        return false
    }

    fun hasLockAccess(): Boolean {
        return msaManager.checkPermissionsForCustomer(arrayOf(LightsInAppSetting()), customerId)
    }

    fun hasSecurityAccess(): Boolean {
        return msaManager.checkPermissionsForCustomer(arrayOf(LocksInAppScreen()), customerId)
    }

    fun isThermostatIncluded(): Boolean {
        return false
    }

    fun isCameraIncluded(): Boolean {
        return false
    }

    fun hasThermostatAccess(): Boolean {
        return msaManager.checkPermissionsForCustomer(arrayOf(ExecuteActionsFeatureGate()), customerId)
    }

    fun hasCameraAccess(): Boolean {
        return msaManager.checkPermissionsForCustomer(arrayOf(LiveVideoViewGate()), customerId)
    }

    fun isAnyDeviceIncluded(): Boolean {
        // With the three inclusion checks fixed at false, this is true exactly when any of the
        // five permission checks passes; evaluation stops at the first true.
        return (hasSecurityAccess() || hasAlarmAccess() || hasThermostatAccess() || hasLockAccess() || hasCameraAccess() || isThermostatIncluded() || isCameraIncluded() || isGarageDoorIncluded())
    }

}
