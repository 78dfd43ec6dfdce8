/*
 * Adds nothing to BaseMwsResponse; it gives the camera name validation result its own type.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class ValidateCameraNameResponse : BaseMwsResponse()
