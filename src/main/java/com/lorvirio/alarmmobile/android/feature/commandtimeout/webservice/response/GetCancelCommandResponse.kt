/*
 * Response model for cancelling a command: it adds a numeric command id, defaulting to 0, to the
 * shared command response fields.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

class GetCancelCommandResponse : BaseCommandResponse() {
    var commandId: Long = 0
}
