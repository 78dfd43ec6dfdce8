/*
 * Moshi-parsed response holding a status message and an id, defaulted to empty strings when the
 * JSON omits them and exposed through public getters.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class WelbenorResponse(
    internal val statusMessage: String = "",
    internal val id : String = ""
) : BaseResponse() {

    fun getId() : String {
        return id
    }

    fun getStatusMessage() : String {
        return statusMessage
    }
}
