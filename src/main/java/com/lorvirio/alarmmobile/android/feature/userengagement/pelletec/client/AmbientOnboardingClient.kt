/*
 * Declares the onboarding client contract, combining alarm client behavior, geo device
 * registration and a migration settings request.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

interface AmbientOnboardingClient : AlarmClient, AmbientRegisterGeoDeviceClient {

    fun sendMigrationSettingsRequest(requestId: Int)
}
