package teldezo.request

import app.security.ActionRequest
import app.security.EntryCallback
import app.util4.DebugConfig
import app.util4.Logger2
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import nami.pairing.tokens.TokenRequestHandler

/**
 * Request that hands itself to the token request handler on construction.
 */
abstract class BaseSessionRequest<T : BaseMwsResponse?> @JvmOverloads constructor(
    val customerId: Int,
    suppressServerErrorMessage: Boolean = false,
    forceServerError: Boolean = false
) : ActionRequest<T>(suppressServerErrorMessage), EntryCallback {
    private var sessionTokenChecksRequired = false

    companion object {

        /**
         * Must be set through [initialize] before any BaseSessionRequest is constructed.
         */
        private lateinit var helper: TokenRequestHandler

        /**
         * Must run before the first request is constructed or getBuildConfigHelper is called;
         * otherwise reading the lateinit helper throws UninitializedPropertyAccessException.
         */
        fun initialize(baseTokenRequestDependencyProvider: TokenRequestHandler) {
            helper = baseTokenRequestDependencyProvider
        }
    }

    /**
     * True only from onPreExecute until the next onBeforeSend resets the flag.
     */
    override fun isCacheable(): Boolean {
        return sessionTokenChecksRequired
    }

    /**
     * Resets the SessionToken check required flag.
     */
    override fun onBeforeSend() {
        sessionTokenChecksRequired = false
    }

    override fun onValue(sessionToken: String) {
        addParameter("SessionToken", sessionToken)
    }

    override fun onEntry(key: String, value: String) {
        super.addParameter(key, value)
    }

    protected fun putIntParam(key: String, value: Int) {
        // For example, 42 is sent as "42" and -7 as "-7".
        addParameter(key, java.lang.Integer.toString(value))
    }

    override fun isValidResponse(response: T?): Boolean {
        // A null response throws NullPointerException here instead of returning false.
        val tokenStatus = response!!.tokenStatus

        // An unsuccessful response with token status 3 counts as a client error.
        return tokenStatus == 3 && !response.isSuccessful()
    }

    override fun onPreExecute() {
        sessionTokenChecksRequired = true
    }

    /**
     * Hands this request to the token request handler.
     *
     * @param forceServerError Set to true to force a server error.
     */
    private fun dispatchRequest(forceServerError: Boolean) {
        if (forceServerError) {
            Logger2.logVerbose("gdebug forceServerError")
        }

        helper.handleTokenRequest(customerId, this, forceServerError)
    }

    /**
     * Runs during construction, so the handler receives this before any subclass properties are
     * initialized. The flag above is already false here because it is declared earlier.
     */
    init {
        dispatchRequest(forceServerError)
    }

    override fun getBuildConfigHelper(): DebugConfig {
        return helper.get()
    }
}
