/*
 * Names the permission and setting states tracked, grouped by the App, InApp and System prefixes,
 * plus PrivacyMode and Unknown.
 */
package app.settings

enum class PermissionSetting {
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
    SystemMicrophone,
    Unknown,
}
