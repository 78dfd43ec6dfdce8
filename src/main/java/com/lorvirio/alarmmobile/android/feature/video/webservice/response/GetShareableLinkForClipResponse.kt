/*
 * Holds the access URL, dealer branding header and protected flag for a clip's shareable link; all
 * are mutable and default to empty or false.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.BaseBraleRioResponse

@StabilityInferred(parameters = 0)
class GetShareableLinkForClipResponse(
    var accessUrl: String = "",
    var dealerBrandingMessageHeader: String = "",
    var isProtected: Boolean = false,
) : BaseBraleRioResponse()
