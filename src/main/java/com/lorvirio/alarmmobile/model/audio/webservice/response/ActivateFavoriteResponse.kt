package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to activating an audio favorite. It carries only the common response fields.
 */
class ActivateFavoriteResponse : BaseMwsResponse()
