/*
 * Combines decoder init callbacks and action running in one listener type.
 */
package app.analytics4

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener

interface DecoderSurfaceListener :
    DecoderInitListener,
    ActionRunner
