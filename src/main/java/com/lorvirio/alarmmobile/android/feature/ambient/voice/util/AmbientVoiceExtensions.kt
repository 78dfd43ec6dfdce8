package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

import android.os.Build
import android.os.Bundle

import com.twilio.voice.CallInvite

/**
 * Obtains [CallInvite] object stored in the bundle. If SDK version is Tiramisu
 * or higher, a new method is used to get this object.
 */
@Suppress("DEPRECATION")
fun Bundle?.getCallInvite(): CallInvite?
        = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The typed getParcelable overload exists only from API 33. Older versions use the untyped
    // call, which is why the deprecation warning is suppressed.
    this?.getParcelable("INCOMING_CALL_INVITE_EXTRA", CallInvite::class.java)
} else {
    this?.getParcelable("INCOMING_CALL_INVITE_EXTRA")
}
