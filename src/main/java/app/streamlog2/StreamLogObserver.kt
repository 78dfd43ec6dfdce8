/*
 * Receives stream lifecycle callbacks. Open, close and error pass the StreamLogManager; data may
 * arrive as null.
 */
package app.streamlog2

import app.stream.StreamData
import app.streamlog.StreamLogManager

interface StreamLogObserver {
    fun onStreamOpened(streamLogManager: StreamLogManager)
    fun onStreamData(streamData: StreamData?)
    fun onStreamClosed(streamLogManager: StreamLogManager)
    fun onStreamError(streamLogManager: StreamLogManager)
}
