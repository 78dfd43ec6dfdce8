package com.lorvirio.alarmmobile.android.feature.audio.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to BASIC_AUDIO_FEATURES.
 */
class AudioPermissionChecker : ReadPermissionsChecker(Capability.BASIC_AUDIO_FEATURES)
