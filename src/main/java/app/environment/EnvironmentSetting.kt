package app.environment

import app.debug2.StringDebugFlag

/**
 * The debug setting that names the server environment, one of [EnvironmentEndpoints.getEndpoints].
 */
object EnvironmentSetting : StringDebugFlag {
    override val key: String = "DEBUG_ENVIRONMENT"
    override val defaultValue: String = EnvironmentResolver.getEnvironmentName()
}
