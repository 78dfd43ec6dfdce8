package switchpermissions

import app.feature.permissions.AutomatedSwitchControlPermission

/**
 * Write access to the switches: the automated switch control check under the name the switch
 * screens use.
 */
typealias SwitchesWritePermission = AutomatedSwitchControlPermission
