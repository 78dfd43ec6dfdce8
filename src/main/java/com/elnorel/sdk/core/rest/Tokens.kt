/*
 * Holds a single mutable SIP token string.
 */
package com.elnorel.sdk.core.rest

data class Tokens(
        var sip: String
)
