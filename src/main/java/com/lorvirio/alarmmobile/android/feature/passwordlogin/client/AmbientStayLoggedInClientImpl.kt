package com.lorvirio.alarmmobile.android.feature.passwordlogin.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.webservice.request.LoginWithSessionRequest
import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse
import app.torvavio.RequestClient

/**
 * Client that queues the login-with-session request used to stay logged in.
 *
 * @param application - The alarm application which the client belongs to
 * @param requestProcessor - The processor that runs the requests
 * @param listener - The client listener
 * @param requestBuilder - The builder used to build requests
 */
class AmbientStayLoggedInClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?,
    private val requestBuilder: PasswordLoginRequestBuilder = PasswordLoginRequestBuilder()
) : AlarmClientImpl(application, requestProcessor, listener), AmbientStayLoggedInClient {

    /**
     * Only updates for LoginWithSessionRequest are relevant. The check compares canonical class
     * names, so a null className never matches.
     */
    override fun isUpdateRelevant(className: String?): Boolean {
        return className == LoginWithSessionRequest::class.java.canonicalName
    }

    override fun doLoginWithSessionRequest(
        value1: Int,
        value2: Int,
        cultureString: String,
        password: String,
        listener: BaseModelRequestListener<LoginWithSessionResponse>?
    ) {
        // The request is built with the application held by the base client. It is then queued
        // with the caller's listener, which may be null.
        queueBaseModelRequest(
            requestBuilder.buildLoginWithSessionRequest(mAlarmApplication, value1, value2, cultureString, password), listener
        )
    }
}
