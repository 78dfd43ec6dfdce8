package com.lorvirio.alarmmobile.android.feature.auto.response

import com.lorvirio.alarmmobile.android.websocket.webservice.response.NullResponse

/**
 * Response type paired with AlarmCarLogoutNullRequest. It adds no fields of its own.
 */
class AlarmCarLogoutNullResponse : NullResponse()
