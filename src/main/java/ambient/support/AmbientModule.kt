/*
 * Supplies the ambient feature's collaborators through factory methods: sensor and location
 * clients, step records and events, the ambient service intent, stores, battery intent filters, a
 * network task and a permission flow. Each method either builds an object from its arguments or
 * fetches one from the Context or Play Services. The methods share no state and need no call
 * order.
 */
package ambient.support

import app.ambient.presenter.LocationPermissionFlow
import app.ambient.presenter.LocationPresenter2
import ambient.requests.SetDeviceFenceLinksRequest
import gartania.SetDeviceFenceLinksRequestListener as SetDeviceFenceLinksTask
import ambient2.AmbientProvidersModule
import ambient2.AmbientUtils as AmbientUtilsBase
import app.ambient.data2.SessionApi
import app.ambient2.AmbientStore
import app.obbetix.NordeVioPasswordWriter
import app.obbetix.PasswordWriter
import app.prefs3.SharedPreferencesStore
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service.AmbientService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import steps.SensorStepsRecord
import steps.StepSensorEvent
import steps.StepsHandler

class AmbientModule : AmbientProvidersModule() {

    /**
     * Returns the platform sensor service cast to SensorManager; the non-null cast throws if
     * getSystemService returns null.
     */
    fun getSensorManager(context: Context): SensorManager {
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    fun createSensorSample(
        sensorValue: Int,
        stepsValue: Int,
        timestampMs: Long
    ): SensorStepsRecord {
        return SensorStepsRecord(sensorValue, stepsValue, timestampMs)
    }

    fun createAmbientServiceIntent(context: Context): Intent {
        return Intent(context, AmbientService::class.java)
    }

    fun createAmbientDataSource(ambientPreferencesAdapter: AmbientStore): StepsHandler {
        // StepsHandler is given the main looper rather than the calling thread's, so the result is
        // the same whichever thread calls this.
        return StepsHandler(Looper.getMainLooper(), ambientPreferencesAdapter)
    }

    fun createAmbientClock(): PasswordWriter = NordeVioPasswordWriter()

    fun createPreferencesAdapter(context: Context): AmbientStore {
        return AmbientStore(context)
    }

    fun createAmbientRepository(): AmbientUtilsBase {
        return AmbientUtilsBase()
    }

    /**
     * AMBIENT_PREFERENCE_KEY names the preferences file, and MODE_PRIVATE keeps it to this app.
     * Every call with that name reaches the same stored data.
     */
    fun createAmbientPreferences(context: Context): SharedPreferencesStore {
        return SharedPreferencesStore(
            context.getSharedPreferences(
                "AMBIENT_PREFERENCE_KEY",
                Context.MODE_PRIVATE
            )
        )
    }

    /**
     * Matches four broadcasts: battery low, battery okay, power connected and power disconnected.
     * ACTION_BATTERY_CHANGED has its own filter below.
     */
    fun createBatteryFilter(): IntentFilter {
        val filter = IntentFilter(Intent.ACTION_BATTERY_LOW)
        filter.addAction(Intent.ACTION_BATTERY_OKAY)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        return filter
    }

    fun createBatteryChangedFilter(): IntentFilter {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering with this filter hands back
        // the latest battery status at once.
        return IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    }

    /**
     * Returns this package's AmbientUtils subclass, unlike createAmbientRepository, which returns
     * the base ambient2 class.
     */
    fun createAmbientModel(): AmbientUtils = AmbientUtils()

    fun createNetworkTask(
        request: SetDeviceFenceLinksRequest,
        appNetworkInterface: SessionApi
    ): SetDeviceFenceLinksTask {
        // Each task gets its own new, empty Bundle.
        return SetDeviceFenceLinksTask(request, appNetworkInterface, Bundle())
    }

    fun createLocationClient(appContext: Context): FusedLocationProviderClient {
        val client = LocationServices.getFusedLocationProviderClient(appContext)
        return client
    }

    fun createLocationRequest(): LocationRequest {
        // Asks for updates every 900000 ms (15 minutes) but accepts them as often as every 300000
        // ms (5 minutes). The first argument is the priority, passed as a raw value.
        val request = LocationRequest.Builder(102, 900000L)
            .setMinUpdateIntervalMillis(300000L)
            .build()

        return request
    }

    internal fun createPresenter(presenter: LocationPresenter2): LocationPermissionFlow {
        return LocationPermissionFlow(presenter)
    }

    fun createSensorEvent(sensorEvent: SensorEvent?): StepSensorEvent {
        return StepSensorEvent(sensorEvent)
    }
}
