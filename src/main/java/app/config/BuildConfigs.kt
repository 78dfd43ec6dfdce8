package app.config

import app.core2.AppHolder
import app.security.WebRequest
import app.util4.DebugConfig

/** The build configuration of the running app. */
fun buildConfigOf(): DebugConfig = AppHolder().getApp().getBuildConfig()

/** The build configuration that [request] is sent under: the running app's. */
fun buildConfigOf(request: WebRequest<*>): DebugConfig = buildConfigOf()

/** The build configuration that this request is sent under. */
fun WebRequest<*>.getConfig(): DebugConfig = buildConfigOf(this)
