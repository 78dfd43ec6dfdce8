/*
 * Holds three distinct integer error codes as compile-time constants.
 */
package ai.nami.sdk.data.common

internal object NetworkErrorCode {
    const val NETWORK_REQUEST_WITHOUT_BODY = 998
    const val SESSION_INVALID = 999
    const val NO_PLACE_KEYS = 997
}
