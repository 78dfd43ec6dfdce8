package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * The answer to a request for a new two-factor code: its status (1 sent, 2 locked out, 3 failed),
 * the message to show and, when locked out, the phone number to call.
 */
public class SendTwoFactorCodeResponse extends TwoFactorStatusResponse {
}
