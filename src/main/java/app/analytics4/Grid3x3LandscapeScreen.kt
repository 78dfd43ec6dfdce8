/*
 * Singleton analytics event name with the label "Grid 3x3 Landscape".
 */
package app.analytics4

import app.analytics2.EventName

object Grid3x3LandscapeScreen : EventName("Grid 3x3 Landscape")
