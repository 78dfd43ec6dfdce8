package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * The reply to an open/close water valves command: only the common response fields, which its
 * parser reads from the ocwvr element.
 */
class OpenCloseWaterValvesResponse : BaseMwsResponse()
