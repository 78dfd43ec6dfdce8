/*
 * Reply to completing intercom tenant enrollment, parsed by Moshi and carrying only what
 * BaseCommandResponse defines.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CompleteIntercomTenantEnrollmentResponse : BaseCommandResponse()
