package com.lorvirio.alarmmobile.android.util

/**
 * The VersionUtilsAPI the parcel helpers use by default: the interface's own checks against the
 * running SDK.
 */
object VersionUtilsKt : VersionUtilsAPI
