package app.config

import app.security.WebRequest
import app.util4.DebugConfig
import config.BuildConfigs

/** The build configuration that this request is sent under. */
fun WebRequest<*>.getConfig(): DebugConfig = BuildConfigs.buildConfigOf(this)
