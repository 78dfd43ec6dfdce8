package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.android.AlarmMobile
import app.util2.AppFlagsProvider
import app.util4.DebugConfig
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.security.ActionRequest
import app.security.EntryCallback

/**
 * Base request that sends the customer's session token with each call.
 */
abstract class BaseTokenRequest<T : BaseMwsResponse>(val customerId: Int) : ActionRequest<T>(), EntryCallback {

    /**
     * Starts false and changes only through onPreExecute() and onBeforeSend().
     */
    private var deferred = false

    init {
        // Runs before any subclass init block, so token post data is set before fields such as
        // IncludeSVRs are added.
        BaseTokenRequestPostDataHandler.setTokenRequestPostData(AlarmMobile.instance, customerId, this)
    }

    override fun onValue(sessionToken: String) = addParameter(SESSION_TOKEN_PARAM, sessionToken)

    /**
     * Calls super directly, so any override of addParameter further down is bypassed.
     */
    override fun onEntry(key: String, value: String) = super.addParameter(key, value)

    override fun isCacheable(): Boolean = deferred

    override fun getBuildConfigHelper(): DebugConfig = AppFlagsProvider()

    protected fun setIntPostData(key: String, value: Int) = addParameter(key, value.toString())

    override fun onPreExecute() {
        deferred = true
    }

    override fun onBeforeSend() {
        deferred = false
    }

    // Token status 3 means the session token has timed out
    override fun isValidResponse(response: T?) = response!!.tokenStatus == 3 && !response.didSeamlesslyLogin

    companion object {

        // SessionToken key in the post data
        private const val SESSION_TOKEN_PARAM = "SessionToken"
    }
}
