/*
 * Declares a singleton feature flag whose defaultValue is false, taken from DEFAULT_VALUE; reading
 * fallbackValue throws AbstractMethodError rather than returning a value.
 */
package thermostat.flags

import featureflag.FeatureFlag

/**
 * Feature flag for the new Thermostat UI.
 */
public object ThermostatUiFlag : FeatureFlag() {

    override fun defaultValue(): Boolean {
        return DEFAULT_VALUE
    }

    override val fallbackValue: Any
        get() = throw AbstractMethodError()

    private const val TITLE: String = "Use New Thermostat UI"

    private const val ENABLED_MESSAGE: String = "New Thermostat UI Enabled"
    private const val DEFAULT_VALUE: Boolean = false
}
