package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * The answer to a submitted two-factor code: its status (0 accepted, 1 or 4 wrong code, 2 locked
 * out, 3 failed), the message to show and, when locked out, the phone number to call.
 */
public class SubmitTwoFactorChallengeCodeResponse extends TwoFactorStatusResponse {
}
