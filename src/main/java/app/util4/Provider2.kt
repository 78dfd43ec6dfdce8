package app.util4

/**
 * Single-method interface, so a lambda can supply the RequestProcessor.
 */
fun interface Provider2 {
    fun get(): RequestProcessor
}
