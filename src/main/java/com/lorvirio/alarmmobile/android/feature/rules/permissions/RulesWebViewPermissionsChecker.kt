package com.lorvirio.alarmmobile.android.feature.rules.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to RULES_BUILDER_IN_APP.
 */
class RulesWebViewPermissionsChecker : ReadPermissionsChecker(Capability.RULES_BUILDER_IN_APP)
