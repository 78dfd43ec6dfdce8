package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Both results default to null, so callers must handle either one being absent.
 */
class MigrateAppSettingsResponse : BaseMwsResponse() {

    /**
     * Response holding the result of migrating Push Notification app settings.
     *
     */
    var pushNotificationResponse: MigratePushNotificationResponse? = null

    /**
     * Response holding the result of migrating geolocation app settings.
     *
     */
    var geoDeviceResponse: MigrateGeoDeviceResponse? = null

}
