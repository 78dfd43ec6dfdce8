/*
 * Lets listeners receive a Nest properties request; the manager passes it on after failures.
 */
package nest.properties

import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse

interface NestPropertiesListener {

    fun onRequestUpdated(request: BaseSessionRequest<GetNestPropertiesResponse>)
}
