package com.lorvirio.alarmmobile.android.feature.userengagement.migration.client

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.MigrateAppSettings
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Defines the methods used to interact with the webservice requests that underpin app setting migration.
 */
interface AppSettingsMigrationClient : AlarmClient {

    /**
     * Sends the migration settings to the server
     */
    fun sendMigrationSettingsRequest(targetPropertyId: Int, requestModel: MigrateAppSettings)
}
