/*
 * Sends the user's migration choice for a target property to the server as a
 * MigrateAppSettingsRequest, then records which choice was made as an analytics event. An opt-out
 * is queued with a callback that only logs the outcome. A copy or replace choice is queued as a
 * model request instead. isUpdateRelevant then accepts updates only when the reported name matches
 * that request class.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.client

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.MigrateAppSettings
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.request.MigrateAppSettingsRequest
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.torvavio.RequestClient
import app.security.ResultCallback

/**
 * An implementation of AlarmClient for the migration wizard.
 */
class AppSettingsMigrationClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener
) : AlarmClientImpl(application, requestProcessor, listener), AppSettingsMigrationClient {

    /*
     * ************************************************************************
     * Migration request to migrate app setting or opt out
     * ************************************************************************
     */
    override fun sendMigrationSettingsRequest(targetPropertyId: Int, requestModel: MigrateAppSettings) {
        // Both branches send the same request type with the same model, so the server learns of an
        // opt-out as well as of a migration. Only the queuing method and its callback differ.
        if (requestModel.optOutFromMigration) {
            // queue baseRequest here since we don't need to send the AlarmClientListener
            // the response but still need to notify BE the action of user's choice.
            queueBaseRequest(
                MigrateAppSettingsRequest(targetPropertyId, requestModel),
                DummyMigrateAppSettingsRequestListener()
            )
        } else {
            // No callback is passed here, so the outcome of a copy or replace request is handled
            // through the model-request path and the isUpdateRelevant check below.
            queueBaseModelRequest(MigrateAppSettingsRequest(targetPropertyId, requestModel))
        }

        // Analytics
        val userActionType = HashMap<String, String>()
        // Opt-out is tested first, so it wins even when removeOldSettings is also true. For
        // example, optOut=false with removeOldSettings=true gives "Replace", and both false gives
        // "Copy".
        userActionType["Type"] = if (requestModel.optOutFromMigration) {
            "Set Up as New"
        } else if (requestModel.removeOldSettings) {
            "Replace"
        } else {
            "Copy"
        }
        // The event is recorded on every call, right after queuing. Nothing here waits for the
        // request's result, so a failed request is still counted as completed.
        ADCAnalyticsUtilsActions.feature("App Setting Migration",
            "App Setting Migration Wizard",
            "Migration Completed",
            userActionType)
    }

    /**
     * A null name, or the name of any other class, returns false.
     */
    override fun isUpdateRelevant(responseModelClassName: String?): Boolean {
        return responseModelClassName == MigrateAppSettingsRequest::class.java.canonicalName
    }

    /**
     * Implementation for the MigrateAppSettingsRequest ResultCallback that logs whether the request succeeded or
     * failed
     */
    class DummyMigrateAppSettingsRequestListener : ResultCallback<MigrateAppSettingsResponse> {
        /**
         * The response is not read, and a null response is logged the same way as a real one.
         */
        override fun onResult(response: MigrateAppSettingsResponse?) {
            BaseLogger.v("MigrateAppSettingsRequest complete.")
        }

        /**
         * The exception is neither logged nor rethrown, so the cause of a failure is lost here.
         */
        override fun onFailure(exception: Throwable) {
            BaseLogger.w("MigrateAppSettingsRequest failed.")
        }

        /**
         * The outage text is included in the verbose log, and nothing else happens.
         */
        override fun onText(outageMessage: String) {
            BaseLogger.v("MigrateAppSettingsRequest failed - off-site reported an outage: $outageMessage")
        }
    }
}
