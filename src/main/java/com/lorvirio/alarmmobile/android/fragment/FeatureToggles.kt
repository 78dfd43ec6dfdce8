package com.lorvirio.alarmmobile.android.fragment

import android.content.Context

/**
 * The switches that the app settings list reads to decide which rows it shows
 * ([DefaultFeatureToggles] holds the defaults).
 */
interface FeatureToggles {
    fun isDeviceSupported(): Boolean

    fun isBetaFeatureOn(): Boolean

    fun isAnalyticsEnabled(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun isLocationOn(): Boolean

    fun isBiometricAvailable(): Boolean

    fun isAlwaysOn(): Boolean

    fun isDeviceSecured(context: Context?): Boolean
}
