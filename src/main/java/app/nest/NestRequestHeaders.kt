package app.nest

/**
 * The headers a Nest media request carries: the Nest access token as a bearer token and the
 * Google sign-in token as the SDM id token, as the app's Nest clip players send them.
 */
class NestRequestHeaders(
  private val accessToken: String,
  private val idToken: String
) {

  fun toHeaderMap(): Map<String, String> = mapOf(
    "Authorization" to "Bearer $accessToken",
    "x-sdm-id-token" to idToken
  )
}
