package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.BaseBraleRioResponse

/** The reply to naming a saved clip: whether the clip was found. */
open class RenameBraleRioResponse : BaseBraleRioResponse()
