/*
 * Supplies the default FeatureToggles answers, each either a constant or a direct call to a
 * platform or app helper. The beta toggle is always false and the always-on toggle is always true.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context

import app.analytics5.FirebaseAnalyticsTracker
import app.util4.DeviceInfo
import app.intents.LaunchHelper
import qualara.LoginStatusChecker
import app.ui.DarkThemeState
import app.ui.UiModeHelper

/**
 * This specifies the default values.
 */
class DefaultFeatureToggles : FeatureToggles {

    override fun isDeviceSupported() = DeviceInfo.isAtLeastAndroid10()

    override fun isBetaFeatureOn() = false

    override fun isAnalyticsEnabled() = FirebaseAnalyticsTracker.isEnabled()

    /**
     * Under this name, it reports UiModeHelper's dark mode setting.
     */
    override fun isNotificationsEnabled() = UiModeHelper.isDarkModeSetting()

    override fun isLocationOn() = DarkThemeState.isDarkThemeActive()

    override fun isBiometricAvailable() = LoginStatusChecker.needsLogin()

    override fun isAlwaysOn() = true

    /**
     * Passes the possibly null context straight to the Google Play availability check.
     */
    override fun isDeviceSecured(context: Context?) = LaunchHelper.isGooglePlayAvailable(context)
}
