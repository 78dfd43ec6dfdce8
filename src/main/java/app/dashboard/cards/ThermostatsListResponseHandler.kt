package app.dashboard.cards

import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse

/**
 * The registry's handler for [GetThermostatsListResponse]. What it did beyond the dispatcher's publishing of the response
 * is not in the tree, so it keeps the base's hooks.
 */
class ThermostatsListResponseHandler : ResponseHandler<GetThermostatsListResponse>
