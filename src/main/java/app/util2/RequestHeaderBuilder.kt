/*
 * Builds Glide LazyHeaders, all filled by the constructor before build2 is called.
 */
package app.util2

import app.ambient.data2.SessionManager2
import app.auth.AuthTokenRequestFiller
import app.security.EntryCallback
import com.bumptech.glide.load.model.LazyHeaders

// Collects request headers: the build number and the current session token
internal class RequestHeaderBuilder(customerId: Int) : EntryCallback {

    val builder = LazyHeaders.Builder()

    init {
        AuthTokenRequestFiller.handleTokenRequest(customerId, this, false)
        onEntry("ApplicationBuildNumber", "2155")

        // setHeader replaces an earlier value for the same key, so this token wins over any token
        // the filler passed back before it.
        onValue(SessionManager2().getRawSessionToken())
    }

    override fun onValue(sessionToken: String?) {
        // A null or empty token is sent as the literal text "null".
        onEntry("SessionToken", if (sessionToken.orEmpty().isEmpty()) "null" else sessionToken.orEmpty())
    }

    fun build2(): LazyHeaders {
        val headers = builder.build()
        return headers
    }

    override fun onEntry(key: String?, value: String?) {
        if (key != null && value != null) {
            builder.setHeader(key, value)
        }
    }
}
