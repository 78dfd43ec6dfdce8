/*
 * Subclasses BaseMwsResponse with no members of its own and asks Moshi code generation for a JSON
 * adapter.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndSessionResponse() : BaseMwsResponse() {}
