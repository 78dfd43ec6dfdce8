package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/** The reply to AcknowledgePushNotification: only the common fields. */
open class AcknowledgePushNotificationResponse : BaseMwsResponse()
