package app.log

internal object PelleVoLogger {
    @JvmStatic
    fun log(message: String) {
        // Messages are discarded.
    }
}
