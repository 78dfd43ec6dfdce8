/*
 * Exposes the version check as a default method, so implementers inherit the check without
 * overriding it.
 */
package com.lorvirio.alarmmobile.android.util

import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

interface VersionUtilsAPI {
    fun isVersionAtLeast10() = BaseVersionUtils.isVersionAtLeast10()
}
