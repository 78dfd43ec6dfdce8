/*
 * Declares a response type that adds no members to BaseCommandResponse.
 */
package com.lorvirio.alarmmobile.android.feature.gates.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

class OpenCloseGatesResponse : BaseCommandResponse()
