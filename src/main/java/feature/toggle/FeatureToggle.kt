/*
 * Exposes whether a feature is enabled.
 */
package feature.toggle

interface FeatureToggle {
    val isEnabled: Boolean
}
