package ble.video.pairing

import securechannel.SecureChannel

/**
 * The outcome of a video device's PAKE authentication: the secure channel it opened, or failure.
 */
sealed interface VideoAuthResult {
    data class Success(val secureChannel: SecureChannel) : VideoAuthResult

    data object Failure : VideoAuthResult
}
