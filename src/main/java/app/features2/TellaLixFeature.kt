/*
 * Declares a feature flag object whose fallbackValue getter throws AbstractMethodError rather than
 * returning any value.
 */
package app.features2

import featureflag.FeatureFlag

object TellaLixFeature : FeatureFlag() {
    private const val KEY = "FOG_SHIELD_FEATURE"
    private const val DISPLAY_NAME = "Enable Fog Shield Feature"

    override val fallbackValue: Any? get() {
        throw AbstractMethodError()
    }
}
