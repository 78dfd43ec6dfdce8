/*
 * Provider methods that each supply one dependency for the module. Most build a new instance on
 * every call. provideCheckInFeatureToggle returns the PelreRelCheckInFlag object, and
 * provideSafetyRepository goes through getOrCreate.
 */
package welbenor

import app.core2.AlarmAppContract
import featureflag.FeatureFlag
import location.LocationHelper
import app.pelrerel.flags.PelreRelCheckInFlag
import app.mivetix.AlarmRepository
import app.mivetix.PelreRelSettings
import pelrerel.state.PelreRelWidgetUpdater
import safety.location.LocationUpdatesClient
import safety.location.PelreRelDeviceLocationManager

/**
 * Manually defined dependencies of the Welbenor module.
 */
open class WelbenorModule {

    fun provideCheckInFeatureToggle(): FeatureFlag {
        return PelreRelCheckInFlag
    }

    fun provideRequestHelper(): LocationHelper {
        return LocationHelper()
    }


    fun provideEnvironment(): WelbenorEnvironment {
        return WelbenorEnvironment()
    }

    fun provideWebRouter(application: AlarmAppContract): LocationUpdatesClient {
        // The client is built from the application's context, not the application itself.
        return LocationUpdatesClient(application.context)
    }

    fun provideLocationRepository(application: AlarmAppContract): AlarmRepository {
        return AlarmRepository(application)
    }

    fun provideSafetyRepository(application: AlarmAppContract): PelreRelDeviceLocationManager {
        // getOrCreate is used instead of a constructor, unlike the other application-based
        // providers here.
        return PelreRelDeviceLocationManager.getOrCreate(application)
    }

    fun provideAlarmRepository(application: AlarmAppContract): PelreRelSettings {
        return PelreRelSettings(application)
    }

    fun provideAppChecker(): CheckInEligibility {
        // It is built with CheckInEligibility's defaults, so it uses PelreRelCheckInFlag and its
        // own WelbenorEnvironment, not the instances from provideCheckInFeatureToggle or
        // provideEnvironment.
        return CheckInEligibility()
    }

    fun provideFormatter(): PelreRelWidgetUpdater {
        // A new updater is built on each call.
        return PelreRelWidgetUpdater()
    }

}
