/*
 * Pairs each two-way audio error code with the string resource shown for it; fromErrorCode turns a
 * numeric code into its entry.
 */
package app.camera.presentation

import app.resources2.StringResources

@Suppress("unused")
internal enum class TwoWayAudioError(
    val errorCode: Int,
    val stringResId: Int
) {
    NoError(0, app.res.StringRes.empty_string),
    UnknownError(1, StringResources.two_way_audio_error_message_unknown_error),
    ConnectFailed(2, StringResources.two_way_audio_error_message_connect_failed),
    ConnectionLost(3, StringResources.two_way_audio_error_message_connection_lost),
    SenderError(4, StringResources.two_way_audio_error_message_sender_error),
    DecodeError(5, StringResources.two_way_audio_error_message_decoder_error),
    NotAuthorized(6, StringResources.two_way_audio_error_message_not_authorized),
    StreamLimitReached(7, StringResources.two_way_audio_error_message_stream_limit_reached);

    companion object {
        /**
         * Unmatched codes, such as 8 or -1, fall back to UnknownError rather than NoError, so only
         * code 0 yields NoError.
         */
        @JvmStatic
        fun fromErrorCode(errorCode: Int): TwoWayAudioError =
            entries.firstOrNull { it.errorCode == errorCode } ?: UnknownError
    }
}
