package com.lorvirio.alarmmobile.android.feature.shades.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

/**
 * The answer to an OpenCloseShades command; as the gates' and water valves' command responses, it
 * has no members of its own.
 */
class OpenCloseShadesResponse : BaseCommandResponse()
