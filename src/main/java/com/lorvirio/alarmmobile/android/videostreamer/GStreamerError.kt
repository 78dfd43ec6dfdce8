/*
 * Value passed to StreamListener.onStreamError, carrying source, message and debug text.
 */
package com.lorvirio.alarmmobile.android.videostreamer

data class GStreamerError(val source: String, val message: String, val debug: String)
