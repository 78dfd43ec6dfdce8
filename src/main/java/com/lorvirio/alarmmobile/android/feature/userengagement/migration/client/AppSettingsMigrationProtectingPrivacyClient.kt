package com.lorvirio.alarmmobile.android.feature.userengagement.migration.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Implementation for the migration activity to send requests to the server.
 */
interface AppSettingsMigrationProtectingPrivacyClient : AlarmClient {

    // Protecting Privacy
    /*
     * ************************************************************************
     * Third party analytics Authentication
     * ************************************************************************
     */
    /**
     * Sets the authorization status for sharing with third parties.
     */
    fun sendThirdPartyAnalyticsAuthStatusRequest(targetPropertyId: Int, accessLevel: Int)
}
