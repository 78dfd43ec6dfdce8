package app.util2

/**
 * Fixed URLs of the app. The web view's account setup preview starts from the base URL; which URL
 * that is is not given by any file (the older web view client read the login response's account
 * setup URL instead).
 */
object AppUrls {
    @JvmStatic
    fun getBaseUrl(): String =
        throw UnsupportedOperationException("the account setup base URL is not given by any file")
}
