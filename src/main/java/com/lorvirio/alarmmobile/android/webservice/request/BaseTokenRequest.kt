package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.android.util.AlarmBuildConfig
import com.lorvirio.alarmmobile.android.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.core.webservice.request.BaseActionRequest
import com.lorvirio.alarmmobile.core.webservice.request.TokenRequest

/**
 * Base request that sends the customer's session token with each call.
 */
abstract class BaseTokenRequest<T : BaseResponse>(val customerId: Int) : BaseActionRequest<T>(), TokenRequest {

    /**
     * Starts false and changes only through defer() and restore().
     */
    private var deferred = false

    init {
        // Runs before any subclass init block, so token post data is set before fields such as
        // IncludeSVRs are added.
        BaseTokenRequestPostDataHandler.setTokenRequestPostData(AlarmMobile.getApplicationInstance(), customerId, this)
    }

    override fun setSessionToken(sessionToken: String) = setPostData(SESSION_TOKEN_PARAM, sessionToken)

    /**
     * Calls super directly, so any override of setPostData further down is bypassed.
     */
    override fun setBaseTokenRequestPostData(key: String, value: String) = super.setPostData(key, value)

    override fun isDeferred(): Boolean = deferred

    override fun getBuildConfigHelper(): AlarmBuildConfig = AlarmBuildConfig()

    protected fun setIntPostData(key: String, value: Int) = setPostData(key, value.toString())

    override fun defer() {
        deferred = true
    }

    override fun restore() {
        deferred = false
    }

    // Token status 3 means the session token has timed out
    override fun shouldCheckOffSite(response: T?) = response!!.getTokenStatus() == 3 && !response.didSeamlesslyLogin()

    companion object {

        // SessionToken key in the post data
        private const val SESSION_TOKEN_PARAM = "SessionToken"
    }
}
