package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response

/**
 * The result of moving the geolocation device's settings: besides the shared migration fields it
 * carries the device's messaging sid ("p") and its geo device id ("wt"); both are empty when the
 * reply leaves them out.
 */
class MigrateGeoDeviceResponse : BaseAppSettingMigrationResponse() {
    var fcmSid: String = ""
    var geoDeviceId: String = ""
}
