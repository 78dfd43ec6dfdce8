/*
 * Combines view callbacks, geo-device and onboarding-status requests, plus per-customer
 * app-settings migration.
 */
package app.onboarding.requests

import app.controller.ViewCallbacks

interface AppSettingsMigrationClient : ViewCallbacks, GeoDeviceClient, TalsaRenOnboardingClient {
    fun migrateAppSettings(customerId: Int)
}
