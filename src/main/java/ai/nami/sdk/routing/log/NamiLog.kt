package ai.nami.sdk.routing.log

/**
 * d takes tag first but e takes message first, so pass arguments by name.
 */
internal object NamiLog {

    // Logging is intentionally a no-op.
    fun d(tag: String = "Pairing-SDK", message: String) {
    }

    // Logging is intentionally a no-op.
    fun e(message: String, tag: String = "Pairing-SDK") {
    }
}
