/*
 * Internal numeric error codes for session and network-request failures.
 */
package ai.nami.sdk.common

internal object SdkErrorCode {
    const val SESSION_INVALID = 999
    const val SESSION_EXPIRED = 900
    const val NETWORK_REQUEST_WITHOUT_BODY = 998
}
