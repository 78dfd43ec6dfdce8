package com.elnorel.sdk.call.rest

/**
 * The body of the call token request: the device that asks for the room token.
 */
data class TwilioTokenBody(val deviceId: String)
