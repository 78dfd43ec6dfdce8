/*
 * Command response carrying the validated switch ids, or null when none were set.
 */
package com.lorvirio.alarmmobile.android.feature.switches.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

class OnOffSwitchesResponse(
    var validatedSwitchIds: List<Int>? = null
) : BaseCommandResponse()
