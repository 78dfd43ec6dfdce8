/*
 * A process-wide singleton that sends the device's fresh location to the PelreRelApiImpl
 * repository. Each startLocationUpdates call starts both lookups of LocationUpdatesClient with
 * this object as the listener. Only the current fix is used: non-null coordinates go to the
 * repository in a coroutine on Dispatchers.IO. The cached last location is dropped. Instances come
 * only from getOrCreate, which uses double-checked locking.
 */
package safety.location

import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred
import app.prilano.PelreRelApiImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core2.AlarmAppContract as ApplicationContract

@StabilityInferred(parameters = 0)
class PelreRelDeviceLocationManager private constructor(
    application: ApplicationContract,
    injector: LocationInjector = LocationInjector(),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : LocationUpdatesClient.LocationListener2 {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile
        private var instance: PelreRelDeviceLocationManager? = null

        @JvmStatic
        fun getOrCreate(alarmApplication: ApplicationContract): PelreRelDeviceLocationManager {
            // Fast path: once an instance exists, no lock is taken.
            val existing = instance

            if (existing == null) {
                // Reads again under the lock, so two threads racing on the first call still create
                // only one instance. Later calls ignore their argument.
                return synchronized(this) {
                    val created = instance
                        ?: PelreRelDeviceLocationManager(alarmApplication)
                            .also { instance = it }
                    created
                }
            }
            return existing
        }
    }

    private val coroutineScope: CoroutineScope = coroutineScope
    private val locationTracker: LocationUpdatesClient = injector.createLocationManager(application.context)
    private val repository: PelreRelApiImpl = injector.createRepository(application)

    fun startLocationUpdates() {
        // Each call starts both lookups again.
        locationTracker.requestLocation(this)
    }

    override fun onCurrentLocation(location: Location?) {
        // A null fix is dropped. Only latitude and longitude reach the repository.
        location?.let { currentLocation ->
            coroutineScope.launch {
                // Runs in the injected scope, on Dispatchers.IO by default, so it leaves the
                // thread that delivered the callback.
                repository.updateDeviceLocations(currentLocation.latitude, currentLocation.longitude)
            }
        }
    }

    // The last known location is not reported.
    override fun onLocationUpdate(location: Location?) {}
}
