/*
 * Singleton analytics event name that passes "Settings Click" to EventName.
 */
package app.analytics4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.EventName

@StabilityInferred(parameters = 0)
object SettingsClick : EventName("Settings Click")
