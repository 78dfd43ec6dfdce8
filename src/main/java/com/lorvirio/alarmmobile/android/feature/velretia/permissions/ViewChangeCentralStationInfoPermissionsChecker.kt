package com.lorvirio.alarmmobile.android.feature.velretia.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_CHANGE_CS_CONTACTS.
 */
class ViewChangeCentralStationInfoPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_CHANGE_CS_CONTACTS)
