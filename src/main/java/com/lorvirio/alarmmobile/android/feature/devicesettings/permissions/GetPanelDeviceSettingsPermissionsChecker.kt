package com.lorvirio.alarmmobile.android.feature.devicesettings.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to CAN_MODIFY_PANEL_SETTINGS_USING_APP.
 */
class GetPanelDeviceSettingsPermissionsChecker : ReadPermissionsChecker(Capability.CAN_MODIFY_PANEL_SETTINGS_USING_APP)
