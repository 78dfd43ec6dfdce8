package eventhandler

import app.security.WebRequest
import app.util4.DebugConfig
import config.BuildConfigs

/**
 * A request that is never sent: its class names the kind of update (a socket event or a locally
 * built response) that handlers and listeners match on, and [T] is the response that it stands for.
 * Any response that reaches it counts as valid.
 */
abstract class EventHandlerBase<T> : WebRequest<T>() {

    override fun getBuildConfigHelper(): DebugConfig = BuildConfigs.buildConfigOf(this)

    override fun isValidResponse(response: T?): Boolean = response != null
}
