/*
 * Builds location, status and settings helpers for callers, creating a new instance on every call
 * with nothing cached, so two calls never return the same object.
 */
package app.mivetix

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.location.settings.LocationAvailabilityChecker
import pelrerel.PelreRelStatusHelper
import safety.location.LocationUpdatesClient

@StabilityInferred(parameters = 1)
open class PelreRelModule {
    fun provideNotesRepository(): LocationAvailabilityChecker {
        return LocationAvailabilityChecker()
    }

    fun provideCheckInRepository(): PelreRelStatusHelper {
        return PelreRelStatusHelper()
    }

    /**
     * Only the application's context is passed on, not the application itself.
     */
    fun provideStatusRepository(application: AlarmAppContract): LocationUpdatesClient {
        return LocationUpdatesClient(application.context)
    }

    /**
     * Each call opens a new wrapper over the shared, profile-independent preference file; stored
     * values carry over between wrappers.
     */
    fun providePelreRelSettings(application: AlarmAppContract) =
        PelreRelSettings(application)
}
