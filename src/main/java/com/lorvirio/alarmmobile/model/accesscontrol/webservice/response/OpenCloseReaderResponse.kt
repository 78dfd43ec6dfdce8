/*
 * Command response that adds a list of integer ids, empty until set, to the BaseCommandResponse
 * fields.
 */
package com.lorvirio.alarmmobile.model.accesscontrol.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

class OpenCloseReaderResponse: BaseCommandResponse() {
    var ids: List<Int> = listOf()
}
