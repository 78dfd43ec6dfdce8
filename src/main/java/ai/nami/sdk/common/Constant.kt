/*
 * Internal constants shared across the SDK: the OAuth grant type for session refresh, default
 * device, place, room, zone and port values, a motion interval size, the API timestamp pattern and
 * a token-expiry buffer.
 */
package ai.nami.sdk.common

@Suppress("ConstPropertyName", "MagicNumber")
internal const val USER_SESSION_REFRESH_TOKEN_GRANT_TYPE = "refresh_token"
internal const val DEFAULT_DEVICE_URN = "nami_default_device_urn"
internal const val DEFAULT_PRODUCT_ID = -1
internal const val DEFAULT_PLACE_ID = -1
internal const val DEFAULT_ROOM_ID = -1
internal const val DEFAULT_DEVICE_UUID: Long = -1
internal const val DEFAULT_PORT = -1
internal const val MOTION_INTERVAL_SIZE_30S = 15
internal const val DEFAULT_ZONE_NAME = "nami_core_sdk_default_zone_name"
internal const val DEFAULT_ZONE_ID = -1
/**
 * The quoted T and Z are literal text, so formatting never writes a real zone offset and the times
 * given must already be UTC.
 */
internal const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
// Access token expiry buffer in milliseconds
internal const val API_ACCESS_TOKEN_EXPIRED_TIME_BUFFER = 14385000
