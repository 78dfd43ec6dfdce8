package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import featureflag.FeatureFlag

/**
 * The flag for geofence events on the care receiver's map (a home fence drawn as commercial); off
 * by default, as the other feature flags, for every customer.
 */
object FeatureFlagChecks : FeatureFlag() {
    fun isGeofenceEventsEnabled(customerId: Int): Boolean = isEnabled()
}
