/*
 * Factory methods that build the ambient care-receiver dependencies on top of
 * AmbientInjectorUtils. These include the steps persistence handler, preference adapters, sensor
 * manager, sensor event and steps record wrappers, service intent, battery intent filters, fused
 * location client and request, and a few presenters and stores. Every call returns a new object
 * instead of a cached one. Callers must therefore keep any instance they need to share, for
 * example one preferences adapter passed into provideStepsPersistenceHandler.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.client.DummyDeviceFenceLinkRequestListener
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service.AmbientService
import steps.StepSensorEvent
import steps.SensorStepsRecord
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps.StepsPersistenceHandler
import ambient.requests.SetDeviceFenceLinksRequest
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.LocationRequestPresenter
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.LocationRequestPresenterHelper
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientGeoServicePasswordStore
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientNordeVioPasswordStoreImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * Utils for care receiver.
 */
class GartaNiaInjectorUtils : AmbientInjectorUtils() {
    fun provideStepsPersistenceHandler(ambientPreferencesAdapter: AmbientPreferencesAdapter): StepsPersistenceHandler {
        // Built on the main looper regardless of the calling thread.
        return StepsPersistenceHandler(Looper.getMainLooper(), ambientPreferencesAdapter)
    }

    fun provideAmbientPreferencesAdapter(context: Context): AmbientPreferencesAdapter {
        return AmbientPreferencesAdapter(context)
    }

    /**
     * Casts the system service without a null check, so the result is always treated as a
     * SensorManager.
     */
    fun provideSensorManager(context: Context): SensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun provideGartaNiaUtils(): AmbientGartaNiaUtils {
        return AmbientGartaNiaUtils()
    }

    fun provideSensorEventWrapper(sensorEvent: SensorEvent?): StepSensorEvent {
        return StepSensorEvent(sensorEvent)
    }

    /**
     * Takes the step difference, count and timestamp in milliseconds, in the same order the
     * record's constructor takes them.
     */
    fun provideSharedPreferenceStepsRecord(stepsDiff: Int, count: Int, timeInMillis: Long): SensorStepsRecord {
        return SensorStepsRecord(stepsDiff, count, timeInMillis)
    }

    fun provideBasePreferencesAdapter(context: Context): BasePreferencesAdapter {
        // Each call opens the same private preferences file, named AMBIENT_PREFERENCE_KEY, so
        // every adapter made here sees the same stored values.
        return BasePreferencesAdapter(context.getSharedPreferences("AMBIENT_PREFERENCE_KEY", Context.MODE_PRIVATE))
    }

    fun provideStepCounterServiceIntent(context: Context): Intent {
        // Explicit intent aimed at AmbientService, used to start it.
        return Intent(context, AmbientService::class.java)
    }

    fun provideBatteryStateGetIntentFilter(): IntentFilter =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    fun provideBatteryMonitoringIntentFilter(): IntentFilter =
            IntentFilter(Intent.ACTION_BATTERY_LOW).apply {
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            }

    fun provideLocationProviderClient(appContext: Context): FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(appContext)

    fun provideLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            // 900000 ms is a 15-minute update interval. The 300000 ms fastest interval lets
            // updates arrive every 5 minutes when other clients request location.
            interval = 900000L
            fastestInterval = 300000L
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    fun provideDummyDeviceFenceLinkRequestListener(request: SetDeviceFenceLinksRequest,
                                                   application: AlarmApplication?): DummyDeviceFenceLinkRequestListener {
        // Each listener gets its own new, empty Bundle.
        return DummyDeviceFenceLinkRequestListener(request, application, Bundle())
    }

    fun provideLocationRequestPresenterHelper(presenter: LocationRequestPresenter): LocationRequestPresenterHelper {
        return LocationRequestPresenterHelper(presenter)
    }

    fun provideAmbientNordeVioPasswordStore(): AmbientGeoServicePasswordStore {
        // Returns the NordeVio implementation typed as the AmbientGeoServicePasswordStore
        // interface.
        return AmbientNordeVioPasswordStoreImpl()
    }

    fun provideAmbientUtils(): AmbientUtils {
        return AmbientUtils()
    }
}
