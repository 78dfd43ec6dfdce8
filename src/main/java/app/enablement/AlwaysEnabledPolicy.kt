/*
 * A shared FeatureFlag whose isEnabled returns true on every call.
 */
package app.enablement

import featureflag.FeatureFlag

object AlwaysEnabledPolicy : FeatureFlag() {
    override fun isEnabled(): Boolean = true
}
