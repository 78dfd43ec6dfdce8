/*
 * Turns a username into a redirect-URL request, tagged with VersionUtils.getHaiku(), and submits
 * it through the shared RequestClient. Each call builds a fresh request with a listener around the
 * owning SsoFlowManager.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.client

import com.lorvirio.alarmmobile.android.feature.auth.login.sso.SsoFlowManager
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice.GetSsoRedirectUrlRequest
import com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice.GetSsoRedirectUrlRequestListener
import com.lorvirio.alarmmobile.android.util.VersionUtils
import app.torvavio.RequestClient

class SsoLoginClient(private val flowManager: SsoFlowManager, private val requestProcessor: RequestClient) {
    fun doGetSsoRedirectUrlRequest(username: String) {
        val request = GetSsoRedirectUrlRequest(username, VersionUtils.getHaiku())
        // The listener is attached before submission, so it is already in place when the request
        // is handed off.
        request.setListener(GetSsoRedirectUrlRequestListener(flowManager))
        requestProcessor.submitRequest(request)
    }
}
