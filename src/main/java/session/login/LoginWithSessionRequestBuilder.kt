/*
 * Thin wrapper over RequestFactory that builds a session login request.
 */
package session.login

import app.core2.SettingsStore
import app.webservice.request.LoginWithSessionRequest
import app.webservice.request.RequestFactory

class LoginWithSessionRequestBuilder() {
    fun buildLoginWithSessionRequest(
        sessionInfoAdapter: SettingsStore,
        customerId: Int,
        applicationBuildNumber: Int,
        cultureString: String,
        password: String,
    ): LoginWithSessionRequest {
        // Session data comes from the passed SettingsStore, combined with the caller's customer,
        // build, culture and password values.
        return RequestFactory.createLoginWithSessionRequestFromStore(sessionInfoAdapter, customerId, applicationBuildNumber, cultureString, password)
    }
}
