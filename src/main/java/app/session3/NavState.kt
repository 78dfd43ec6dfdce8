/*
 * Process-wide current destination, defaulting to home, with a video-doorbell check.
 */
package app.session3

import app.resources2.ViewIds

object NavState {
    var currentDestination: Int = ViewIds.nav_home
    fun isVideoDoorbell(): Boolean {
        return currentDestination == ViewIds.nav_video_doorbell
    }
}
