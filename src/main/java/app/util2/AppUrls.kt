package app.util2

import app.environment.EnvironmentEndpoints

/**
 * Fixed URLs of the app. The web view's account setup preview starts from the base URL: the web
 * service's address that the endpoint setting holds ("Production"), as the settings build their
 * URLs from it.
 */
object AppUrls {
    @JvmStatic
    fun getBaseUrl(): String = EnvironmentEndpoints.getEndpoints()["Production"] ?: ""
}
