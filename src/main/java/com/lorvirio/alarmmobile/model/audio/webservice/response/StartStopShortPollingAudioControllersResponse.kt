package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to starting or stopping fast polling of the audio controllers. It carries only the common response fields.
 */
class StartStopShortPollingAudioControllersResponse : BaseMwsResponse()
