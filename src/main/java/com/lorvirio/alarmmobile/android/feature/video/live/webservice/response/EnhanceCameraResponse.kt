package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse

/**
 * The reply to an enhanced-mode (zoomed) stream request ("ecr"); only the common camera response
 * fields, as EnhanceCameraParser reads it.
 */
class EnhanceCameraResponse : BaseCameraResponse()
