/*
 * Enumerates device and app property keys, grouped by App, InApp and System prefixes, plus
 * PrivacyMode and an Unknown entry.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.businessonject

enum class AmbientDevicePropertyEnum {
    AppAndroidBatteryOptimization,
    AppLocationServices,
    AppPushNotifications,
    AppStepActivity,
    InAppDataShareAccept,
    InAppLocationServices,
    InAppLocationShareAccept,
    InAppPushNotifications,
    InAppStepActivityShareAccept,
    InAppTimezoneId,
    InAppZoneOffset,
    SystemAndroidBatteryOptimization,
    SystemLocationServices,
    PrivacyMode,
    Unknown,
}
