package app.config

import app.security.WebRequest
import app.util4.DebugConfig

/** The build configuration that this request is sent under. */
fun WebRequest<*>.getConfig(): DebugConfig = WebRequest.buildConfigOf(this)
