/*
 * Implements FeatureToggle with a toggle that always reports enabled.
 */
package alarm.config

import feature.toggle.FeatureToggle

class EnabledSetting : FeatureToggle {
    private val enabled: Boolean = true

    override val isEnabled: Boolean
        get() = enabled
}
