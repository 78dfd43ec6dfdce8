package config

import app.auth.ClientFactory
import app.util4.DebugConfig

/**
 * The build flags (debug, beta, staging ...) that requests consult before logging a raw body.
 * Every request of the app shares them, so the request passed in only names the caller.
 */
object BuildConfigs {

    @JvmStatic
    fun buildConfigOf(request: Any?): DebugConfig = ClientFactory().create()
}

fun buildConfigOf(): DebugConfig = ClientFactory().create()

fun appConfig(): DebugConfig = ClientFactory().create()

fun appEnvironment(request: Any?): DebugConfig = BuildConfigs.buildConfigOf(request)

fun newBuilder(): DebugConfig = ClientFactory().create()
