/*
 * Builds the MigrateAppSettings session request for a customer. The constructor copies each
 * migration setting into a named request parameter, and replies are parsed by
 * MigrateAppSettingsParser.
 */
package migration2

import app.migration.parser.MigrateAppSettingsParser
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import teldezo.request.BaseSessionRequest
import migration.MigrateAppSettings
import org.xmlpull.v1.XmlPullParser

class MigrateAppSettingsRequest(customerId: Int, migrateAppSettings: MigrateAppSettings) : BaseSessionRequest<MigrateAppSettingsResponse>(customerId){

    init{
        addParameter("MigratePush", migrateAppSettings.migratePush.toString())
        addParameter("MigrateGeo", migrateAppSettings.migrateGeo.toString())
        addParameter("DeviceName", migrateAppSettings.deviceName)
        addParameter("OldDeviceId", migrateAppSettings.oldDeviceId)
        // The RemoveOldDevice parameter is filled from removeOldSettings.
        addParameter("RemoveOldDevice", migrateAppSettings.removeOldSettings.toString())
        addParameter("DevicePushToken", migrateAppSettings.devicePushToken)
        addParameter("OptOutFromMigration", migrateAppSettings.optOutFromMigration.toString())
    }

    /**
     * The action name selects the web service operation; parseXml turns its XML reply into a
     * MigrateAppSettingsResponse.
     */
    override fun getActionName(): String = "MigrateAppSettings"

    override fun parseXml(parser: XmlPullParser): MigrateAppSettingsResponse = MigrateAppSettingsParser().parse(parser)

}
