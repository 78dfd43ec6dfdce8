/*
 * Feature flag singleton that defaults to off; its displayName and key are private.
 */
package app.pelrerel

import featureflag.FeatureFlag

object PelreRelEnterpriseFeature : FeatureFlag() {
    private val displayName = "Safety Button Enterprise"
    private val key = "SAFETY_BUTTON_ENTERPRISE"
    override fun defaultValue(): Boolean = false
}
