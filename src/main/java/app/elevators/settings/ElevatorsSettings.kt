/*
 * Feature flag for elevators, off by default, with its key and title.
 */
package app.elevators.settings

import featureflag.FeatureFlag

object ElevatorsSettings : FeatureFlag() {
    override fun defaultValue() = false

    val flagKey: String = "ELEVATORS_ENABLED"

    val title: String = "Enable Elevators"
}
