/*
 * Builds request listeners that are tied to the manager given through setManager; until a manager
 * is set, createRequestListener returns null.
 */
package nest.properties

import app.core2.AlarmAppContract
import app.video.request.GetNestPropertiesRequest

class NestPropertiesRequestProvider(private val alarmApplication: AlarmAppContract) {

    private var nestPropertiesManager : NestPropertiesManager? = null

    fun createRequestListener(request: GetNestPropertiesRequest): NestPropertiesRequestListener? {
        return if (nestPropertiesManager != null) {
            // The application is passed as the listener's callback delegate.
            NestPropertiesRequestListener(request, alarmApplication, nestPropertiesManager!!)
        } else null
    }

    fun setManager(manager: NestPropertiesManager) {
        nestPropertiesManager = manager
    }
}
