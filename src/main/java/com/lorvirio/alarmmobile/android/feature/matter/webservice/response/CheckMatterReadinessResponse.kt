/*
 * Maps the readiness status string from the server onto a CommissioningPrecondition constant,
 * comparing names without regard to underscores or letter case.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import feature.matter.commissioning.CommissioningPrecondition

/**
 * Model representing a Check Matter Readiness response.
 */
@JsonClass(generateAdapter = true)
class CheckMatterReadinessResponse(
    @Json(name = "matterReadinessStatus") val matterReadinessStatusString: String = "",
) : BaseTeldeZoResponse() {
    /**
     * Returns a [CommissioningPrecondition] read from [matterReadinessStatusString].
     */
    fun getReadinessStatus(): CommissioningPrecondition? {
        // The first constant in declaration order that matches wins, and the result is null when
        // none matches.
        return CommissioningPrecondition.values().firstOrNull {
            // Underscores are removed from both sides, so a constant named FOO_BAR matches
            // "FOO_BAR", "foobar" or "Foo_Bar".
            it.name.replace("_", "").equals(
                matterReadinessStatusString.replace("_", ""),
                ignoreCase = true,
            )
        }
    }
}
