/*
 * Holds the current session token and a per-token session id behind synchronized accessors.
 * Setting a token builds a new SessionPair, which draws a random UUID as the id unless the token
 * is null or the literal "NULL", in which case the id is NoSession.
 */
package app.torvavio

import app.util4.Logger2
import java.util.UUID

class SessionTokenGuard{

    private var sessionPair: SessionPair? = null

    companion object {
        private fun getNoSession(): String {
            return "NoSession"
        }
    }

    @Synchronized
    fun getSessionToken(): String? {
        // Lazily installs a "NULL" placeholder pair, so after this call getRawSessionToken returns
        // "NULL" instead of null.
        if (sessionPair == null) {
            Logger2.logDebug("mSessionToken is empty")
            sessionPair = SessionPair("NULL")
        }
        return sessionPair?.sessionToken
    }

    @Synchronized
    fun getSessionTokenOrDefault(): String {
        val pair = sessionPair
        var answer: String?
        if (pair != null) {
            answer = pair.sessionId
            if(answer != null) {
                return answer
            }
        }
       return getNoSession()
    }

    @Synchronized
    fun getRawSessionToken(): String? {
        val pair = sessionPair
        return pair?.sessionToken
    }

    @Synchronized
    fun setSessionToken(newSessionToken: String?) {
        // Every call makes a new id, even when the token is unchanged.
        sessionPair = SessionPair(newSessionToken)
    }

    class SessionPair(val sessionToken: String?){

        val sessionId: String

        init {
            sessionId = if (sessionToken != null && sessionToken != "NULL") {
                UUID.randomUUID().toString()
            }else {
                getNoSession()
            }
        }

        /**
         * Equality and hashing use only the token, so two pairs with the same token are equal even
         * though their ids differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionPair) return false

            if (sessionToken != other.sessionToken) return false

            return true
        }

        override fun hashCode(): Int {
            return sessionToken?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SessionPair(sessionToken=$sessionToken)"
        }
    }
}
