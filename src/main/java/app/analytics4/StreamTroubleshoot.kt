/*
 * Singleton analytics event name that passes "Stream Troubleshoot" to EventName.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.EventName

@StabilityInferred(parameters = 0)
object StreamTroubleshoot : EventName("Stream Troubleshoot")
