/*
 * Records WebRTC timing events for one stream, keyed by event name, each with a UTC timestamp and
 * metadata. Logging first turns generic ICE candidate events into first or last variants,
 * depending on whether the first variant was already stored. It then prints most events through
 * AlarmVideoLogger, tagged with the identifier, and stores the entry. getTimingData exposes the
 * stored map.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WebRTCTimingEventCollectorImpl(val identifier: Identifier<*>) : WebRTCTimingEventCollector {

    /**
     * Produces second-precision UTC timestamps, so events within the same second get equal
     * strings.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Holds at most one entry per event name, and a repeated name overwrites the earlier entry.
     */
    private var streamTimingEvents: MutableMap<String, StreamTimingEventEntry> = mutableMapOf()

    /**
     * Example: with three remote candidates, the first becomes the first-received event, and the
     * second and third become the last-received event. The third overwrites the second, so the
     * last entry holds the newest candidate's time.
     */
    private fun getAdjustedTimingEvent(timingEvent: WebRTCStreamTimingEvent): WebRTCStreamTimingEvent {
        return when (timingEvent) {
            WebRTCStreamTimingEvent.REMOTE_ICE_CANDIDATE_RECEIVED -> {
                if (streamTimingEvents.containsKey(WebRTCStreamTimingEvent.FIRST_REMOTE_ICE_CANDIDATE_RECEIVED.eventName)) {
                    WebRTCStreamTimingEvent.LAST_REMOTE_ICE_CANDIDATE_RECEIVED
                } else {
                    WebRTCStreamTimingEvent.FIRST_REMOTE_ICE_CANDIDATE_RECEIVED
                }
            }
            WebRTCStreamTimingEvent.SENDING_LOCAL_ICE_CANDIDATE -> {
                if (streamTimingEvents.containsKey(WebRTCStreamTimingEvent.SENDING_FIRST_LOCAL_ICE_CANDIDATE.eventName)) {
                    WebRTCStreamTimingEvent.SENDING_LAST_LOCAL_ICE_CANDIDATE
                } else {
                    WebRTCStreamTimingEvent.SENDING_FIRST_LOCAL_ICE_CANDIDATE
                }
            }
            WebRTCStreamTimingEvent.LOCAL_ICE_CANDIDATE_SENT -> {
                if (streamTimingEvents.containsKey(WebRTCStreamTimingEvent.FIRST_LOCAL_ICE_CANDIDATE_SENT.eventName)) {
                    WebRTCStreamTimingEvent.LAST_LOCAL_ICE_CANDIDATE_SENT
                } else {
                    WebRTCStreamTimingEvent.FIRST_LOCAL_ICE_CANDIDATE_SENT
                }
            }
            else -> {
                timingEvent
            }
        }
    }

    /**
     * Returns the internal map itself, so entries logged later appear in a map obtained earlier.
     */
    override fun getTimingData(): Map<String, StreamTimingEventEntry> {
        return streamTimingEvents
    }

    override fun logTimingEvent(event: WebRTCStreamTimingEvent, metaData: Map<String, String>) {
        // The time is taken before the event is adjusted, so it reflects when the call was made.
        val formattedDate = formatter.format(Date(System.currentTimeMillis()))
        val adjustedTimingEvent = getAdjustedTimingEvent(event)

        // Repeated "last candidate" events are recorded but not printed
        val candidateEventsToLog = listOf(
            WebRTCStreamTimingEvent.LAST_REMOTE_ICE_CANDIDATE_RECEIVED,
            WebRTCStreamTimingEvent.LAST_LOCAL_ICE_CANDIDATE_SENT,
            WebRTCStreamTimingEvent.SENDING_LAST_LOCAL_ICE_CANDIDATE
        )
        // The first occurrence of a last-candidate event is also left unprinted, because the check
        // tests the event type, not whether it repeats.
        if (!candidateEventsToLog.contains(adjustedTimingEvent)) {
            AlarmVideoLogger.pd("[WebRTCStreamTimingEvent] ${adjustedTimingEvent.eventName} - $identifier")
        }
        // Keyed by the adjusted name, so first and last candidate events are stored separately
        // from each other.
        streamTimingEvents[adjustedTimingEvent.eventName] = StreamTimingEventEntry(formattedDate, metaData)
    }
}
