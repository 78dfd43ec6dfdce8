/*
 * A feature flag singleton whose defaultValue always returns false.
 */
package app.features

import featureflag.FeatureFlag

object FeatureFlagDefault: FeatureFlag() {
    override fun defaultValue(): Boolean {
        return false
    }
}
