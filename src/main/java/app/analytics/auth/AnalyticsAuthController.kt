/*
 * Sends the request that sets a customer's third-party analytics auth status, and tells the base
 * controller which request it handles. The check is an exact match on the canonical class name.
 */
package app.analytics.auth

import analytics.request.SetThirdPartyAnalyticsAuthStatusRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

class AnalyticsAuthController(
  application: AlarmAppContract,
  requestProcessor: RequestClient,
  listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), AnalyticsAuthUpdater {

  override fun canHandle(requestClass: String): Boolean {
    // Only that exact class matches, because a subclass has a different canonical name and so
    // returns false.
    return SetThirdPartyAnalyticsAuthStatusRequest::class.java.canonicalName == requestClass
  }

  override fun updateAnalyticsAuthStatus(customerId: Int, newAnalyticsAuthStatus: Int) {
    sendRequest(SetThirdPartyAnalyticsAuthStatusRequest(customerId, newAnalyticsAuthStatus))
  }
}
