/*
 * Holds one SIP username string, nested inside SipUsernameResponse.
 */
package com.elnorel.sdk.core.rest

data class SipUsername(
        var sip: String
)
