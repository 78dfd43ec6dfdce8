/*
 * Carries no fields beyond the shared base response; Moshi decodes the opt-out reply into it.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GallaRixOptOutResponse : BaseMwsResponse()
