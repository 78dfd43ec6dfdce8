package enterprise.systemgroup

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * Abstract base class for all System Group requests.
 */
abstract class SystemGroupRequest<T : BaseMwsResponse?>(systemGroupId: Int) : BaseSessionRequest<T>(-1) {
    /**
     * Every system group request carries the group id as a parameter.
     */
    init {
        // Include the id in the parameters
        addParameter("SystemGroupId", systemGroupId.toString())
    }
}
