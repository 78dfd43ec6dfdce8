/*
 * Abstracts how a customer id becomes a get-action-sets request.
 */
package actionsets

import app.webservice.request.GetActionSetsRequest

interface ActionSetsRequestBuilder {
    fun createRequest(customerId: Int): GetActionSetsRequest
}
