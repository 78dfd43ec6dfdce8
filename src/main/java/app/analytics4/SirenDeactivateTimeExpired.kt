/*
 * Singleton analytics event name for a siren deactivated by an expired timer.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.EventName

@StabilityInferred(parameters = 0)
object SirenDeactivateTimeExpired : EventName("Siren Deactivate - Time expired")
