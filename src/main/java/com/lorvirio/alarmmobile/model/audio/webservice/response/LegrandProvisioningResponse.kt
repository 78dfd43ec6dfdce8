package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.audio.businessobject.ProvisioningOutcomeEnum
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to provisioning a Legrand audio controller: the provisioning code, its outcome and the
 * message to show.
 */
class LegrandProvisioningResponse : BaseMwsResponse() {
    var code: String = ""
    var outcome: ProvisioningOutcomeEnum? = null
    var message: String = ""
}
