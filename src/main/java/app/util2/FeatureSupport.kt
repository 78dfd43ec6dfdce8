package app.util2

import app.util4.DeviceInfo

/**
 * Interface to check whether a feature is available
 */
interface FeatureSupport {

    /**
     * This method should return whether the feature being checked is available
     */
    val isFeatureAvailable: Boolean
        get() = DeviceInfo.isAtLeastAndroid10()
}
