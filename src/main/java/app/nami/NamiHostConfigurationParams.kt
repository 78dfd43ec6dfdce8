package app.nami

/** What the Nami host screen starts with: the session code and room, and the SDK's client, server and country. */
data class NamiHostConfigurationParams(
    val sessionCode: String,
    val roomId: String,
    val clientId: String,
    val baseUrl: String,
    val countryCode: String,
    val shouldLaunchSettings: Boolean = false
)
