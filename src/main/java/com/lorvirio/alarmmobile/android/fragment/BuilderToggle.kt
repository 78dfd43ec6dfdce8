/*
 * Declares read-only build and device feature flags, plus a biometric capability check that needs
 * a Context.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context

interface BuilderToggle {

    val isADT: Boolean

    val isBottomNavEnabled: Boolean

    val isVersionAtLeastNougatMr1: Boolean

    val isFirebaseAnalyticsEnabled: Boolean

    val isDarkModeSettingEnabled: Boolean

    fun canAuthenticateBiometrics(context: Context): Boolean
}
