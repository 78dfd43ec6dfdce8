/*
 * Builds the collaborators of the location manager: a LocationUpdatesClient bound to a context,
 * and a PelreRelApiImpl repository.
 */
package safety.location

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.prilano.PelreRelApiImpl
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract as ApplicationContract

@StabilityInferred(parameters = 1)
class LocationInjector {

    fun createLocationManager(context: Context): LocationUpdatesClient {
        return LocationUpdatesClient(context)
    }

    fun createRepository(application: ApplicationContract): PelreRelApiImpl {
        // Each call creates a new SessionManager2 and passes null as the third argument.
        return PelreRelApiImpl(application, SessionManager2(), null)
    }
}
