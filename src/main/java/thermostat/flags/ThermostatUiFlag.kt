package thermostat.flags

import app.featureflag.AbstractErrorResponse

/**
 * Feature flag for the new Thermostat UI.
 */
public object ThermostatUiFlag : AbstractErrorResponse() {

    override fun getDefaultValue(): Boolean? {
        return DEFAULT_VALUE
    }

    override fun createFallback(): Any {
        // Always throws, so no fallback object is ever produced.
        throw AbstractMethodError()
    }

    private const val TITLE: String = "Use New Thermostat UI"

    private const val ENABLED_MESSAGE: String = "New Thermostat UI Enabled"
    private const val DEFAULT_VALUE: Boolean = false
}
