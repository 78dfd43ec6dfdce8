package me

import app.core2.AlarmAppContract
import app.navigation4.MyCircleLinkNavigationHandler

/**
 * Provides the navigator for a feature type, or null if the feature has none.
 */
object NavigatorProvider {

    fun createNavigator(
        feature: String?,
        alarmApplication: AlarmAppContract
    ): Navigator? {
        // Null, unknown or handler-less features yield null, so callers must handle no navigator.
        return when (FeatureType.fromName(feature)) {
            FeatureType.MY_CIRCLE -> MyCircleLinkNavigationHandler(alarmApplication)
            else -> null
        }
    }
}
