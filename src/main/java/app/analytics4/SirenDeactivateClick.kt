/*
 * Singleton analytics event name that passes "Siren Deactivate Click" to EventName.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.EventName

@StabilityInferred(parameters = 0)
object SirenDeactivateClick : EventName("Siren Deactivate Click")
