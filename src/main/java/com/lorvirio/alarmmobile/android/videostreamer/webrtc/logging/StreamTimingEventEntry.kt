/*
 * Holds one timing record: a timestamp string plus optional string metadata.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging

data class StreamTimingEventEntry(val timestamp: String, val metaData: Map<String, String> = emptyMap())
