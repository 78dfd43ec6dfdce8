package app.ambient.data2

import app.torvavio.RequestClient

/**
 * Delegates to the [RequestClient] supplied by [SessionProviderHolder].
 */
class SessionManager2 : RequestClient by SessionProviderHolder.getProvider() {

  /**
   * The delegate is resolved once at construction; later setProvider calls don't reach this
   * instance.
   */
  private val timeoutMillis = 5_000L

  fun getTimeoutMillis(): Long = timeoutMillis

  private companion object
}
