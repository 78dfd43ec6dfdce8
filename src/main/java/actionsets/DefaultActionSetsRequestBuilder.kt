/*
 * Builds the get-action-sets request by passing only the customer id to its constructor.
 */
package actionsets

import app.webservice.request.GetActionSetsRequest

class DefaultActionSetsRequestBuilder : ActionSetsRequestBuilder {
    override fun createRequest(customerId: Int): GetActionSetsRequest {
        return GetActionSetsRequest(customerId)
    }
}
