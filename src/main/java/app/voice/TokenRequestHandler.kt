/*
 * Declares the token request; these defaults also apply when an implementation is called directly.
 */
package app.voice

import app.controller.ViewCallbacks

interface TokenRequestHandler: ViewCallbacks {
    fun doTwilioGenerateTokenRequest(toIdentity: String = "", isInitialization: Boolean = true)
}
