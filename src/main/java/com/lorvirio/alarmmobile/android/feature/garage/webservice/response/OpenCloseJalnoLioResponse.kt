package com.lorvirio.alarmmobile.android.feature.garage.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

/**
 * The answer to an open or close command for garage doors; as for the gates' command, all it
 * carries comes from BaseCommandResponse.
 */
class OpenCloseJalnoLioResponse : BaseCommandResponse()
