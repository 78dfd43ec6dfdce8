/*
 * Singleton analytics event name with the label "Grid 2x2 Landscape".
 */
package app.analytics4

import app.analytics2.EventName

object Grid2x2LandscapeScreen : EventName("Grid 2x2 Landscape")
