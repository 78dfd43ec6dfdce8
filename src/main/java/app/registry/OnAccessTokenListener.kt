package app.registry

import callbacks.Callback4

/**
 * Wraps a Callback4 as a value; equality follows onChange's equality.
 */
data class OnAccessTokenListener(val onChange: Callback4)
