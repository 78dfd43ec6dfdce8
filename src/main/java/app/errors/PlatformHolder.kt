package app.errors

import app.clock.TimeSourceFactory

/**
 * Holds the default [SuppressionHelper] instance.
 */
object PlatformHolder {
    @JvmField
    val DEFAULT_INSTANCE: SuppressionHelper = TimeSourceFactory() // ktlint-disable property-naming
}
