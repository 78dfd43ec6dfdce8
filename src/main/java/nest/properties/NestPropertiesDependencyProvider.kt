/*
 * Creates the pieces the Nest properties manager works with: a request provider, an alarm client
 * that uses a new SessionManager2 as its request processor, and futures for response waits.
 */
package nest.properties

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.util2.FutureResult

class NestPropertiesDependencyProvider() {

    fun createAlarmClient(application: AlarmAppContract, nestPropertiesRequestProvider: NestPropertiesRequestProvider): NestPropertiesAlarmClientImpl {
        return NestPropertiesAlarmClientImpl(application = application, nestRequestProvider = nestPropertiesRequestProvider, requestProcessor = SessionManager2())
    }

    fun createRequestProvider(application: AlarmAppContract): NestPropertiesRequestProvider {
        return NestPropertiesRequestProvider(application)
    }

    /**
     * Each call returns a new future, because the manager swaps in a fresh one after every wait.
     */
    fun createFuture(): FutureResult<GetNestPropertiesResponse?> = FutureResult()
}
