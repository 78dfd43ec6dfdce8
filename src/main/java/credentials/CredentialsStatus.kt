package credentials

/**
 * The stored device session: the device id with its kmd and cp values. DeviceSessionPreferences
 * keeps it as three string keys and reads it back only when all three are present.
 */
data class CredentialsStatus(
    val deviceId: String,
    val kmd: String,
    val cp: String
)
