/*
 * Response of getUsername, holding one SipUsername under usernames.
 */
package com.elnorel.sdk.core.rest

data class SipUsernameResponse(var usernames: SipUsername)
