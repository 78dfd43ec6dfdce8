/*
 * Singleton analytics event name with the label "Seasonal Click".
 */
package app.analytics4

import app.analytics2.EventName

object SeasonalClickEvent : EventName("Seasonal Click")
