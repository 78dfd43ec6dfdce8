package app.permissions.gates

import permissions6.Capability

/***
 * Helper class to look for the proper permissions to determine if the
 * "Business Analytics" feature in the cameras settings should be displayed or not
 */
class AnalyticsCameraSettingsGate : AllPermissionsGate(
    Capability.BUSINESS_ACTIVITY_ANALYTICS, Capability.VIEW_CHANGE_CAMERA_SETTINGS
)
