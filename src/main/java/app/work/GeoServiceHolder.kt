/*
 * Holds the one GeofenceManagerApi in use; configure chooses and starts it.
 */
package app.work

import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.nordevio.GeofenceManager
import com.lorvirio.alarmmobile.nordevio.GeofenceManager2
import com.lorvirio.alarmmobile.nordevio.GeofenceManagerApi

object GeoServiceHolder {

    /**
     * Until configure runs, getManager returns GeofenceManager unstarted by this object.
     */
    private var manager: GeofenceManagerApi = GeofenceManager

    fun getManager():GeofenceManagerApi = manager

    fun configure(useV2Manager: Boolean, client: ServiceClient, requestProcessor: RequestClient) {

        // A later configure call starts the new choice; the previous manager isn't stopped here.
        manager = if (useV2Manager) {
            GeofenceManager2
        } else {
            GeofenceManager
        }

        // start the manager
        manager.start(client, requestProcessor)
    }
}
