/*
 * Holds a codec's MIME type together with a flag for whether it is a software codec.
 */
package com.lorvirio.alarmmobile.android.videostreamer.codec

data class CodecParameters(val mimeType: String, val isSoftwareCodec: Boolean)
