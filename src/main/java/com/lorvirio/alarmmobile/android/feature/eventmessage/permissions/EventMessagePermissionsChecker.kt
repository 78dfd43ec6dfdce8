package com.lorvirio.alarmmobile.android.feature.eventmessage.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_EVENT_MESSAGE.
 */
class EventMessagePermissionsChecker : ReadPermissionsChecker(Capability.VIEW_EVENT_MESSAGE)
