/*
 * Keeps the current screen tag, starting at "Feature Screen", and maps it to a location; any tag
 * other than the two matched ones yields FullscreenScreen.
 */
package app.analytics4

import app.analytics2.LocationName

object ScreenRegistry {

    private var currentTag = "Feature Screen"

    fun setCurrentTag(newTag: String) {
        currentTag = newTag
    }

    fun getCurrentScreen(): LocationName {
        return when(currentTag) {
            "Feature Screen" -> FeatureScreen
            "Dashboard" -> DashboardScreen
            else -> FullscreenScreen
        }
    }
}
