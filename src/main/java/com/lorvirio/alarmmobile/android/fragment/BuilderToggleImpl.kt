/*
 * Answers each flag from static helpers on every read, with no caching, except isADT, which is
 * always false.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context

import app.analytics5.FirebaseAnalyticsTracker
import app.intents.LaunchHelper
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

class BuilderToggleImpl : BuilderToggle {

    override val isADT: Boolean
        get() = false

    override val isBottomNavEnabled: Boolean
        get() = Utils.isBottomNavActive()

    override val isVersionAtLeastNougatMr1: Boolean
        get() = BaseVersionUtils.isVersionAtLeastNougatMr1()

    override val isFirebaseAnalyticsEnabled: Boolean
        get() = FirebaseAnalyticsTracker.isEnabled()

    override val isDarkModeSettingEnabled: Boolean get() = Utils.isDarkThemeEnabled()

    /**
     * Biometric capability is reported as Google Play availability from LaunchHelper; no biometric
     * hardware or enrollment is queried here.
     */
    override fun canAuthenticateBiometrics(context: Context): Boolean = LaunchHelper.isGooglePlayAvailable(context)
}
