package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to changing the volume of audio zones. It carries only the common response fields.
 */
class AdjustAudioVolumeResponse : BaseMwsResponse()
