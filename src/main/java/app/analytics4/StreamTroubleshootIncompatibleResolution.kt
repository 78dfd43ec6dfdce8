/*
 * Singleton analytics event name for the stream troubleshoot case of an incompatible resolution.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.EventName

@StabilityInferred(parameters = 0)
object StreamTroubleshootIncompatibleResolution : EventName("Stream Troubleshoot - Incompatible Resolution")
