package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to playing, pausing or skipping on an audio source. It carries only the common response fields.
 */
class ChangeSourcePlayStateResponse : BaseMwsResponse()
