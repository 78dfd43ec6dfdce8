/*
 * Exposes one flag that tells whether logging is turned on.
 */
package app.bluetooth4

interface LoggingSettings {
    val isLoggingEnabled: Boolean
}
