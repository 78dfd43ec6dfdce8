/*
 * Declares a Provider2 contract for handling a customer's token request, with an option to force a
 * server error.
 */
package nami.pairing.tokens

import app.security.EntryCallback
import app.util4.Provider2

interface TokenRequestHandler : Provider2 {
  fun handleTokenRequest(
    customerId: Int,
    tokenRequest: EntryCallback,
    forceServerError: Boolean
  )
}
