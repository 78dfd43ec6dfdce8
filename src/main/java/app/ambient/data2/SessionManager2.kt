package app.ambient.data2

import app.torvavio.RequestProcessor

/**
 * Delegates to the [RequestProcessor] supplied by [SessionProviderHolder].
 */
class SessionManager2 : RequestProcessor by SessionProviderHolder.getProvider() {

  /**
   * The delegate is resolved once at construction; later setProvider calls don't reach this
   * instance.
   */
  private val timeoutMillis = 5_000L

  fun getTimeoutMillis(): Long = timeoutMillis

  private companion object
}
