package com.lorvirio.alarmmobile.android.feature.eventmessage.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/** Reply to UpdateEventMessageStatsRequest ("uemsr"); only the base fields are read. */
class UpdateEventMessageStatsResponse : BaseMwsResponse()
