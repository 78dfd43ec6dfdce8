/*
 * Receives playback start, end, progress and errors reported as DSErrorListener error codes.
 */
package quavivio

import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener

interface DailySummaryPlayerCallback {
    fun onPlaybackEnd()

    fun onPlaybackStart()

    fun onError(errorCode: DSErrorListener.ErrorCode)

    fun onProgress(progress: Float)
}
