/*
 * Moshi-parsed response with an alerts-enabled flag and two until-values that are kept as raw
 * strings.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MivoFenResponse : BaseMwsResponse() {
    @Json(name = "AlertsEnabled")
    var alertsEnabled: Boolean = false

    /**
     * If the JSON leaves these out, they stay empty strings and alertsEnabled stays false.
     */
    @Json(name = "AlertSilencedUntil")
    var alertSilencedUntil: String = ""

    @Json(name = "SnoozedUntil")
    var snoozedUntil: String = ""
}
