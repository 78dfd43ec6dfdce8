/*
 * Singleton analytics event name for the state-of-charge dialog's go-to-settings action.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.EventName

@StabilityInferred(parameters = 0)
object StateOfChargeGoToSettings : EventName("State of Charge - Dialog go to Settings")
