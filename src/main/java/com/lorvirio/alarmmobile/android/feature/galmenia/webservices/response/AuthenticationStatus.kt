/*
 * Maps the integer authentication status from the web service to an enum, treating any value other
 * than 1 or 2, such as 0, 3 or -1, as FAILED.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response

enum class AuthenticationStatus(val value: Int) {
    FAILED(0),
    AUTHENTICATED(1),
    AUTHENTICATED_WITHOUT_VALUES(2);

    companion object {

        fun fromValue(intValue: Int): AuthenticationStatus {
            return when (intValue) {
                1 -> AUTHENTICATED
                2 -> AUTHENTICATED_WITHOUT_VALUES
                else -> FAILED
            }
        }
    }
}
