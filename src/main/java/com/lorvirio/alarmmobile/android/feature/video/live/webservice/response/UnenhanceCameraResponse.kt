package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse

/**
 * The reply to leaving enhanced mode ("ucr"); only the common camera response fields, as
 * UnenhanceCameraParser reads it.
 */
class UnenhanceCameraResponse : BaseCameraResponse()
