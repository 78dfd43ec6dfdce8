/*
 * Stores a RequestClient factory; getProvider invokes it on each call and fails if setProvider
 * never ran.
 */
package app.ambient.data2

import app.torvavio.RequestClient

object SessionProviderHolder {

  private lateinit var provider: () -> RequestClient

  fun getProvider(): RequestClient {
    return provider.invoke()
  }

  fun setProvider(provider: () -> RequestClient) {
    this.provider = provider
  }
}
