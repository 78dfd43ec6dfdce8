/*
 * Singleton analytics event name with the label "Grid 2x2 Portrait".
 */
package app.analytics4

import app.analytics2.EventName

object Grid2x2PortraitScreen : EventName("Grid 2x2 Portrait")
