package sdk

/**
 * The OAuth token pair of a signed-in session; either token may be missing.
 */
interface AuthTokens {
    val accessToken: String?
    val refreshToken: String?
}
