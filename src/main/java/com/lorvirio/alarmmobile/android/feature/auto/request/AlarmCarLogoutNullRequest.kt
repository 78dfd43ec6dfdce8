package com.lorvirio.alarmmobile.android.feature.auto.request

import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmCarLogoutNullResponse
import com.lorvirio.alarmmobile.android.websocket.webservice.request.NullRequest

/**
 * Request with no payload, typed so its result arrives as AlarmCarLogoutNullResponse.
 */
class AlarmCarLogoutNullRequest : NullRequest<AlarmCarLogoutNullResponse>()
