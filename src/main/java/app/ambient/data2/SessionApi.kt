package app.ambient.data2

import app.customer.provider.CustomerIdProvider
import app.response.dispatch.TellaDorListener
import app.security.WebRequest
import app.mibelia.TellaDorCallbacks
import app.store2.ResponseCache

/**
 * Session contract for submitting web requests and managing listeners.
 */
interface SessionApi : TellaDorCallbacks, CustomerIdProvider, ResponseCache {

  /**
   * Submits a web request.
   */
  fun <T : WebRequest<*>> submit(request: T)

  /**
   * Adds a listener.
   */
  fun addListener(delegate: TellaDorListener)

  /**
   * Removes a listener.
   */
  fun removeListener(delegate: TellaDorListener)

  /**
   * Returns true if the session is connected.
   */
  fun isConnected(): Boolean
}
