/*
 * Singleton analytics location name with the label "Fullscreen".
 */
package app.analytics4

import app.analytics2.LocationName

object FullscreenScreen : LocationName("Fullscreen")
