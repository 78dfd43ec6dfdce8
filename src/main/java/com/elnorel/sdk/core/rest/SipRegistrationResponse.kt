/*
 * Response of getToken, holding its Tokens under the tokens property.
 */
package com.elnorel.sdk.core.rest

data class SipRegistrationResponse(var tokens: Tokens)
