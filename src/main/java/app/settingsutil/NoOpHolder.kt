package app.settingsutil

object NoOpHolder {
    /**
     * JvmStatic lets Java call NoOpHolder.noop() directly; the function does nothing.
     */
    @JvmStatic
    fun noop() {}
}
