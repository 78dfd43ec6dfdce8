/*
 * Listens for stream stops and submits a stored end-full-duplex request, but only for streams
 * whose full duplex had actually started.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model

import app.video.request.EndFullDuplexRequest
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.videostreamer.DummyStreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Queues the given [EndFullDuplexRequest] when a stream that started full duplex stops.
 */
class FullDuplexStreamListener(
    private val alarmApplication: AlarmApplication,
    private val request: EndFullDuplexRequest
) : DummyStreamListener() {

    override fun onStreamStop(stream: StreamSource) {
        if (stream.hasFullDuplexStarted()) {
            // Each qualifying stop creates its own RequestProcessor. Streams that never started
            // full duplex submit nothing.
            val requestProcessor = RequestProcessor()
            requestProcessor.submitRequest(request)
        }
    }
}
