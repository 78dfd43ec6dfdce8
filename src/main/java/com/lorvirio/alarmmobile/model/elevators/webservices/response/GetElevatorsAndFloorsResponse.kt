/*
 * Moshi model for a response whose "Elevators" array becomes a mutable list of ElevatorItem, on
 * top of the shared BaseMwsResponse fields.
 */
package com.lorvirio.alarmmobile.model.elevators.webservices.response

import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible

@JsonClass(generateAdapter = true)
data class GetElevatorsAndFloorsResponse(
        @Json(name = "Elevators")
        val elevators: MutableList<ElevatorItem> = mutableListOf()
): BaseMwsResponse(), Eligible {

    /**
     * Returns true only when at least one elevator came back. A missing "Elevators" key keeps the
     * empty default list, so the result is false.
     */
    override fun isEligible(): Boolean = elevators.isNotEmpty()

}
