/*
 * Sends device-rename and app-settings migration requests for a customer, and records one
 * analytics event for each migration. A migration is dispatched in one of two ways, chosen by the
 * opt-out flag. canHandle claims only MigrateAppSettingsRequest by its canonical name.
 */
package app.settings2

import app.analytics5.PendoAnalytics
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.security.ResultCallback
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import nordevio.request.UpdatePhoneDeviceNameRequest
import migration.MigrateAppSettings
import migration2.MigrateAppSettingsRequest

class AppSettingsMigrationController(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) : BaseController(application, requestProcessor, listener), AppSettingsMigrationActions {

    /**
     * The customer id and the new name go into an UpdatePhoneDeviceNameRequest unchanged.
     */
    override fun renameDevice(customerId: Int, deviceName: String) {
        sendRequest(UpdatePhoneDeviceNameRequest(customerId, deviceName))
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClass == MigrateAppSettingsRequest::class.java.canonicalName
    }

    /**
     * When the user opts out, the request runs with a MigrateAppSettingsCallback that only logs
     * its outcome; otherwise it goes through sendRequest. The analytics event is recorded right
     * after dispatch, before any response arrives, so it is recorded whatever the request's
     * result.
     */
    override fun migrateAppSettings(
        customerId: Int,
        migrateAppSettings: MigrateAppSettings
    ) {
        if(migrateAppSettings.optOutFromMigration){
            runWithCallback(
                MigrateAppSettingsRequest(
                    customerId,
                    migrateAppSettings
                ), MigrateAppSettingsCallback()
            )
        } else {
            sendRequest(MigrateAppSettingsRequest(customerId, migrateAppSettings))
        }
        val properties: HashMap<String, String> = HashMap()
        // Opt-out is checked first, so it wins over removeOldSettings. With optOutFromMigration
        // true and removeOldSettings true the type is "Set Up as New"; with false and true it is
        // "Replace"; with both false it is "Copy".
        properties["Type"] = when {
            migrateAppSettings.optOutFromMigration -> {
                "Set Up as New"
            }
            migrateAppSettings.removeOldSettings -> {
                "Replace"
            }
            else -> {
                "Copy"
            }
        }
        PendoAnalytics.trackLocationEventWithParameters("App Setting Migration", "App Setting Migration Wizard", "Migration Completed", properties)
    }

    /**
     * Each of the three outcomes only writes a log line, and none of them reports back to the view
     * or uses the response body.
     */
    class MigrateAppSettingsCallback : ResultCallback<MigrateAppSettingsResponse> {

        /**
         * Called with a message text instead of a result, which the log line treats as an off-site
         * outage report.
         */
        override fun onText(outageMessage: String) {
            Logger2.logWarning("MigrateAppSettingsRequest failed - off-site reported an outage: $outageMessage")
        }

        override fun onFailure(throwable: Throwable) {
            Logger2.logError("MigrateAppSettingsRequest failed.")
        }

        override fun onResult(response: MigrateAppSettingsResponse?) {
            Logger2.logWarning("MigrateAppSettingsRequest complete.")
        }
    }
}
