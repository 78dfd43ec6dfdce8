package com.lorvirio.alarmmobile.model.audio.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Response to switching the source an audio zone plays. It carries only the common response fields.
 */
class ChangeAudioSourceResponse : BaseMwsResponse()
