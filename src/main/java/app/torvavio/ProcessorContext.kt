/*
 * Supplies the request client, the build configuration and the async setting.
 */
package app.torvavio

import app.util4.DebugConfig

interface ProcessorContext {

    fun getProcessor():RequestClient

    fun getBuildConfig(): DebugConfig

    fun isAsyncEnabled(): Boolean
}
