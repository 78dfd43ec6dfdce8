package com.lorvirio.alarmmobile.android.feature.eventmessage.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/** Reply to DismissEventMessageRequest ("demor"); only the base fields are read. */
class DismissEventMessageResponse : BaseMwsResponse()
