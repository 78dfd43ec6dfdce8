package app.util4

/**
 * Single-method interface, so a lambda can supply the build config.
 */
fun interface Provider2 {
    fun get(): DebugConfig
}
