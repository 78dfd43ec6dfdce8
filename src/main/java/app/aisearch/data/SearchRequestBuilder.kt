/*
 * Wraps search models in request objects by passing each model straight to a constructor: a
 * criteria model becomes an ActivitySearchRequest and a device model an ActivitySearchV11Request.
 */
package app.aisearch.data

import activitysearch.ActivitySearchRequest
import activitysearch.ActivitySearchV11Request
import app.activityhistory.SearchModel
import app.activityhistory.SearchModelV2
import app.network.teldezo.TeldeZoRequestFactory

class SearchRequestBuilder : TeldeZoRequestFactory() {

    fun buildCriteriaRequest(model: SearchModel): ActivitySearchRequest =
        ActivitySearchRequest(model)

    fun buildDeviceRequest(model: SearchModelV2): ActivitySearchV11Request =
        ActivitySearchV11Request(model)
}
