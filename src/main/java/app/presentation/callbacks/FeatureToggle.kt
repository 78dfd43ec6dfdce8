/*
 * Declares a single check for whether a feature is currently enabled.
 */
package app.presentation.callbacks

interface FeatureToggle {
    fun isFeatureEnabled(): Boolean
}
