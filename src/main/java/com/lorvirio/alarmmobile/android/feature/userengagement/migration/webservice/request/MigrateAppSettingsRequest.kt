/*
 * Builds the session request for the MigrateAppSettings action. The constructor copies seven
 * fields of a MigrateAppSettings into named request parameters, and each reply is handed to a new
 * MigrateAppSettingsResponseParser. The customer id goes only to BaseSessionRequest.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.request

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.MigrateAppSettings
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.parser.MigrateAppSettingsResponseParser
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import teldezo.request.BaseSessionRequest

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The web request for migrating the app settings.
 */
class MigrateAppSettingsRequest(
    customerId: Int,
    migrateAppSettings: MigrateAppSettings
) : BaseSessionRequest<MigrateAppSettingsResponse>(customerId) {

    override fun getActionName(): String = "MigrateAppSettings"

    /**
     * A fresh parser is created for each response, and any IOException or XmlPullParserException
     * it throws passes up to the caller.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): MigrateAppSettingsResponse = MigrateAppSettingsResponseParser().parse(parser)

    /**
     * Runs during construction, so all seven parameters are in place before anyone holds the
     * request. Non-string fields are sent through toString, and the RemoveOldDevice parameter
     * carries the removeOldSettings field.
     */
    init {
        addParameter("MigratePush", migrateAppSettings.migratePush.toString())
        addParameter("MigrateGeo", migrateAppSettings.migrateGeo.toString())
        addParameter("DeviceName", migrateAppSettings.deviceName)
        addParameter("OldDeviceId", migrateAppSettings.oldDeviceId)
        addParameter("RemoveOldDevice", migrateAppSettings.removeOldSettings.toString())
        addParameter("DevicePushToken", migrateAppSettings.devicePushToken)
        addParameter("OptOutFromMigration", migrateAppSettings.optOutFromMigration.toString())
    }
}
