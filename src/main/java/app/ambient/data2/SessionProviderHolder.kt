package app.ambient.data2

import app.torvavio.RequestProcessor

object SessionProviderHolder {

  private lateinit var provider: () -> RequestProcessor

  /**
   * Throws UninitializedPropertyAccessException until setProvider runs; each call invokes the
   * factory anew.
   */
  fun getProvider(): RequestProcessor {
    return provider.invoke()
  }

  fun setProvider(provider: () -> RequestProcessor) {
    this.provider = provider
  }
}
