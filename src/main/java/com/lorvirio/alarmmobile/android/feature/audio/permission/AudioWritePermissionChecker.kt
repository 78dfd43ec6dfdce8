package com.lorvirio.alarmmobile.android.feature.audio.permission

import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker
import permissions6.Capability

/**
 * Passes on read and write access to BASIC_AUDIO_FEATURES.
 */
class AudioWritePermissionChecker : WritePermissionsChecker(Capability.BASIC_AUDIO_FEATURES)
