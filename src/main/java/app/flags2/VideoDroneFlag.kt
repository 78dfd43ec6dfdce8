/*
 * Feature flag whose default value is false, so it is off unless overridden.
 */
package app.flags2

import featureflag.FeatureFlag

object VideoDroneFlag : FeatureFlag() {
    private val isEnabled = false
    private val title = "Enable Video Drone"
    private val flagKey = "ENABLE_VIDEO_DRONE"

    override fun defaultValue(): Boolean = isEnabled
}
