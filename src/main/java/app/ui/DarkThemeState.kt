/*
 * Dark theme counts as active only when isActive() holds and isVisible() does not.
 */
package app.ui

import featureflags.DelegatingFeatureFlags

object DarkThemeState {
    @JvmStatic
    fun isDarkThemeActive(): Boolean = with(DelegatingFeatureFlags) { isActive() && !isVisible() }
}
