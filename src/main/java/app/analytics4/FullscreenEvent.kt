/*
 * Singleton analytics event name with the label "Fullscreen".
 */
package app.analytics4

import app.analytics2.EventName

object FullscreenEvent : EventName("Fullscreen")
