/*
 * Singleton analytics event name with the label "Play Stream".
 */
package app.analytics4

import app.analytics2.EventName

object PlayStreamEvent : EventName("Play Stream")
