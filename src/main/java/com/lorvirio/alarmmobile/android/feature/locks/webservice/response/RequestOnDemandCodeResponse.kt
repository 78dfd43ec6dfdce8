/*
 * Holds an on-demand code and its id from a web service response.
 */
package com.lorvirio.alarmmobile.android.feature.locks.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class RequestOnDemandCodeResponse : BaseMwsResponse() {
    var code = ""
    var codeId = ""
}
