/*
 * Contract for turning a solar data response into an immutable list of page models.
 */
package app.solar3

import com.lorvirio.alarmmobile.model.solar.webservices.response.GetSolarDataResponse

interface SolarPageModelMapper {
    fun map(solarDataResponse: GetSolarDataResponse, isCommercialCustomer: Boolean): kotlinx.collections.immutable.ImmutableList<SolarPageModel>
}
