/*
 * Contract for recording timing events and reading back the recorded entries by event name.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging

interface WebRTCTimingEventCollector {
    fun getTimingData(): Map<String, StreamTimingEventEntry>
    fun logTimingEvent(event: WebRTCStreamTimingEvent, metaData: Map<String, String> = emptyMap())
}
