/*
 * System group response mapping the JSON "BooleanToggles" object into a non-null property that
 * starts as a default SystemGroupBooleanToggles; toString prints only that property.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response

import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupBooleanToggles
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSystemGroupBooleanTogglesResponse : SystemGroupResponse() {
    @Json(name = "BooleanToggles")
    var booleanToggles: SystemGroupBooleanToggles = SystemGroupBooleanToggles()

    override fun toString(): String {
        return "GetSystemGroupBooleanTogglesResponse(booleanToggles=$booleanToggles)"
    }
}
