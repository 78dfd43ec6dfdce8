package app.registry

/**
 * Wraps the access token listener (access, refresh and expiry) as a value; equality follows
 * onChange's equality.
 */
data class OnAccessTokenListener(val onChange: suspend (String?, String?, String?) -> Unit)
