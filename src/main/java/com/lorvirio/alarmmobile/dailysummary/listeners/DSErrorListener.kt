/*
 * Declares a listener that receives an error code from a fixed set of seven values, together with
 * an integer index.
 */
package com.lorvirio.alarmmobile.dailysummary.listeners

interface DSErrorListener {

    enum class ErrorCode {
        UNAUTHORIZED,
        INVALID_OPERATION,
        PLAYLIST_PARSE_ERROR,
        NO_SUCH_EVENT,
        NO_PLAYER_SET,
        PLAY_LIST_NOT_READY,
        ERROR_PLAYING
    }

    fun onError(errorCode: ErrorCode, index: Int)
}
