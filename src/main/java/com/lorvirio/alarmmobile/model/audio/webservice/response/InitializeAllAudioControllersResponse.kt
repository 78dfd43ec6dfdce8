package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to initializing every audio controller of the system. It carries only the common response fields.
 */
class InitializeAllAudioControllersResponse : BaseMwsResponse()
